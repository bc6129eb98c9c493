package com.example.calculatorvault.ui.myVault.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast

import com.example.calculatorvault.R
import com.example.calculatorvault.managers.PreferenceManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.utils.SessionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Rate-us prompt that VaultFragment shows now and then until the user has rated. Four or five
 * stars open the app's store page and record rateUsKey, so the prompt stops; fewer stars only
 * thank the user.
 */
class RatingBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rating_bottom_sheet, container, false)

        val ratingBar: RatingBar = view.findViewById<RatingBar>(R.id.rating_bar)!!
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            // Only a star the user tapped counts.
            if (fromUser) {
                if (rating >= 4.0f) {
                    openAppStore()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.thanks_message), Toast.LENGTH_SHORT)
                        .show()
                }
                dismiss()
            }
        }

        return view
    }

    /**
     * The store app's page when a store is installed, otherwise the same page in the browser.
     */
    private fun openAppStore() {
        val packageName = requireContext().packageName
        // Leaving for the store is on purpose, so the return is not a fresh start.
        SessionManager(requireContext()).saveIsUsingApp(true)
        MyApplication.mInstance.noOpenAd = true
        try {
            startActivity(storeIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
        MyApplication.mInstance.preferenceManager.put(PreferenceManager.Key.rateUsKey, true)
    }

    private fun storeIntent(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The store page opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
