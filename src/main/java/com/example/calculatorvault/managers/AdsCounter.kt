/*
 * Counts calls in one shared singleton: each method bumps its own counter first, then returns true
 * only on multiples of its interval.
 */
package com.example.calculatorvault.managers

object AdsCounter {

    /**
     * Starts at 1 and is public, so the first recycle-bin call yields 2 and shows an ad.
     */
    var recycleBinAdCounter = 1
    private var adCounterForPhoto = 0
    private var adCounterForVideo = 0
    private var adCounterForAudio = 0
    private var rateUs = 0

    fun showRecycleBinAd(): Boolean {
        recycleBinAdCounter++
        return recycleBinAdCounter % 2 == 0
    }

    fun showItemPhotoAd(): Boolean {
        adCounterForPhoto++
        return adCounterForPhoto % 3 == 0
    }

    fun showItemVideoAd(): Boolean {
        adCounterForVideo++
        return adCounterForVideo % 3 == 0
    }

    fun showItemAudioAd(): Boolean {
        adCounterForAudio++
        return adCounterForAudio % 3 == 0
    }

    fun showRateUs(): Boolean {
        rateUs++
        return rateUs % 5 == 0
    }

}
