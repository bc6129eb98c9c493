// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform (consent) SDK,
// which is not on the class path. Consent is gathered as for a user outside the EEA, so no form is
// ever shown; only the dismissal listener is used.
package com.google.android.ump;

/** A consent form. */
public interface ConsentForm {

    /** Called when the form is closed, or at once when no form was needed; the error is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
