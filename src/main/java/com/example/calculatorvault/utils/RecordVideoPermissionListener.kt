/*
 * Handles the answer to one permission request made from a bottom sheet. A grant sets the app's
 * flags, closes the sheet and then hands view to myListener. A denial shows a toast asking for
 * camera permission, and a rationale request lets the prompt continue.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import android.view.View
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity
import com.example.calculatorvault.utils.Listeners.Listener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class RecordVideoPermissionListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val myListener: Listener,
    private val view: View,
    private val activity: Activity
): PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        MainVaultActivity.IS_FIRST_TIME = true
        // sessionManager must already be set before a grant arrives, since the !! throws when it
        // is null.
        ShowBottomSheet.sessionManager!!.saveIsUsingApp(true)
        bottomSheetDialog.hide()
        bottomSheetDialog.dismiss()
        // The listener is called only after the sheet has been hidden and dismissed.
        myListener.listen(view)
    }

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
        ShowBottomSheet.makeToast(activity,"Need camera permission!")
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        permissionToken.continuePermissionRequest()
    }
}
