/*
 * Callback AdEventManager invokes once the caller may move on past the ad.
 */
package com.valtavo.tikvpn.managers

interface OnDismissInter {
    fun onDismissInter()
}
