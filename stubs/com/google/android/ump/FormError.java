// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served): consent answers at once that ads may be requested, no network, no form.
package com.google.android.ump;

/** A consent error; the stand-in never fails, so nothing here makes one. */
public class FormError {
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
