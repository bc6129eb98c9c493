// Stand-in for com.google.android.ump.FormError of Google's User Messaging Platform (consent) SDK,
// which is not on the class path. This stand-in gathers consent as for a user outside the EEA: no
// form is needed or shown, no error is raised, and ads may be requested (though none ever fill).
package com.google.android.ump;

/** An error of the consent flow: a code and a message. */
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
