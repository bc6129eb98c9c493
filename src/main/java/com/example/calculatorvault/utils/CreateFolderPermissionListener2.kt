package com.example.calculatorvault.utils

import android.app.Activity
import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Shows the create-folder dialog with listener after the permission is granted.
 */
class CreateFolderPermissionListener2(private val activity: Activity, private val listener: IChangeListener) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
    }

    /**
     * A denied permission leaves the screen unchanged.
     */
    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
    }

    /**
     * Continues the request, so the system prompt is shown again.
     */
    override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
        permissionToken.continuePermissionRequest()
    }
}
