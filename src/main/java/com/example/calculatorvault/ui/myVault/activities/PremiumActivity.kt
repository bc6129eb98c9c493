/*
 * Shows a premium purchase screen whose product, button label and price text all depend on the
 * shared flag MyApplication.fromCard50Percent. onCreate asks billingManagerV5 to load details for
 * the chosen SKU, fills the price text at once and again after 1.5 s, reveals the close button
 * after 3.5 s, and keeps shaking the purchase button. Tapping the button reads the flag again and
 * starts billingManagerV5.subscription for the matching SKU. The flag is reset to false in
 * onDestroy. The policy, terms and cancel links set noOpenAd before opening a browser.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityPremiumBinding
import com.example.calculatorvault.managers.Constants
import com.example.calculatorvault.myApplication.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumActivity : BaseActivity() {
    lateinit var binding: ActivityPremiumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        // The flag selects both the SKU and the price constants; the click listener and setPrice
        // read it again later, so it must not change while this screen is open or the label and
        // the purchased product could differ.
        if (MyApplication.fromCard50Percent) {
            MyApplication.mInstance.billingManagerV5.oneTimePurchaseDetails(
                Constants.ITEM_SKU_50_OFF,
                Constants.discount50Price
            )
            binding.premiumBtn.text = "Claim Now"
        } else {
            MyApplication.mInstance.billingManagerV5.oneTimePurchaseDetails(
                Constants.ITEM_SKU_PRO_USER_SUB,
                Constants.oneTimeProductPremiumPrice,
                Constants.afterDiscount
            )
            binding.premiumBtn.text = "Start Now"
        }

        // Keeps an explicit reference to the activity so the lambdas below call its members
        // through it.
        val that = this
        Handler(Looper.getMainLooper()).postDelayed({
            that.binding.btnCross.visibility = View.VISIBLE
        }, 3500L)
        // Re-reads the Constants price fields 1.5 s after start, switching to Main because
        // setPrice writes to a view.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1500L)
            withContext(Dispatchers.Main) {
                setPrice()
            }
        }
        binding.premiumBtn.setOnClickListener {
            if (MyApplication.fromCard50Percent) {
                MyApplication.mInstance.billingManagerV5.subscription(
                    that,
                    Constants.ITEM_SKU_50_OFF
                )
            } else {
                MyApplication.mInstance.billingManagerV5.subscription(
                    that,
                    Constants.ITEM_SKU_PRO_USER_SUB
                )
            }
        }
        binding.btnCross.setOnClickListener {
            that.finish()
        }
        binding.howToCancel.setOnClickListener {
            that.showCancelSub()
        }
        binding.privacyPolicy.setOnClickListener {
            that.privacyPolicy()
        }
        binding.termsOfServices.setOnClickListener {
            that.termsOfService()
        }
        onShakeImage()
        setPrice()
    }

    fun setPrice() {
        try {
            // With the flag off, a non-empty afterDiscount gives the introductory price followed
            // by afterDiscount per week. An empty afterDiscount gives "Get Premium in " plus the
            // premium price plus "/weeks".
            if (MyApplication.fromCard50Percent)
                binding.cont.text = "Get 50% off in just " + Constants.discount50Price + "/week"
            else {
                if (Constants.afterDiscount.isNotEmpty())
                    binding.cont.text =
                        Constants.oneTimeProductPremiumPrice + " trail for 3 days then " + Constants.afterDiscount + "/week"
                else
                    binding.cont.text =
                        "Get Premium in " + Constants.oneTimeProductPremiumPrice + "/weeks"
            }

        } catch (e: Exception) {
            // Any failure while building the text is only logged, and the previous label stays.
            Log.d("PRO_ACTIVITY", "ERROR : ${e.localizedMessage}")
        }
    }

    private fun onShakeImage() {
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
        binding.premiumBtn.startAnimation(animation)
        // Repeat the shake every two seconds while the activity is alive
        lifecycleScope.launch {
            delay(2000)
            // This loop never exits by itself; it stops only when lifecycleScope is cancelled as
            // the activity is destroyed.
            while (true) {
                withContext(Dispatchers.Main) {
                    val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                    binding.premiumBtn.startAnimation(animation)
                }
                delay(2000)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag, so the next opening shows the regular offer unless a caller sets
        // it again.
        MyApplication.fromCard50Percent = false
    }

    override fun onBackPressed() {
        // Records through sessionManager that the app is in use before the default back handling
        // runs.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }

    private fun privacyPolicy() {
        // Set before leaving for the browser; termsOfService and showCancelSub do the same.
        MyApplication.mInstance.noOpenAd = true
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vaultapps.example/calculator-vault-privacy-policy.html")
            )
        )
    }

    private fun termsOfService() {
        MyApplication.mInstance.noOpenAd = true
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vaultapps.example/calculator-vault-privacy-policy.html")
            )
        )
    }

    private fun showCancelSub() {
        val url = getString(R.string.cancel_subscription_url)
        // If the string resource is not a valid URL, the tap does nothing and noOpenAd stays
        // unchanged.
        if (URLUtil.isValidUrl(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            MyApplication.mInstance.noOpenAd = true
            startActivity(intent)
        }
    }
}
