// Stand-in for the picker screen of com.github.dhaval2404:imagepicker, which the registry here
// does not serve. ImagePicker.Builder.start() launches it; it must be declared in the app's
// manifest (no library manifest is merged in this build).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asks the camera app (MediaStore.ACTION_IMAGE_CAPTURE) to write a JPEG into a new file in this
 * app's cache directory, then answers its caller with RESULT_OK and the file's file:// Uri as
 * the result data, or RESULT_CANCELED (deleting the empty file) when no image was taken.
 * The camera gets write access through a content Uri of the app's FileProvider
 * ("<package>.provider"), whose paths must cover the cache directory.
 */
class ImagePickerActivity : Activity() {

    private var imageFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val savedPath = savedInstanceState?.getString(STATE_IMAGE_PATH)
        if (savedPath != null) {
            // Recreated while the camera was open: its result still comes to onActivityResult.
            imageFile = File(savedPath)
        } else {
            startCamera()
        }
    }

    private fun startCamera() {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        val file = File(cacheDir, "IMG_$timeStamp.jpg")
        imageFile = file
        val outputUri = FileProvider.getUriForFile(this, packageName + AUTHORITY_SUFFIX, file)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivityForResult(captureIntent, CAPTURE_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // No camera app on the device.
            finishWith(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageFile?.let { outState.putString(STATE_IMAGE_PATH, it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_REQUEST_CODE) {
            val file = imageFile
            finishWith(resultCode == RESULT_OK && file != null && file.length() > 0)
        }
    }

    private fun finishWith(captured: Boolean) {
        val file = imageFile
        if (captured && file != null) {
            // The result goes back to this app only; naming the package keeps the file:// Uri
            // from counting as exposed beyond the app when the result is handed over.
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).setPackage(packageName))
        } else {
            file?.delete()
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private companion object {
        const val CAPTURE_REQUEST_CODE = 1
        const val STATE_IMAGE_PATH = "image_path"
        const val AUTHORITY_SUFFIX = ".provider"
    }
}
