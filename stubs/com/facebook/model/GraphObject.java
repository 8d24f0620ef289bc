// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): a Graph API object seen as a map.
package com.facebook.model;

import java.util.Map;

public interface GraphObject {
    /** The object's fields; JSON arrays and objects stay org.json JSONArray / JSONObject values. */
    Map<String, Object> asMap();
}
