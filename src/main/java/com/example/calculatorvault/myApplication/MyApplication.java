package com.example.calculatorvault.myApplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.calculatorvault.managers.AdsManager;
import com.example.calculatorvault.managers.AppLovinManager;
import com.example.calculatorvault.managers.BillingManagerV5;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.ui.calculatorActivities.CalculatorLockActivity;
import com.example.calculatorvault.ui.myVault.activities.BaseActivity;
import com.example.calculatorvault.utils.SessionManager;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application: holds the injected managers for the whole process, and the flags that screens
 * set to tell the app-open ad that the app was left on purpose (a picker, a browser, an
 * interstitial).
 */
@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    public static MyApplication mInstance;

    /** Set by the 50 %-off card before it opens PremiumActivity; PremiumActivity resets it. */
    public static boolean fromCard50Percent = false;

    /** False while a full-screen ad is up, so no app-open ad is shown over it. */
    public static boolean showOpenAD = true;

    /** Name of the vault folder the current hide/move flow works on. */
    public static String currentProcessActivity = "";

    @Inject
    public PreferenceManager preferenceManager;

    @Inject
    public AdsManager adsManager;

    @Inject
    public AppLovinManager appLovinManager;

    @Inject
    public BillingManagerV5 billingManagerV5;

    public boolean noOpenAd = false;

    public boolean interShowing = false;

    public boolean comingFromAction = false;

    /** The time this process started; the offer card measures its countdown against it. */
    public Long currentTime;

    /** Activities of the app started and not stopped; 0 while the app is in the background. */
    private int startedActivities = 0;

    /** True once the app went to the background (not for a configuration change). */
    private boolean wasInBackground = false;

    /** True once this process created an activity. */
    private boolean activityCreated = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        currentTime = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Back from the background to a vault screen: unless the user left on purpose
                // (isUsingApp), the lock screen asks for the password again.
                if (startedActivities++ == 0 && wasInBackground && activity instanceof BaseActivity
                        && !new SessionManager(activity).getIsUsingApp()) {
                    activity.startActivity(new Intent(activity, CalculatorLockActivity.class));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Back on a vault screen, the purposeful leave is over.
                if (activity instanceof BaseActivity) {
                    new SessionManager(activity).saveIsUsingApp(false);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                wasInBackground = --startedActivities == 0 && !activity.isChangingConfigurations();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The first screen of a new process restored from its saved state: the system
                // ended the app while it was in the background.
                if (!activityCreated && savedInstanceState != null) {
                    wasInBackground = true;
                }
                activityCreated = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public void setInterShowing(boolean interShowing) {
        this.interShowing = interShowing;
    }

    public static void setCurrentProcessActivity(String name) {
        currentProcessActivity = name;
    }

    /** Lets Java callers read the folder name as Kotlin callers of a companion would. */
    public static final class Companion {
        private Companion() {
        }

        public static String getCurrentProcessActivity() {
            return currentProcessActivity;
        }
    }
}
