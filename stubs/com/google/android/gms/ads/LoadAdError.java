// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK, which is not on
// the class path. No ad ever fills with these stand-ins: every load fails with a "no fill" error.
package com.google.android.gms.ads;

/** The error a failed ad load reports. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
