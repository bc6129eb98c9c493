/*
 * Two-method callback reporting a native load's success or failure.
 */
package com.example.calculatorvault.managers

interface INativeCallBack {
    open fun onLoad()
    open fun onFailed()

}
