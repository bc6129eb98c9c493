// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
// Ads SDK, which is not on the class path. No ad ever fills with these stand-ins.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize reports when it is done; the app reads nothing from it. */
public interface InitializationStatus {
}
