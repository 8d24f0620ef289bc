// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): the one GraphObject/GraphUser implementation, a map of fields.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like the real SDK's proxies, any graph object can be read as a user: the user getters read the
 * "id", "first_name" and "name" fields and give null when the field is absent.
 */
final class LocalGraphObject implements GraphUser {
    private final Map<String, Object> fields;

    LocalGraphObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    static LocalGraphObject fromJson(JSONObject json) {
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                fields.put(key, json.get(key));
            } catch (JSONException e) {
                throw new FacebookException("bad graph field " + key + ": " + e.getMessage());
            }
        }
        return new LocalGraphObject(fields);
    }

    @Override
    public Map<String, Object> asMap() {
        return fields;
    }

    @Override
    public String getId() {
        return text("id");
    }

    @Override
    public String getFirstName() {
        return text("first_name");
    }

    @Override
    public String getName() {
        return text("name");
    }

    private String text(String key) {
        Object value = fields.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public String toString() {
        return "GraphObject" + fields;
    }
}
