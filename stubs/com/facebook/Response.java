// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): the answer to a Request, a graph object or an error.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
    private final GraphObject graphObject;
    private final FacebookException error;

    Response(GraphObject graphObject, FacebookException error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    /** Null when the request failed. */
    public GraphObject getGraphObject() {
        return graphObject;
    }

    @Override
    public String toString() {
        return error != null ? "{Response: error: " + error.getMessage() + "}" : "{Response: " + graphObject + "}";
    }
}
