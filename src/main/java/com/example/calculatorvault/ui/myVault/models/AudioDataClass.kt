/*
 * Holds one audio track's metadata, file path, art URI and an optional album-art bitmap.
 */
package com.example.calculatorvault.ui.myVault.models

import android.graphics.Bitmap
import android.net.Uri

data class AudioDataClass(
    var title: String,
    val id: String,
    val album: String = "",
    val duration: Long = 0,
    val size: String,
    var path: String,
    var artUri: Uri,
    var albumArtPath: Bitmap?
)
