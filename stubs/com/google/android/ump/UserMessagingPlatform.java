// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform
// (consent) SDK, which is not on the class path. Consent is gathered as for a user outside the EEA:
// the update succeeds with consent not required, no form is shown, no error is raised; after the
// first update ads may be requested (none ever fill with the ads stand-ins).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the consent SDK. */
public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /** Shows the consent form only when consent is required; outside the EEA it never is. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        new Handler(Looper.getMainLooper()).post(() ->
                onConsentFormDismissedListener.onConsentFormDismissed(null));
    }

    /**
     * Keeps whether an update has run in the app's own preferences, so a later session may request
     * ads before its own update finishes, as with consent stored in an earlier session.
     */
    private static final class StoredConsentInformation implements ConsentInformation {
        private static final String PREFERENCES = "consent_information";
        private static final String KEY_UPDATED = "consent_info_updated";

        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Outside the EEA consent is not required, so the update always succeeds.
                preferences.edit().putBoolean(KEY_UPDATED, true).apply();
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return preferences.getBoolean(KEY_UPDATED, false);
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return preferences.getBoolean(KEY_UPDATED, false)
                    ? PrivacyOptionsRequirementStatus.NOT_REQUIRED
                    : PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    }
}
