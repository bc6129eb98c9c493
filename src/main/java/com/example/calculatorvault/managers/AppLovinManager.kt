package com.example.calculatorvault.managers

import android.content.Context
import javax.inject.Inject

/**
 * The AppLovin MAX side of the app's ads. No AppLovin SDK is on the class path and nothing in the
 * app asks this manager for an ad, so it never fills; it keeps only the context it was built with.
 */
class AppLovinManager @Inject constructor(private val context: Context)
