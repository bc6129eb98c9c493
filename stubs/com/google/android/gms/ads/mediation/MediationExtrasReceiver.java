// Stand-in for com.google.android.gms.ads.mediation.MediationExtrasReceiver of the Google Mobile Ads
// SDK, which is not on the class path. No ad ever fills with these stand-ins.
package com.google.android.gms.ads.mediation;

/** Marks an ad network adapter class that AdRequest extras can be addressed to. */
public interface MediationExtrasReceiver {
}
