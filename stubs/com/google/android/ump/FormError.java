/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform is not served): a plain
 * replacement with only the members this app calls. Consent is granted at the first update and no
 * form is ever required.
 */
package com.google.android.ump;

/**
 * A consent form or update error.
 */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
