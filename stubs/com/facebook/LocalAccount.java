// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): the local account, read from facebook.properties on the class path.
package com.facebook;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings are read again each time they are needed, so the file is the single source of
 * the user and friends. Keys: me.id, me.first_name, me.name, and friends = "id:first name,...".
 * Ids must be numbers. A missing or malformed file is a FacebookException (a failed sign-in or
 * a failed request).
 */
final class LocalAccount {
    static final String SETTINGS = "facebook.properties";

    final String id;
    final String firstName;
    final String name;
    /** Each friend is {id, first name}. */
    final List<String[]> friends;

    private LocalAccount(String id, String firstName, String name, List<String[]> friends) {
        this.id = id;
        this.firstName = firstName;
        this.name = name;
        this.friends = friends;
    }

    static LocalAccount load() {
        Properties settings = new Properties();
        try (InputStream in = Session.class.getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new FacebookException("no local account: com/facebook/" + SETTINGS + " is not on the class path");
            }
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new FacebookException("cannot read " + SETTINGS + ": " + e.getMessage());
        }
        String id = numericId(settings.getProperty("me.id"), "me.id");
        String firstName = settings.getProperty("me.first_name", "").trim();
        String name = settings.getProperty("me.name", firstName).trim();
        List<String[]> friends = new ArrayList<String[]>();
        for (String entry : settings.getProperty("friends", "").split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            int colon = entry.indexOf(':');
            if (colon < 0) {
                throw new FacebookException(SETTINGS + ": friend \"" + entry + "\" is not id:first name");
            }
            friends.add(new String[] {numericId(entry.substring(0, colon), "friend id"), entry.substring(colon + 1).trim()});
        }
        return new LocalAccount(id, firstName, name, friends);
    }

    private static String numericId(String value, String what) {
        if (value == null || value.trim().isEmpty()) {
            throw new FacebookException(SETTINGS + ": " + what + " is missing");
        }
        value = value.trim();
        try {
            Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new FacebookException(SETTINGS + ": " + what + " \"" + value + "\" is not a number");
        }
        return value;
    }

    /** The signed-in user; fields, when not null, limits the fields given (id is always given). */
    JSONObject me(Set<String> fields) {
        return user(id, firstName, name, fields);
    }

    /** The friends; the settings hold only first names, so a friend's name is the first name. */
    JSONArray friends(Set<String> fields) {
        JSONArray list = new JSONArray();
        for (String[] friend : friends) {
            list.put(user(friend[0], friend[1], friend[1], fields));
        }
        return list;
    }

    /** The friends as /me/invitable_friends lists them: with a "picture" → "data" object. */
    JSONArray invitableFriends() {
        JSONArray list = new JSONArray();
        try {
            for (String[] friend : friends) {
                JSONObject picture = new JSONObject()
                        .put("url", "https://graph.facebook.com/" + friend[0] + "/picture?type=square")
                        .put("is_silhouette", false);
                list.put(user(friend[0], friend[1], friend[1], null).put("picture", new JSONObject().put("data", picture)));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return list;
    }

    private static JSONObject user(String id, String firstName, String name, Set<String> fields) {
        JSONObject user = new JSONObject();
        try {
            user.put("id", id);
            if (fields == null || fields.contains("first_name")) {
                user.put("first_name", firstName);
            }
            if (fields == null || fields.contains("name")) {
                user.put("name", name);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return user;
    }
}
