package com.example.calculatorvault.utils

interface Constants {
    companion object {
        /**
         * Shared tap counter of the vault screens: VaultFragment sets it to 0 after an
         * interstitial and to 1 without one, and the folder screen counts taps on it.
         */
        var folderInterCounter = 0
    }
}
