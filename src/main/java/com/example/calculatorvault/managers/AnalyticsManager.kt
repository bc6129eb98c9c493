/*
 * Logs named events to Firebase Analytics.
 */
package com.example.calculatorvault.managers

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object AnalyticsManager {

    private val firebaseAnalytics = Firebase.analytics

    fun logEvent(eventName: String, exception: String?) {
        firebaseAnalytics.logEvent(eventName) {
            // A null exception sends the event bare; otherwise its text goes under a key prefixed
            // by the event name.
            exception?.let {
                param("$eventName: Exception", it)
            }
        }
    }

}
