/*
 * Shows a blocking loading dialog while an interstitial ad loads, and calls the caller's
 * continuation once the ad is over or cannot show. On InitAdCall with a network, it shows the
 * dialog and posts a 7-second fallback on a main-thread handler. Later ad events passed to
 * handleAdEvent cancel that fallback, toggle MyApplication.showOpenAD, dismiss the dialog and call
 * onDismissInter. The dialog and handler are shared singleton state, so InitAdCall should come
 * first for each ad.
 */
package com.valtavo.tikvpn.managers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.calculatorvault.R
import com.example.calculatorvault.myApplication.MyApplication

object AdEventManager {

    /**
     * Holds one dialog; each InitAdCall replaces it, so dismissLoadingDialog only reaches the most
     * recent one.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Bound to the main looper, so the fallback runs on the UI thread, where the dialog may be
     * dismissed.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun handleAdEvent(context: Activity, adEvent: AdState, onDismissInter: OnDismissInter) {
        when (adEvent) {
            AdState.InitAdCall -> {
                // Offline, no dialog or fallback is set up, and the caller continues at once.
                if (isInternetAvailable()) {
                    showLoadingDialog(context)
                    scheduleDelayedCallback(onDismissInter)
                }else{
                    onDismissInter.onDismissInter()
                }
            }
            AdState.Loaded -> {
                // Loaded only stops the fallback; the dialog stays up until Displayed or a failure
                // dismisses it.
                cancelDelayedCallback()
            }
            AdState.Displayed -> {
                // Cleared while the interstitial is on screen; Hidden, LoadFailed and
                // DisplayFailed set it back to true.
                MyApplication.showOpenAD = false
                dismissLoadingDialog()
            }
            AdState.Hidden -> {
                MyApplication.showOpenAD = true

                onDismissInter.onDismissInter()
            }
            AdState.LoadFailed -> {
                MyApplication.showOpenAD = true
                // Offline, dismissal and the callback are left to the pending fallback, if one was
                // scheduled; online, the fallback is cancelled so the caller goes on only once.
                if (isInternetAvailable()) {
                    cancelDelayedCallback()
                    dismissLoadingDialog()
                    onDismissInter.onDismissInter()
                }
            }
            AdState.DisplayFailed -> {
                MyApplication.showOpenAD = true
                if (isInternetAvailable()) {
                    dismissLoadingDialog()
                    onDismissInter.onDismissInter()
                }
            }
            else -> {
                // Other events need no handling
            }
        }
    }

    private fun showLoadingDialog(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_ad_loading, null)
        // Inflating with a null parent leaves the view without layout params, so MATCH_PARENT is
        // set here to let it fill the dialog.
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadingDialog =
            AlertDialog.Builder(context, R.style.Base_Theme_CalculatorVault)
                .setView(view)
                .setCancelable(false)
                .create()
        loadingDialog?.let {
            // show() can throw if the activity's window is already gone, for example when it is
            // finishing.
            try {
                it.show()
            }catch (e:Exception){
                e.localizedMessage
            }
        }
    }

    fun dismissLoadingDialog() {
        Log.d("TAG", "dismissLoadingDialog: ")
        loadingDialog?.dismiss()
    }

    // Falls back to the dismiss callback if the ad hasn't loaded within 7 seconds
    private fun scheduleDelayedCallback(onDismissInter: OnDismissInter) {
        handler.postDelayed({
            dismissLoadingDialog()
            onDismissInter.onDismissInter()
        }, 7000)
    }

    private fun cancelDelayedCallback() {
        // A null token removes every pending runnable on this handler, which here are only the
        // fallback posts.
        handler.removeCallbacksAndMessages(null)
    }

    fun isInternetAvailable(): Boolean {
        val connectivityManager = MyApplication.mInstance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                // Only Wi-Fi or cellular transport counts, so an Ethernet-only network returns
                // false.
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        }
        // Reached when there is no connectivity service or no capabilities for the active network.
        return false
    }
}
