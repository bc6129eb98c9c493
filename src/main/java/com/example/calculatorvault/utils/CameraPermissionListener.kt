/*
 * Handles the result of one camera permission request. On grant it closes the given bottom sheet
 * and opens a camera-only image picker on the activity. On denial it shows a toast, and when a
 * rationale is due it asks again.
 */
package com.example.calculatorvault.utils

import android.app.Activity

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class CameraPermissionListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: Activity
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        bottomSheetDialog.hide()
        bottomSheetDialog.dismiss()

        // The picker is started from the activity, so the captured image goes back to that
        // activity, not to this listener.
        ImagePicker.with(activity)
            .cameraOnly()
            .start()
    }

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
        ShowBottomSheet.makeToast(activity, "Need camera permission!")
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        // No explanation is shown first; the request goes straight on to the system prompt.
        permissionToken.continuePermissionRequest()
    }
}
