/*
 * Shows a bottom sheet inflated from fragment_bottom_sheet whose confirm-to-exit text finishes the
 * host activity instead of only dismissing the sheet. The click listener is set in onCreateView,
 * so it exists only once the sheet's view is created. If the sheet is detached from its activity,
 * activity is null and a tap does nothing.
 */
package com.example.calculatorvault.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.example.calculatorvault.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackPressBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)

        val exitButton = view.findViewById<TextView>(R.id.confirm_to_exit)
        val holderAds = view.findViewById<FrameLayout>(R.id.ad_frame)
        val shimmerLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)


        exitButton.setOnClickListener {
            activity?.finish()
        }

        return view
    }


}
