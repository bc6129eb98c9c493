/*
 * Gives a ViewPager three onboarding pages, building the first, second or third onboarding
 * fragment for positions 0, 1 and 2. FragmentPagerAdapter keeps the fragments it creates and calls
 * getItem only for a position that has none yet.
 */
package com.example.calculatorvault.ui.myVault.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.calculatorvault.ui.myVault.fragments.OnBoardingFirstFragment
import com.example.calculatorvault.ui.myVault.fragments.OnBoardingSecondFragment
import com.example.calculatorvault.ui.myVault.fragments.OnBoardingThirdFragment

class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // Any position outside 0..2 throws, and getCount keeps the pager inside that range.
        return when (position) {
            0 -> OnBoardingFirstFragment()
            1 -> OnBoardingSecondFragment()
            2 -> OnBoardingThirdFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getCount(): Int {
        // This count must match the branches in getItem.
        return 3 // Number of slides
    }
}
