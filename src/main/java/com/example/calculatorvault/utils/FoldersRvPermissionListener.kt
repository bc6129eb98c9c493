package com.example.calculatorvault.utils

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * The grant and denial callbacks are empty, so neither has an effect; a rationale request asks
 * again.
 */
class FoldersRvPermissionListener: PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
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
