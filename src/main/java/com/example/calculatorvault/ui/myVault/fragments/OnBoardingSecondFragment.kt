package com.example.calculatorvault.ui.myVault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.calculatorvault.R

/**
 * Second onboarding slide: tells what the vault hides. Built with no arguments by MyPagerAdapter.
 */
class OnBoardingSecondFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_on_boarding_second, container, false)
    }
}
