/*
 * Runs one delayed retry on its own thread. It sleeps for a time that grows with the square of
 * RemoteConfig.fetchAttempts, then calls RemoteConfig.fetchRemoteConfig, which enforces the
 * attempt limit.
 */
package app.config;

import ar.com.syvalix.packtheballnew.FrameworkApplication;

import d.b.c.r.g_2;

public final class RetryFetchThread extends Thread {

    public final g_2 config;

    public RetryFetchThread(g_2 config) {
        this.config = config;
    }

    @Override
    public void run() {
        try {
            // Wait longer after each attempt before fetching again
            Thread.sleep(RemoteConfig.fetchAttempts*6000*RemoteConfig.fetchAttempts);
            RemoteConfig.fetchRemoteConfig(config);
        } catch (Exception e) {
            if (RemoteConfig.errorListener != null) {
                ((FrameworkApplication.RemoteConfigListener) RemoteConfig.errorListener).onError(e);
            }
        }
    }
}
