package com.example.calculatorvault.managers

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.example.calculatorvault.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.tikvpn.managers.AdEventManager
import com.valtavo.tikvpn.managers.AdState
import com.valtavo.tikvpn.managers.OnDismissInter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Loads the app's AdMob banners, native ads and interstitials into the screens' ad frames. While a
 * load runs the screen's shimmer shows; a filled ad replaces it, a failed load hides both shimmer and
 * frame. Premium users (and users who bought "remove ads") get no ads: the frames are hidden and
 * interstitial callers go on at once.
 */
class AdsManager @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager
) {

    /**
     * The native ad templates. NOMEDIA_MEDIUM: "Ad" label, headline, body and call-to-action
     * button, without a media view.
     */
    enum class NativeAdType {
        NOMEDIA_MEDIUM
    }

    /**
     * Starts the ads SDK; onInitialized runs on the main thread once it is ready.
     */
    fun initSDK(activity: Activity, onInitialized: () -> Unit) {
        MobileAds.initialize(activity) {
            Log.d(TAG, "initSDK: ads SDK initialized")
            onInitialized()
        }
    }

    /**
     * A null frame (a screen whose layout has none) leaves nothing to show the banner in, so only
     * the shimmer is stopped.
     */
    fun showBanner(
        context: Context,
        adSize: AdSize,
        adView: FrameLayout?,
        adUnitId: String,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        if (adView == null) {
            hideAd(null, shimmerLayout)
            return
        }
        loadBanner(context, adSize, adUnitId, AdRequest.Builder().build(), adView, shimmerLayout)
    }

    /**
     * A banner on the banner ad unit that is asked for as a collapsible one, opening from the
     * bottom.
     */
    fun showCollapsableBanner(
        activity: Activity,
        adFrame: FrameLayout,
        shimmerLayout: ShimmerFrameLayout
    ) {
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        loadBanner(
            activity,
            AdSize.BANNER,
            activity.getString(R.string.ADMOB_BANNER_V2),
            adRequest,
            adFrame,
            shimmerLayout
        )
    }

    /**
     * A null frame leaves nothing to show the ad in, so only the shimmer is stopped.
     */
    fun loadNativeAd(
        activity: Activity,
        adFrame: FrameLayout?,
        type: NativeAdType,
        adUnitId: String,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        if (adFrame == null || isAdFree()) {
            hideAd(adFrame, shimmerLayout)
            return
        }
        showLoading(adFrame, shimmerLayout)
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                // The screen may have closed while the ad loaded.
                if (activity.isFinishing || activity.isDestroyed) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                showAd(adFrame, shimmerLayout, buildNativeAdView(activity, nativeAd, type))
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.w(TAG, "loadNativeAd: ${loadAdError.code} ${loadAdError.message}")
                    hideAd(adFrame, shimmerLayout)
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads an interstitial and shows it over activity, with AdEventManager's loading dialog while it
     * loads. onDone runs exactly once when the flow ends: after the ad is closed, when it fails to
     * load or show, when AdEventManager's 7-second fallback fires, at once when offline, and at once
     * for ad-free users.
     */
    fun loadInterstitialAd(activity: Activity, onDone: () -> Unit) {
        if (isAdFree()) {
            onDone()
            return
        }
        val finished = AtomicBoolean(false)
        val onDismissInter = object : OnDismissInter {
            override fun onDismissInter() {
                // AdEventManager can report the end twice (a load that finds the screen gone does
                // not cancel its fallback), but the caller's next step must run only once.
                if (finished.compareAndSet(false, true)) {
                    onDone()
                }
            }
        }
        AdEventManager.handleAdEvent(activity, AdState.InitAdCall, onDismissInter)
        if (finished.get()) {
            // Offline: AdEventManager has already let the caller go on.
            return
        }
        InterstitialAd.load(
            context,
            context.getString(R.string.ADMOB_INTERSTITIAL),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    if (finished.get()) {
                        // Too late: the fallback has already let the caller go on.
                        return
                    }
                    if (activity.isFinishing || activity.isDestroyed) {
                        // The screen is gone, so the ad is not shown over it.
                        AdEventManager.dismissLoadingDialog()
                        onDismissInter.onDismissInter()
                        return
                    }
                    AdEventManager.handleAdEvent(activity, AdState.Loaded, onDismissInter)
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            AdEventManager.handleAdEvent(activity, AdState.Displayed, onDismissInter)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            AdEventManager.handleAdEvent(activity, AdState.Hidden, onDismissInter)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.w(TAG, "loadInterstitialAd: show failed ${adError.code} ${adError.message}")
                            AdEventManager.handleAdEvent(activity, AdState.DisplayFailed, onDismissInter)
                        }

                        override fun onAdClicked() {
                            AdEventManager.handleAdEvent(activity, AdState.Clicked, onDismissInter)
                        }
                    })
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.w(TAG, "loadInterstitialAd: ${loadAdError.code} ${loadAdError.message}")
                    AdEventManager.handleAdEvent(activity, AdState.LoadFailed, onDismissInter)
                }
            })
    }

    private fun isAdFree(): Boolean {
        return preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM, false) ||
                preferenceManager.getBoolean(PreferenceManager.Key.IS_ADS_REMOVED, false)
    }

    private fun loadBanner(
        context: Context,
        adSize: AdSize,
        adUnitId: String,
        adRequest: AdRequest,
        adFrame: FrameLayout,
        shimmerLayout: ShimmerFrameLayout?
    ) {
        if (isAdFree()) {
            hideAd(adFrame, shimmerLayout)
            return
        }
        showLoading(adFrame, shimmerLayout)
        val banner = AdView(context)
        banner.setAdSize(adSize)
        banner.setAdUnitId(adUnitId)
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                showAd(adFrame, shimmerLayout, banner)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.w(TAG, "banner $adSize: ${loadAdError.code} ${loadAdError.message}")
                banner.destroy()
                hideAd(adFrame, shimmerLayout)
            }
        })
        banner.loadAd(adRequest)
    }

    private fun showLoading(adFrame: FrameLayout, shimmerLayout: ShimmerFrameLayout?) {
        adFrame.visibility = View.VISIBLE
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
    }

    /**
     * Puts adView in the frame in place of an earlier ad, and takes the shimmer away.
     */
    private fun showAd(adFrame: FrameLayout, shimmerLayout: ShimmerFrameLayout?, adView: View) {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        for (index in adFrame.childCount - 1 downTo 0) {
            when (val child = adFrame.getChildAt(index)) {
                is AdView -> {
                    child.destroy()
                    adFrame.removeViewAt(index)
                }
                is NativeAdView -> {
                    child.destroy()
                    adFrame.removeViewAt(index)
                }
            }
        }
        adFrame.addView(
            adView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        adFrame.visibility = View.VISIBLE
    }

    private fun hideAd(adFrame: FrameLayout?, shimmerLayout: ShimmerFrameLayout?) {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        adFrame?.visibility = View.GONE
    }

    private fun buildNativeAdView(context: Context, nativeAd: NativeAd, type: NativeAdType): NativeAdView {
        return when (type) {
            NativeAdType.NOMEDIA_MEDIUM -> buildNoMediaMediumAdView(context, nativeAd)
        }
    }

    private fun buildNoMediaMediumAdView(context: Context, nativeAd: NativeAd): NativeAdView {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val nativeAdView = NativeAdView(context)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(padding, padding, padding, padding)

        val label = TextView(context)
        label.text = "Ad"
        label.setTypeface(label.typeface, Typeface.BOLD)

        val headline = TextView(context)
        headline.text = nativeAd.headline
        headline.textSize = 16f
        headline.setTypeface(headline.typeface, Typeface.BOLD)

        val body = TextView(context)
        body.text = nativeAd.body
        body.visibility = if (nativeAd.body.isNullOrEmpty()) View.GONE else View.VISIBLE

        val callToAction = Button(context)
        callToAction.text = nativeAd.callToAction
        callToAction.visibility =
            if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE

        column.addView(label)
        column.addView(headline)
        column.addView(body)
        column.addView(callToAction)
        nativeAdView.addView(column)

        nativeAdView.setHeadlineView(headline)
        nativeAdView.setBodyView(body)
        nativeAdView.setCallToActionView(callToAction)
        nativeAdView.setNativeAd(nativeAd)
        return nativeAdView
    }

    companion object {
        private const val TAG = "AdsManager"
    }
}
