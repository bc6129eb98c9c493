package com.example.calculatorvault.ui.myVault.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityDialPadBinding
import com.example.calculatorvault.utils.SessionManager

/**
 * Phone dial-pad disguise, shown from a long press on the calculator title and at start in native
 * mode. Typing the saved password and pressing Call opens the vault the way "=" does on the
 * calculator; any other number is handed to the phone's dialer.
 */
class DialPadActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDialPadBinding
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dial_pad)
        sessionManager = SessionManager(this)

        // Each key appends its own label, so "*" and "#" are typed as shown.
        val keys: List<TextView> = listOf(
            binding.btn0, binding.btn1, binding.btn2, binding.btn3, binding.btn4,
            binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9,
            binding.btnStar, binding.btnHash
        )
        for (key in keys) {
            key.setOnClickListener {
                binding.tvNumber.append(key.text)
            }
        }

        binding.btnBackspace.setOnClickListener {
            val number = binding.tvNumber.text.toString()
            if (number.isNotEmpty()) {
                binding.tvNumber.text = number.substring(0, number.length - 1)
            }
        }

        binding.btnCall.setOnClickListener {
            call(binding.tvNumber.text.toString())
        }
    }

    private fun call(number: String) {
        if (number.isEmpty()) {
            return
        }
        if (number == sessionManager.password) {
            binding.tvNumber.text = null
            startActivity(Intent(this, MainVaultActivity::class.java))
            // As on the calculator: the disguise leaves the task and recents, so Back from the
            // vault cannot return to it.
            finishAffinity()
            finishAndRemoveTask()
        } else {
            // Uri.encode keeps "#" from being read as a fragment of the tel: URI.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
        }
    }
}
