// Stand-in for the Facebook SDK 3 (a sign-in service, not rebuilt): reported when the user cancels a dialog.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    private static final long serialVersionUID = 1L;

    public FacebookOperationCanceledException() {
        super();
    }

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
