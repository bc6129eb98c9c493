package com.example.calculatorvault.utils

import android.app.Activity

import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * On grant, opens the create-folder dialog and passes it the listener. Denial is left empty, so
 * a refusal shows nothing; a rationale request asks again.
 */
class VideoFolderPermissionListener(
    private val activity: Activity,
    private val listener: IChangeListener
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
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
