package com.example.calculatorvault.ui.myVault.models

import android.net.Uri

/**
 * One video on the device as the video list shows it: the MediaStore id and content URI, the file
 * path, and the title, duration, size and date already formatted for display.
 */
class VideoModel {
    var id: Long = 0
    var videoTitle: String? = null
    lateinit var videoUri: Uri
    var path: String? = null
    var videoDuration: String = ""
    var videoSize: String = ""
    var dateModified: String = ""
    var mimeType: String? = null
}
