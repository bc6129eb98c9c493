// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback of the Google
// Mobile Ads SDK, which is not on the class path. No ad ever fills with these stand-ins.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears how an interstitial load ends. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
