// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of the
// Google Mobile Ads SDK, which is not on the class path. No ad ever fills with these stand-ins.
package com.google.android.gms.ads.initialization;

/** Called once MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
