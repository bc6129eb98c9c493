package com.example.calculatorvault.utils

import android.app.Activity
import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * A grant opens the create-folder dialog. A denial is ignored, so no dialog or message appears;
 * a rationale request asks again.
 *
 * Opens the create-folder dialog once the requested permission is granted, passing listener on to
 * it.
 */
class CreateFolderPermissionListener(
    private val activity: Activity,
    private val listener: IChangeListener
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        // The listener is handed to the dialog unchanged.
        ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
    }

    /**
     * Denial does nothing, so no dialog appears; a rationale request asks again.
     */
    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
    }

    /**
     * Continues the request, so the system prompt is shown again.
     */
    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        permissionToken.continuePermissionRequest()
    }
}
