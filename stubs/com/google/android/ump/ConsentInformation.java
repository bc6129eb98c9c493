// Stand-in for com.google.android.ump.ConsentInformation of Google's User Messaging Platform
// (consent) SDK, which is not on the class path. Consent is gathered as for a user outside the EEA:
// an update always succeeds with consent not required, after which ads may be requested (though none
// ever fill) and no privacy options entry is required.
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state, as last updated. */
public interface ConsentInformation {

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** True once the stored consent state allows ad requests. */
    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
