// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): a session that signs in the local account of facebook.properties; state callbacks are posted to the main Looper.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Sign-in needs no login screen: openForRead goes to OPENING and, on the main Looper, to OPENED
 * (or CLOSED_LOGIN_FAILED when the settings file is missing or malformed), then calls the open
 * request's callback. A successful open keeps a token for the rest of the process, so later
 * Builder().build() sessions start in CREATED_TOKEN_LOADED until closeAndClearTokenInformation.
 */
public class Session {
    private static volatile Session activeSession;
    /** Set by a successful open, cleared by closeAndClearTokenInformation; lives as long as the process. */
    private static volatile boolean tokenKept;

    private volatile SessionState state;
    private volatile StatusCallback callback;

    private Session(SessionState state) {
        this.state = state;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public void openForRead(OpenRequest openRequest) {
        if (state.isOpened() || state.isClosed() || state == SessionState.OPENING) {
            throw new UnsupportedOperationException("Cannot call openForRead on a session in state " + state);
        }
        callback = openRequest == null ? null : openRequest.callback;
        state = SessionState.OPENING;
        post(new Runnable() {
            @Override
            public void run() {
                if (state != SessionState.OPENING) {
                    return; // closed before the sign-in finished
                }
                FacebookException failure = null;
                try {
                    LocalAccount.load();
                    tokenKept = true;
                    state = SessionState.OPENED;
                } catch (FacebookException e) {
                    failure = e;
                    state = SessionState.CLOSED_LOGIN_FAILED;
                }
                notifyCallback(state, failure);
            }
        });
    }

    /** Forgets the kept token; an opened session becomes CLOSED, any other CLOSED_LOGIN_FAILED. */
    public void closeAndClearTokenInformation() {
        tokenKept = false;
        if (state.isClosed()) {
            return;
        }
        state = state.isOpened() ? SessionState.CLOSED : SessionState.CLOSED_LOGIN_FAILED;
        final SessionState closedState = state;
        post(new Runnable() {
            @Override
            public void run() {
                notifyCallback(closedState, null);
            }
        });
    }

    /** The local sign-in has no login activity to wait for, so every forwarded result counts as handled. */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return true;
    }

    private void notifyCallback(SessionState newState, Exception exception) {
        StatusCallback target = callback;
        if (target != null) {
            target.call(this, newState, exception);
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Session build() {
            return new Session(tokenKept ? SessionState.CREATED_TOKEN_LOADED : SessionState.CREATED);
        }
    }

    public static class OpenRequest {
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback statusCallback) {
            this.callback = statusCallback;
            return this;
        }

        /** Read permissions are granted as asked: the local account shares everything it has. */
        public OpenRequest setPermissions(List<String> permissions) {
            return this;
        }
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
