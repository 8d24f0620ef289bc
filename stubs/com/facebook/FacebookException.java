// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): the SDK's base unchecked exception.
package com.facebook;

public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }
}
