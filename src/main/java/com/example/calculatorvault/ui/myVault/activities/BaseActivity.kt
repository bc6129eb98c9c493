package com.example.calculatorvault.ui.myVault.activities

import android.os.Bundle
import com.example.calculatorvault.utils.SessionManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Common base of the vault screens: injected through the activity component and owning the
 * screen's SessionManager.
 */
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        sessionManager = SessionManager(this)
        super.onCreate(savedInstanceState)
    }
}
