// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): a Graph API user.
package com.facebook.model;

public interface GraphUser extends GraphObject {
    String getId();

    String getFirstName();

    String getName();
}
