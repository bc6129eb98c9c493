// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of the Firebase SDK, which is not on
// the class path. Events are only written to android.util.Log; nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

/** Logs analytics events, each with its parameters. */
class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.joinToString(prefix = " {", postfix = "}") { key ->
            "$key=${params.getString(key)}"
        } ?: ""
        Log.i(TAG, "event $name$text")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        /** The one instance of the process, as Firebase.analytics hands it out. */
        val instance = FirebaseAnalytics()
    }
}
