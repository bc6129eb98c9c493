package com.example.calculatorvault.utils

import android.app.Activity
import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * A grant opens the same create-folder dialog as CreateFolderPermissionListener. The denial
 * callback does nothing, so a refused request ends silently; a rationale request asks again.
 */
class ChooseFolderPermissionListener(
    private val activity: Activity,
    private val listener: IChangeListener
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        // The listener is passed through to the dialog unchanged.
        ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
    }

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        permissionToken.continuePermissionRequest()
    }
}
