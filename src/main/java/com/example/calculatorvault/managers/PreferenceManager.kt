package com.example.calculatorvault.managers

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The app's own settings store (not the calculator's lock session, which SessionManager keeps).
 * Every instance reads and writes the same preferences file, so a value put through one is seen by
 * all.
 */
class PreferenceManager @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A key that was never put gives the default.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    object Key {
        /**
         * Written only by BillingManagerV5 from the user's purchases; unlocks the pro features and
         * turns the ads off.
         */
        const val IS_APP_PREMIUM = "is_app_premium"

        /**
         * Written only by BillingManagerV5 from a "remove ads" purchase; turns the ads off only.
         */
        const val IS_ADS_REMOVED = "is_ads_removed"

        /**
         * Set once the user was sent to the store page to rate the app, so the prompt stops.
         */
        const val rateUsKey = "rate_us"
    }

    companion object {
        private const val PREFERENCES_NAME = "calculator_vault_preferences"
    }
}
