// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): HTTP verb of a Graph request.
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
