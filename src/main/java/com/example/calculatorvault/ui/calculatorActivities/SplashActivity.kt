/*
 * Shows a splash layout, then after a delay opens exactly one next screen based on flags read from
 * SessionManager. The checks run in a fixed order: native mode opens the dial pad, then a first
 * attempt opens onboarding, then a logged-in session opens the calculator, and otherwise the
 * presence of a stored password chooses between creating one and answering the security question.
 * The pending route is cancelled in onDestroy, so closing the splash early opens nothing.
 */
package com.example.calculatorvault.ui.calculatorActivities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.example.calculatorvault.databinding.ActivitySplashBinding
import com.example.calculatorvault.ui.myVault.activities.DialPadActivity
import com.example.calculatorvault.ui.myVault.activities.OnBoardingScreens
import com.example.calculatorvault.utils.SessionManager

class SplashActivity : AppCompatActivity() {
    val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var sessionManager: SessionManager? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single Runnable instance so onDestroy removes exactly the callback that onCreate
     * posted.
     */
    private val openNext = Runnable { openNextActivity() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        sessionManager=SessionManager(this)

        // Routing waits 6000 ms on the main looper before choosing the next screen, unless the
        // splash is closed first.
        handler.postDelayed(openNext, 6000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openNext)
        super.onDestroy()
    }

    private fun openNextActivity() {

        // Native mode takes priority over every other flag, so onboarding and the password checks
        // are skipped entirely in that mode.
        if (sessionManager!!.appNativeMode )
        {

        startActivity(Intent(this, DialPadActivity::class.java))
            finish()
        }
        else
        {
            if(sessionManager!!.firstAttempt)
            {
                startActivity(Intent(this, OnBoardingScreens::class.java))
                // The first-attempt flag is cleared right after onboarding is launched, so the
                // next splash goes on to the login and password checks.
                sessionManager!!.saveFirstAttempt(false)
            }
            else{
                if (sessionManager!!.checkLogin())
                {
                    startActivity(Intent(this, CalculatorActivity::class.java))
                    
                }
                else
                {
                    if (sessionManager!!.password == null)
                    {
                        startActivity(Intent(this, CreatePasswordActivity::class.java))
                    }
                    else
                    {
                        startActivity(Intent(this, SecurityQuestionActivity::class.java))
                    }
                }
            }
            // This finish covers every branch of the non-native path, so the splash never stays on
            // the back stack behind the screen it opened.
            finish()
        }

    }
}
