/*
 * Callback contract reporting whether a banner load succeeded or failed.
 */
package com.example.calculatorvault.managers

interface IBannerCallBack {
    open fun onLoad()
    open fun onFailed()
}
