package com.example.calculatorvault.ui.myVault.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.calculatorvault.databinding.FragmentSettingsBinding
import com.example.calculatorvault.managers.PreferenceManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.calculatorActivities.ChangePasswordActivity
import com.example.calculatorvault.ui.calculatorActivities.RecoverPasswordQuestionActivity
import com.example.calculatorvault.ui.myVault.activities.LockModesActivity
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity
import com.example.calculatorvault.utils.SessionManager

/**
 * The settings tab of the vault: change the password, answer the security question to see the
 * password, choose the lock mode (premium), share the app, read the privacy policy and mail
 * customer support. Every row records saveIsUsingApp(true) before it leaves the vault screen.
 */
class SettingsFragment : Fragment() {

    private var sessionManager: SessionManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        sessionManager = SessionManager(requireContext())

        binding.llChangePassword.setOnClickListener {
            sessionManager!!.saveIsUsingApp(true)
            startActivity(Intent(requireActivity(), ChangePasswordActivity::class.java))
        }

        // RecoverPasswordQuestionActivity shows the saved question and, for the right answer, the
        // password; its "go to input password" button comes back here.
        binding.changeSecurityQ.setOnClickListener {
            sessionManager!!.saveIsUsingApp(true)
            startActivity(Intent(requireActivity(), RecoverPasswordQuestionActivity::class.java))
        }

        // Lock modes are a premium feature, as on the vault's change-icon button.
        binding.llSelectModes.setOnClickListener {
            sessionManager!!.saveIsUsingApp(true)
            if (MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM, false)) {
                startActivity(Intent(requireActivity(), LockModesActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), PremiumActivity::class.java))
            }
        }

        // The premium icon of the title bar opens the premium screen.
        binding.ppPro.setOnClickListener {
            sessionManager!!.saveIsUsingApp(true)
            startActivity(Intent(requireActivity(), PremiumActivity::class.java))
        }

        binding.llShare.setOnClickListener {
            leaveApp()
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, appName())
            share.putExtra(Intent.EXTRA_TEXT, STORE_LINK + requireContext().packageName)
            startActivity(Intent.createChooser(share, "Share via"))
        }

        binding.llPrivacyPolicyLink.setOnClickListener {
            leaveApp()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_LINK)))
        }

        binding.customerSupport.setOnClickListener {
            leaveApp()
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
            mail.putExtra(Intent.EXTRA_SUBJECT, appName() + " - Customer Support")
            startActivity(Intent.createChooser(mail, "Send email"))
        }

        return binding.root
    }

    /**
     * Leaving for another app (chooser, browser, mail) is on purpose, so neither the return nor an
     * app-open ad treats it as a fresh start.
     */
    private fun leaveApp() {
        sessionManager!!.saveIsUsingApp(true)
        MyApplication.mInstance.noOpenAd = true
    }

    private fun appName(): String {
        val context = requireContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    companion object {
        private const val STORE_LINK = "https://play.google.com/store/apps/details?id="
        private const val PRIVACY_POLICY_LINK =
            "https://vaultapps.example/calculator-vault-privacy-policy.html"
        private const val SUPPORT_EMAIL = "support@vaultapps.example"
    }
}
