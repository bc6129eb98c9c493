// Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging Platform
// (consent) SDK, which is not on the class path. Consent is gathered as for a user outside the EEA:
// no form, no error; ads may be requested, though none ever fill.
package com.google.android.ump;

/** The parameters of a consent information update; the app sets none. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
