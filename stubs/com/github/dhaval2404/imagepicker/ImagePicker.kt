// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (com.github.dhaval2404:imagepicker),
// which the registry here does not serve. Only the camera source, as utils/ShowBottomSheet.kt and
// utils/CameraPermissionListener.kt use it: ImagePicker.with(activity).cameraOnly().start().
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

/**
 * Starts an image capture whose result comes back to the calling activity's onActivityResult
 * under [REQUEST_CODE]: RESULT_OK with `data.data` = a file:// Uri of the JPEG taken (so
 * `uri.path` is its path on disk), or RESULT_CANCELED when nothing was taken.
 */
class ImagePicker {

    companion object {
        /** Request code of the picker's result in the caller's onActivityResult. */
        private const val REQUEST_CODE = 2404

        /** Begins a picker request for [activity], which receives the result. */
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {

        private var cameraOnly = false

        /** Takes the image with the camera, without offering the gallery. */
        fun cameraOnly(): Builder {
            cameraOnly = true
            return this
        }

        /**
         * Opens the picker. The camera is the only source this stand-in offers, so cameraOnly()
         * must have been called.
         */
        fun start() {
            check(cameraOnly) { "Only the camera source is available: call cameraOnly() before start()" }
            // The capture runs in ImagePickerActivity: the camera app's own reply carries no file
            // Uri, so that activity turns it into the result described above.
            activity.startActivityForResult(Intent(activity, ImagePickerActivity::class.java), REQUEST_CODE)
        }
    }
}
