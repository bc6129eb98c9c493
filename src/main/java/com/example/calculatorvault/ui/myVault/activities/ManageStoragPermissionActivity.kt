package com.example.calculatorvault.ui.myVault.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings

import com.example.calculatorvault.databinding.ActivityManageStoragPermissionBinding

/**
 * Asks for all-files access (Android 11 and later), which the vault needs to move files out of
 * the phone's storage. VaultFragment opens this screen on every resume while access is missing;
 * once the user has granted it in Settings, this screen closes and the vault loads its folders.
 */
class ManageStoragPermissionActivity : BaseActivity() {

    private val binding: ActivityManageStoragPermissionBinding by lazy {
        ActivityManageStoragPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.allowAccess.setOnClickListener {
            openAllFilesAccessSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs when the user comes back from Settings.
        if (hasAllFilesAccess()) {
            finish()
        }
    }

    private fun hasAllFilesAccess(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
    }

    private fun openAllFilesAccessSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        sessionManager.saveIsUsingApp(true)
        MainVaultActivity.IS_FIRST_TIME = true
        try {
            // The app's own page of the all-files access setting.
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            // Some devices have no per-app page; the general list is the fallback.
            startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        }
    }

    /**
     * The vault cannot work without the access and VaultFragment would open this screen again, so
     * Back without it leaves the vault.
     */
    override fun onBackPressed() {
        sessionManager.saveIsUsingApp(true)
        if (hasAllFilesAccess()) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }
}
