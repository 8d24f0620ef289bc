// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): Graph requests answered from facebook.properties; callbacks are posted to the main Looper.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * GET paths known to the stand-in: "me", "me/friends" and "me/invitable_friends" (a leading "/"
 * is allowed). The "fields" parameter can leave out "first_name" and "name" (the id is always
 * given). Any other path or verb, a null or unopened session, or an unreadable settings file
 * gives a Response whose graph object is null; the me/friends callbacks then get null.
 */
public class Request {
    private final Session session;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted((GraphUser) response.getGraphObject(), response);
                }
            }
        });
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted(users(response.getGraphObject()), response);
                }
            }
        });
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    /** Answers on the main Looper, from the settings as they are then. */
    public void executeAsync() {
        Session.post(new Runnable() {
            @Override
            public void run() {
                Response response = execute();
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private Response execute() {
        if (session == null || !session.isOpened()) {
            return new Response(null, new FacebookException("Session is not open"));
        }
        String path = graphPath == null ? "" : graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        if (httpMethod != HttpMethod.GET) {
            return new Response(null, new FacebookException(httpMethod + " " + graphPath + " is not supported"));
        }
        try {
            LocalAccount account = LocalAccount.load();
            switch (path) {
                case "me":
                    return new Response(LocalGraphObject.fromJson(account.me(fields())), null);
                case "me/friends":
                    return new Response(list(account.friends(fields())), null);
                case "me/invitable_friends":
                    return new Response(list(account.invitableFriends()), null);
                default:
                    return new Response(null, new FacebookException("unknown graph path " + graphPath));
            }
        } catch (FacebookException e) {
            return new Response(null, e);
        }
    }

    /** The "fields" parameter as a set, or null when absent (all fields). */
    private Set<String> fields() {
        String value = parameters.getString("fields");
        if (value == null) {
            return null;
        }
        Set<String> fields = new HashSet<String>();
        for (String field : value.split(",")) {
            fields.add(field.trim());
        }
        return fields;
    }

    private static GraphObject list(JSONArray data) {
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("data", data);
        return new LocalGraphObject(fields);
    }

    private static List<GraphUser> users(GraphObject listObject) {
        if (listObject == null) {
            return null;
        }
        JSONArray data = (JSONArray) listObject.asMap().get("data");
        List<GraphUser> users = new ArrayList<GraphUser>();
        try {
            for (int i = 0; i < data.length(); i++) {
                users.add(LocalGraphObject.fromJson(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return users;
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    public interface Callback {
        void onCompleted(Response response);
    }
}
