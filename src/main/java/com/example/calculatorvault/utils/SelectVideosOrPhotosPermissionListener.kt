/*
 * Handles a single Dexter permission request: when the permission is granted, it marks the session
 * as in use and opens the given activity class.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import android.content.Intent
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class SelectVideosOrPhotosPermissionListener(
    private val activity: Activity,
    private val activityClass: Class<*>
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        // Throws if ShowBottomSheet.sessionManager has not been set before the grant arrives.
        ShowBottomSheet.sessionManager!!.saveIsUsingApp(true)
        val intent = Intent(activity, activityClass)
        activity.startActivity(intent)
    }

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        // Resumes the request without showing any explanation to the user.
        permissionToken.continuePermissionRequest()
    }
}
