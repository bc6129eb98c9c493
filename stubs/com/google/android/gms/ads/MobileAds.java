// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK, which is not on
// the class path. Initialisation completes (on the main thread), but no ad ever fills afterwards.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK. */
public final class MobileAds {

    private static final InitializationStatus INITIALIZED = new InitializationStatus() {
    };

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(INITIALIZED);
            }
        });
    }

    /** Names this stand-in in place of an SDK version number. */
    public static String getVersion() {
        return "stand-in (no ads fill)";
    }
}
