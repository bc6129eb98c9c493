/*
 * Declares one no-argument callback, onAdShowing, for implementers to override.
 */
package com.example.calculatorvault.utils

interface CheckAddShowing {

    fun onAdShowing()
}
