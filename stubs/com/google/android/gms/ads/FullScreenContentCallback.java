// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK,
// which is not on the class path. No ad ever fills with these stand-ins, so no full-screen ad ever
// shows and none of these is called.
package com.google.android.gms.ads;

/** Hears what a shown full-screen ad does. Every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
