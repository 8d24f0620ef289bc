/*
 * Wraps the Facebook SDK's static active Session for the game: creating or restoring it, opening
 * it for read, and logging out. Both opening paths register a callback that fetches the current
 * user and friend list asynchronously once the session is open. The results go into
 * FrameworkMenu's static fields, which then drive ranking updates. Invites go through a requests
 * dialog kept in a static field so its own listener can dismiss it.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameworkFacebookManager {
	
	public static boolean sUserLoggedIn = false;
    public static String sFirstName;
    /**
     * Holds the dialog built by sendInvites so its completion listener, which is created before
     * the dialog exists, can dismiss it.
     */
    public static WebDialog inviteDialog;
    
    /**
     * Read permissions that loginUser requests when it opens a new session.
     */
    public static final List<String> PERMISSIONS =
            Arrays.asList("user_friends");
	
	/**
	 * Keeps an existing active session. Only when none is set does it build one for the context
	 * and make it active.
	 */
	public static void setOrCreateSession(Context context) {
		Session session = Session.getActiveSession();

        if (session == null) {
            Session newSession = new Session.Builder(context).build();
            Session.setActiveSession(newSession);
        }
	}
	
	/**
	 * Closes the active session and clears its cached token; with no active session it does
	 * nothing.
	 */
	public static void logout(Context context) {
		Session session = Session.getActiveSession();
		if (session != null) {
            session.closeAndClearTokenInformation();
        }
	}
	
	/**
	 * True only when the active session is in CREATED_TOKEN_LOADED, meaning a cached token was
	 * found. With no active session it returns false.
	 */
	public static boolean isSessionReadyToOpen() {
		Session session = Session.getActiveSession();
		if (session == null)
			return false;
		return SessionState.CREATED_TOKEN_LOADED.equals(session.getState());
	}
	
	public static boolean isSessionOpened() {
		Session session = Session.getActiveSession();
		if (session == null)
			return false;
		return SessionState.OPENED.equals(session.getState());
	}
	
	/**
	 * Opens the current active session for read when one exists and is not already open. Unlike
	 * loginUser, it builds no new session and requests no explicit permissions.
	 */
	public static void openSession(Activity activity) {
		Session.OpenRequest openRequest = new Session.OpenRequest(activity).setCallback(new Session.StatusCallback() {

            @Override
            public void call(Session session, SessionState state, Exception exception) {
            	// The status callback fires on every state change, including failures, so the
            	// follow-up requests run only when the session reports open.
            	if (session.isOpened()) {
            		meRequest();
					getFriends();
            	}
            }
		});
		Session session = Session.getActiveSession();
        if (session != null && !session.getState().isOpened()) {
            session.openForRead(openRequest);
        }
	}

    /**
     * Builds a fresh session instead of reusing the active one. It is made active and opened only
     * if a cached token was loaded or login UI is allowed; otherwise it returns null and leaves
     * the active session unchanged.
     */
    static Session openActiveSession(Activity pActivity, boolean pAllowLoginUI, Session.StatusCallback pCallback, List<String> pPermissions) {
        Session.OpenRequest openRequest = new Session.OpenRequest(pActivity).setPermissions(pPermissions).setCallback(pCallback);
        Session session = new Session.Builder(pActivity.getBaseContext()).build();
        if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState()) || pAllowLoginUI) {
            Session.setActiveSession(session);
            session.openForRead(openRequest);
            return session;
        }
        return null;
    }
	
	public static void loginUser() {
		// Opening may show login UI, so it is posted to the menu activity's UI thread. With
		// pAllowLoginUI true, a session is always opened.
		FrameworkMenu.activity.runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 openActiveSession(FrameworkMenu.activity, true, new Session.StatusCallback() {

	                 // callback when session changes state
	                 @Override
	                 public void call(Session session, SessionState state, Exception exception) {
	                     if (session.isOpened()) {
	                    	 meRequest();
	                    	 getFriends();
	                     }
	                 }
	             }, PERMISSIONS);
		     }
		});
	}
	
	/**
	 * On success, stores the user in FrameworkMenu and sends its id to the ranking. On a null
	 * user, tells the menu to update the Facebook ranking with false.
	 */
	public static void meRequest() {
		Request request = Request.newMeRequest(Session.getActiveSession(), new Request.GraphUserCallback() {
		    @Override
		    public void onCompleted(GraphUser user, Response response) {
		        if (user != null) {
		        	FrameworkMenu.facebookUser = user;
		            FrameworkRanking.sendFacebookId(FrameworkMenu.activity);
		        }
		        else {
		        	FrameworkMenu.updateFacebookRanking(false);
		        }
		    }
		});
		request.executeAsync();
	}
	
	public static void getFriends() {
		Session session = Session.getActiveSession();
		// On an opened session, the response replaces FrameworkMenu.facebookFriends with a new map
		// keyed by friend id, so a duplicate id keeps the last user, and then queues the
		// level-ranking action.
		if (session.getState().isOpened()) {
		    // Make an API call to get the user's friends and define a 
		    // new callback to handle the response.
			Request request = Request.newMyFriendsRequest(session, 
		            new Request.GraphUserListCallback() {
		        @Override
		        public void onCompleted(List<GraphUser> users, Response response) {
		            // If the response is successful
		            if (users != null) {
		            	FrameworkMenu.facebookFriends = new HashMap<String, GraphUser>();
		            	for (GraphUser u : users) {
		            		FrameworkMenu.facebookFriends.put(u.getId(), u);
		            	}
		            	FrameworkMenu.queueAction("get_level_ranking");
		            }
		        }
		    });
			Bundle params = new Bundle();
			// Restricts the returned friend fields to id and first name.
			params.putString("fields", "id,first_name");
			request.setParameters(params);
			request.executeAsync();
		}
	}
	
	public static void getFriendsToInvite() {
		Session session = Session.getActiveSession();
		Request request = new Request(session, "/me/invitable_friends", null, HttpMethod.GET,
				new Request.Callback() {

					@Override
					public void onCompleted(Response response) {

						GraphObject go = response.getGraphObject();
						// A response without a graph object is ignored.
						if (go == null) {
							return;
						}
						JSONArray jarry;
						String recipients = "";
						
						try {
							jarry = (JSONArray) go.asMap().get("data");  
			                for(int i = 0 ;i < jarry.length();i++)
			                {
			                    JSONObject jo = (JSONObject)jarry.get(i);
			                    JSONObject object = (JSONObject) ((JSONObject) jo.get("picture")).get("data");
			                    recipients += jo.get("id");
			                    // A comma follows every id except the last, so ids a, b, c join as
			                    // "a,b,c". A JSONException stops the loop and only prints the
			                    // stack trace.
			                    if (i < jarry.length() - 1)
			                    	recipients += ",";
			                }
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
		});
		request.executeAsync();
	}
	
	/**
	 * Shows the requests dialog with a localized title and message, filtered to friends not using
	 * the app, full screen on a transparent background.
	 */
	public static void sendInvites() {
		Bundle params = new Bundle();
		params.putString("title", FrameworkMenu.activity.getString(R.string.inviteFriendsTitle));
		params.putString("message", FrameworkMenu.activity.getString(R.string.inviteFriendsMessage));
		params.putString("filters", "app_non_users");
		
	    WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(FrameworkMenu.activity,
	        Session.getActiveSession(),
	        params))
	        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
	            @Override
	            public void onComplete(Bundle values, FacebookException error) {
	                // Cancellation shows nothing, and any other error shows invitesError. A result
	                // with a request id shows invitesSent, and a result with no keys at all shows
	                // invitesEmpty. Every outcome then dismisses the dialog.
	                if (error != null) {
	                    if (error instanceof FacebookOperationCanceledException) {
	                    } else {
	                    	Toast.makeText(FrameworkMenu.activity.getApplicationContext(), 
    			   			     FrameworkMenu.activity.getString(R.string.invitesError), 
    			   			     Toast.LENGTH_SHORT).show();
	                    }
	                } else {
	                    final String requestId = values.getString("request");
	                    if (requestId != null) {
	                    	Toast.makeText(FrameworkMenu.activity.getApplicationContext(), 
	    			   			     FrameworkMenu.activity.getString(R.string.invitesSent), 
	    			   			     Toast.LENGTH_SHORT).show();
	                    } else {
	                    	if (values.keySet().isEmpty()) {
	                    		Toast.makeText(FrameworkMenu.activity.getApplicationContext(), 
		    			   			     FrameworkMenu.activity.getString(R.string.invitesEmpty), 
		    			   			     Toast.LENGTH_SHORT).show();
	                    	}
	                    }
	                }
	                inviteDialog.dismiss();
	            }
	        })
	        .build();
	    // Stored before showing so the listener above can reach it. A later call replaces the
	    // reference.
	    inviteDialog = requestsDialog;
	    inviteDialog.getWindow().setFlags(
	        WindowManager.LayoutParams.FLAG_FULLSCREEN,
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    inviteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	    inviteDialog.show();
	}

}
