// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK, which is
// not on the class path. No ad ever fills with these stand-ins, so no NativeAd is ever made.
package com.google.android.gms.ads.nativead;

/** The assets of a loaded native ad. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    /** Called with each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
