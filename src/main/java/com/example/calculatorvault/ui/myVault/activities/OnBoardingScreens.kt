/*
 * Drives an onboarding pager with previous and next buttons, a dots indicator and a banner ad.
 * onCreate inflates the binding, gives the pager its adapter and dots, wires the buttons, loads
 * the ad, and then listens for page changes. Swipes and button taps both write the shared position
 * field. Pressing next at index 2 opens CreatePasswordActivity.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityOnBoardingScreensBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.calculatorActivities.CreatePasswordActivity
import com.example.calculatorvault.ui.myVault.adapter.MyPagerAdapter
import com.google.android.gms.ads.AdSize

class OnBoardingScreens : AppCompatActivity() {
    private val binding: ActivityOnBoardingScreensBinding by lazy {
        ActivityOnBoardingScreensBinding.inflate(layoutInflater)
    }
    /**
     * Current page index. Button taps change it, and so does onPageSelected. The button handlers
     * only act on values 0, 1 and 2.
     */
    var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.dotsIndicator.setViewPager(binding.viewPager)

        changePosition()

        loadAd()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(selectedPosition: Int) {
                // Keeps position in step after a swipe, so the next button tap moves from the page
                // on screen rather than from a stale index.
                position = selectedPosition
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun changePosition() {


        binding.previousBtn.setOnClickListener {
            // Position 0 matches no branch, so previous does nothing on the first page. For
            // example, starting at 2, two taps lead to 1 and then 0.
            when (position) {
                1 -> {
                    position--
                    binding.viewPager.setCurrentItem(position, true)

                }

                2 -> {
                    position--
                    binding.viewPager.setCurrentItem(position, true)

                }

            }
        }

        binding.nextBtn.setOnClickListener {
            when (position) {
                0 -> {
                    position++
                    binding.viewPager.setCurrentItem(position, true)

                }

                1 -> {
                    position++
                    binding.viewPager.setCurrentItem(position, true)

                }

                // At index 2 the next button leaves onboarding. finish() removes this screen, so
                // back does not return to it.
                2 -> {
                    startActivity(Intent(this,CreatePasswordActivity::class.java))
                    finish()

                }

            }
        }


    }

    /**
     * Asks the application's shared ads manager for a large banner in adView, with the ad unit id
     * read from string resources.
     */
    private fun loadAd() {
        MyApplication.mInstance.adsManager.showBanner(
            this, AdSize.LARGE_BANNER, binding.adView,
            getString(R.string.ADMOB_BANNER_V2),
            binding.shimmerLayout
        )

    }


}
