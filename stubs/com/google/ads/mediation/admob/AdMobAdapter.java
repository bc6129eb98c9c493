// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of the Google Mobile Ads SDK, which is
// not on the class path. No ad ever fills with these stand-ins; the class only names the AdMob
// network when extras (such as a collapsible banner's) are added to an AdRequest.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** The AdMob network, as the receiver of AdRequest extras. */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
