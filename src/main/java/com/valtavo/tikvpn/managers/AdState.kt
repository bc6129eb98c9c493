/*
 * Ad lifecycle events passed to AdEventManager.handleAdEvent, which ignores Clicked.
 */
package com.valtavo.tikvpn.managers

enum class AdState {
    InitAdCall,
    Loaded,
    Displayed,
    Hidden,
    Clicked,
    LoadFailed,
    DisplayFailed
}
