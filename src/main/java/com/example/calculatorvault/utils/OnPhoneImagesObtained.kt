package com.example.calculatorvault.utils

import com.example.calculatorvault.ui.myVault.models.PhoneAlbum

/**
 * Result of the scan of the phone's images: the albums (one per bucket), or an error when the
 * scan found nothing to read.
 */
interface OnPhoneImagesObtained {
    fun onComplete(albums: ArrayList<PhoneAlbum>)

    fun onError()
}
