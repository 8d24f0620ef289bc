/*
 * Gets the g_2 instance registered as "firebase" and, on the first successful pass only, applies
 * defaults and a minimum fetch interval and starts a fetch with bounded retries. loadConfig is
 * guarded by configFetched, so later calls just return the instance. fetchRemoteConfig counts its
 * calls in fetchAttempts. When the task is unsuccessful or the failure callback fires, it starts a
 * RetryFetchThread that sleeps and calls it again. Errors are sent to errorListener after a cast
 * to FrameworkApplication.RemoteConfigListener, so any listener passed to init must be of that
 * type.
 */
package app.config;

import android.util.Log;

import ar.com.syvalix.packtheballnew.FrameworkApplication;

import d.b.b.b.l.c0;
import d.b.b.b.l.d_2;
import d.b.b.b.l.e_2;
import d.b.b.b.l.f0;
import d.b.b.b.l.g0;
import d.b.b.b.l.i_2;
import d.b.b.b.l.k;
import d.b.b.b.l.u;
import d.b.c.r.f_2;
import d.b.c.r.g_2;
import d.b.c.r.m;
import d.b.c.r.q;

import java.util.concurrent.Executor;

public class RemoteConfig {

    /**
     * Receives exceptions from loading, fetching and retrying; when null, those exceptions are
     * dropped without being reported.
     */
    public static ErrorListener errorListener;
    public static boolean configFetched;
    /**
     * Shared with RetryFetchThread, which derives its sleep time from it; fetchRemoteConfig stops
     * once it passes 6.
     */
    public static int fetchAttempts;
    public static int defaultsResId;
    public static boolean debugMode;

    public interface ErrorListener {
    }

    /**
     * Returns null when any step throws, after passing the exception to errorListener if one is
     * set; callers must handle the null.
     */
    public static g_2 loadConfig() {
        try {
            d.b.c.c_2 firebaseApp = d.b.c.c_2.f();
            firebaseApp.a();
            q fireBase = firebaseApp.d_5.a(q.class);
            g_2 firebaseGoogle = fireBase.a("firebase");

            if (configFetched) {
                return firebaseGoogle;
            }

            // Si no se hizo fetch, cargamos defaults y pedimos al servidor
            firebaseGoogle.a(defaultsResId);
            // Flagged before the settings and the fetch, so any later call returns early even if
            // one of the following steps throws.
            configFetched = true;

            // Con debug el intervalo de fetch es de 4 minutos (240 segs), en prod de 24hs (86400 segs)
            long fetchInterval = (debugMode ? 240 : 86400);
            m.b_2 builder = new m.b_2();
            builder.a(fetchInterval);
            m configSettings = new m(builder, null); // OJO EL NULL

            g_2 finalFirebaseGoogle = firebaseGoogle;

            // Apply the config settings
            d.b.b.b.e.r.a.a(firebaseGoogle.c, new f_2(firebaseGoogle, configSettings));

            // Attempt fetch FIRST, and if it fails, add a Thread that waits and retries ongoing.
            if (fetchAttempts == 0) {
                // Only the first load starts a fetch; once attempts have been counted, further
                // fetches come from RetryFetchThread.
                fetchRemoteConfig(finalFirebaseGoogle);
            }
            return finalFirebaseGoogle;

        } catch (Exception e) {
            if (errorListener != null) {
                ((FrameworkApplication.RemoteConfigListener) errorListener).onError(e);
            }
            return null;
        }
    }

    /**
     * Stores the resource id, debug flag and listener before loadConfig reads them, so they take
     * effect only when passed here and not if set afterwards.
     */
    public static void init(int defaultConfigResource, ConfigEntry[] simpleAlarms, ConfigEntry[] packNamesResources,
        ErrorListener errListener, boolean debug) {
        defaultsResId = defaultConfigResource;
        debugMode = debug;
        errorListener = errListener;
        loadConfig();
    }

    /**
     * Allows seven calls in total: fetchAttempts values 0 through 6 pass the check and are
     * incremented, so the eighth call sees 7 and returns at once. Each call takes a new task from
     * config.b() and attaches a completion listener and a failure listener, both run on the k.a
     * executor.
     */
    public static void fetchRemoteConfig(g_2 config) {
        // Maximum of 7 attempts.
        if (fetchAttempts > 6) {
            return;
        }
        Log.d("AcmeExperimentation", "Simple Alarm Experimentation: attempt fetch from server ");
        fetchAttempts++;
        i_2<Void> fetchTask = config.b();
        d_2<Void> completeListener = new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                // On success config.a() is called on the same instance; otherwise a retry thread
                // starts, whose delay grows with fetchAttempts.
                if (task.d()){
                    config.a();
                    if (errorListener != null) {
                        b.b.k.d_2.b_2.g("FirebaseConfig success");

                    }
                } else {
                    // If it didn't succeed, then retry soon.
                    new RetryFetchThread(config).start();
                    if (errorListener != null) {
                        b.b.k.d_2.b_2.g("FirebaseConfig fetch failed. Task not successful.");
                    }
                    Log.d("AcmeExperimentation", "FirebaseConfig failed");
                }
            }
        };
        // Register the completion listener on the main thread executor
        f0 taskImpl = (f0) fetchTask;
        Executor mainExecutor = k.a;
        c0 listenerQueue = taskImpl.b;
        g0.a(mainExecutor);
        listenerQueue.a(new u(mainExecutor, completeListener));
        taskImpl.f();
        taskImpl.a(k.a, new e_2() {
            @Override
            public void a(Exception e) {

                // If it didn't succeed, then retry soon.
                RetryFetchThread t = new RetryFetchThread(config);
                t.start();

                if (errorListener != null) {
                    b.b.k.d_2.b_2.g("FirebaseConfig fetch failed. Failure.");
                    ((FrameworkApplication.RemoteConfigListener) errorListener).onError(e);
                }
            }
        });
    }
}
