// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): the requests (invite) dialog; it stands for the user picking every friend and sending, and completes on the main Looper.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * show() asks the session's friends (a me/friends Request) and completes with "request" = a new
 * request id and "to[0]", "to[1]"... = their ids, or with an empty Bundle when there are none.
 * The "filters" parameter does not narrow the list: the stand-in cannot tell which friends use
 * the app, so all of them are both app users and non-users. With no open session, or friends
 * that cannot be read, it completes with a FacebookException. Dismissing (or cancelling) the
 * dialog before it completed completes it with a FacebookOperationCanceledException. The
 * listener is called at most once.
 */
public class WebDialog extends Dialog {
    private static final AtomicLong lastRequestId = new AtomicLong();

    private final Session session;
    private final OnCompleteListener listener;
    private boolean completed;

    private WebDialog(Context context, Session session, OnCompleteListener listener) {
        super(context);
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (completed) {
            return;
        }
        if (session == null || !session.isOpened()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    complete(null, new FacebookException("Attempted to use a Session that was not open."));
                }
            });
            return;
        }
        Request.newMyFriendsRequest(session, new Request.GraphUserListCallback() {
            @Override
            public void onCompleted(List<GraphUser> friends, Response response) {
                if (friends == null) {
                    complete(null, new FacebookException("cannot read the friends: " + response));
                    return;
                }
                Bundle values = new Bundle();
                if (!friends.isEmpty()) {
                    values.putString("request", String.valueOf(lastRequestId.incrementAndGet()));
                    for (int i = 0; i < friends.size(); i++) {
                        values.putString("to[" + i + "]", friends.get(i).getId());
                    }
                }
                complete(values, null);
            }
        }).executeAsync();
    }

    @Override
    public void dismiss() {
        if (!completed) {
            complete(null, new FacebookOperationCanceledException("User canceled the request"));
        }
        super.dismiss();
    }

    private void complete(Bundle values, FacebookException error) {
        if (completed) {
            return;
        }
        completed = true;
        if (listener != null) {
            listener.onComplete(values, error);
        }
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class RequestsDialogBuilder {
        private final Context context;
        private final Session session;
        private OnCompleteListener listener;

        /** The parameters (title, message, filters) only shape what a real user would see here. */
        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.session = session;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, session, listener);
        }
    }
}
