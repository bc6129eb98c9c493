/*
 * Shows the third onboarding slide by inflating one fixed layout. It reads no arguments and keeps
 * no state, so the framework can recreate it with the no-argument constructor.
 */
package com.example.calculatorvault.ui.myVault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.calculatorvault.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Third onboarding slide. Built with no arguments by MyPagerAdapter.
 */
class OnBoardingThirdFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_on_boarding_third, container, false)
    }
}
