/*
 * Checks connectivity in two stages. isInternetAvailable asks ConnectivityManager whether the
 * active network uses Wi-Fi or cellular transport. Only when it does, checkInternetConnection runs
 * one ping on the IO dispatcher and treats exit code 0 as online.
 */
package com.example.calculatorvault.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkInternetConnection(context: Context): Boolean {
    if (context.isInternetAvailable()) {
        return withContext(Dispatchers.IO) {
            try {
                val process = Runtime.getRuntime().exec("ping -c 1 www.google.com")
                val returnVal = process.waitFor()
                process.destroy()
                // ping exits with 0 only when a reply arrived, so an unreachable or unresolved
                // host yields false.
                returnVal == 0
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }
    return false
}

fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        // A network on any other transport, such as Ethernet, counts as unavailable here.
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        else -> false
    }
}
