/*
 * Single-method listener; implementers react only through onRewardedInterDismiss.
 */
package com.example.calculatorvault.managers

interface RewardedInter {
    open fun onRewardedInterDismiss()

}
