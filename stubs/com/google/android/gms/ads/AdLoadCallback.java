// Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK, which is not
// on the class path. No ad ever fills with these stand-ins, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

/** Hears how a full-screen ad load ends. Both methods do nothing unless overridden. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
