/*
 * Lets the user pick which launcher icon the app shows, then restarts the app under that icon.
 * onCreate inflates the view binding, fills two three-column grids from iconList and proIconList,
 * shows the stored choice in iconImageView and requests a banner ad. Tapping a grid cell calls one
 * changeIconN function. It disables SplashActivity and the other seven activity aliases, enables
 * one alias and schedules restartApp. The click callback then stores the chosen index under key in
 * default SharedPreferences, and setCurrentIcon reads it back on the next visit.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityLockModesBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.IconAdapter
import com.example.calculatorvault.ui.myVault.adapter.ProIconAdapter
import com.example.calculatorvault.utils.SessionManager
import com.google.android.gms.ads.AdSize

/**
 * Maps the two icon grids onto eight launcher aliases. For every branch in iconRV the saved index
 * equals the alias number minus one: regular grid position p enables Alias(p+1) and saves p, and
 * pro grid position p enables Alias(p+7) and saves p+6.
 */
class LockModesActivity : AppCompatActivity() {
    private val c: Context = this@LockModesActivity
    /**
     * Set once in onCreate before anything else reads it. Every later access uses ?. except
     * setContentView, which runs right after inflation.
     */
    private var binding: ActivityLockModesBinding? = null
    /**
     * Created in onCreate; changeIconN and onBackPressed dereference it with !!, so none of them
     * may run before onCreate has assigned it.
     */
    var sessionManager: SessionManager? = null
    /**
     * Preference key under which the selected icon index is stored as a decimal string, written by
     * the grid callbacks and read by setCurrentIcon.
     */
    val key: String="APP_ICON"
    /**
     * Order matters: index i here is the icon for changeIcon(i+1) and Alias(i+1), and the index
     * itself is what gets saved. Its size of six is also hard-coded as the pro offset in
     * setCurrentIcon and in the pro grid callback, so adding an entry means changing those 6s too.
     */
    val iconList = listOf(
        R.drawable.app_icon1,
        R.drawable.app_icon2,
        R.drawable.app_icon3,
        R.drawable.app_icon4,
        R.drawable.app_icon5,
        R.drawable.app_icon6,
    )
    /**
     * Pro icons are stored with an offset of six: index 0 (clock) is saved as "6" and pairs with
     * changeIcon7/Alias7, index 1 (phone) is saved as "7" and pairs with changeIcon8/Alias8.
     */
    val proIconList = listOf(
        R.drawable.app_icon_clock,
        R.drawable.app_icon_phone,
    )

    companion object{
        private const val TAG = "LockModesActivity"
    }
    /**
     * The order inside onCreate matters: the binding must exist before the grids and image are
     * filled, and sessionManager must be set before any grid tap can reach changeIconN.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockModesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        sessionManager = SessionManager(this)
        // Builds the grids before the current icon is drawn; the two steps are independent, since
        // setCurrentIcon reads only preferences and the image view.
        iconRV()
        setCurrentIcon()
        loadAd()
    }
    /**
     * Shows the icon matching the saved index. "404" is the default when nothing has been saved
     * and maps to main_app_icon. Values 6 and up index proIconList after subtracting six, and
     * values below 6 index iconList directly.
     */
    private fun setCurrentIcon() {
        // The default "404" means no icon has been chosen yet, since the grid callbacks only ever
        // write indices they compute from positions.
        val iconIndex = getStringFromPreferences(this, key, "404").toInt()
        try {
            when {
                // Checked first on purpose: 404 is also >= 6, so without this branch it would
                // index proIconList[398].
                iconIndex == 404 -> {
                    binding?.iconImageView?.setImageResource(R.drawable.main_app_icon)

                }
                // Example: a stored "7" gives proIconList[7-6] = proIconList[1], the phone icon.
                iconIndex >= 6 -> {
                    Log.d(TAG, "setCurrentIcon: $iconIndex")
                    binding?.iconImageView?.setImageResource(proIconList[iconIndex-6])
                }
                // Example: a stored "2" (third regular cell) gives iconList[2], app_icon3; a
                // negative value would also land here and throw.
                iconIndex < 6 -> {
                    binding?.iconImageView?.setImageResource(iconList[iconIndex])
                }
            }
        } catch (e: Exception) {
            // Any out-of-range index, such as a stored "9" (proIconList[3]) or "-1", throws
            // IndexOutOfBoundsException and is caught here, so the screen falls back to the
            // default icon instead of crashing.
            binding?.iconImageView?.setImageResource(R.drawable.main_app_icon)

            Log.d(TAG, "setCurrentIconInCrash: $iconIndex")
            e.localizedMessage
        }
    }

    /**
     * Requests a banner ad through the application-wide adsManager only when both the ad container
     * and the shimmer placeholder exist in the binding; the ad unit id comes from the
     * ADMOB_BANNER_V2 string resource.
     */
    private fun loadAd() {
        binding?.adView?.let { adView ->
            binding?.shimmerLayout?.let { shimmerLayout ->
                MyApplication.mInstance.adsManager.showBanner(
                    this@LockModesActivity,
                    AdSize.BANNER,
                    adView,
                    getString(R.string.ADMOB_BANNER_V2),
                    shimmerLayout,
                )
            }
        }
    }

    /**
     * Wires both grids to the alias switchers. Each callback first runs the matching changeIconN,
     * which only posts a delayed restart, so control returns and the index is saved before the
     * scheduled exit.
     */
    private fun iconRV() {
        binding?.let { binding ->
            binding.recyclerView.layoutManager = GridLayoutManager(this@LockModesActivity,3)
            binding.recyclerView.adapter = IconAdapter(this@LockModesActivity, iconList) { position ->
                when(position+1){
                    1-> changeIcon1()
                    2-> changeIcon2()
                    3-> changeIcon3()
                    4-> changeIcon4()
                    5-> changeIcon5()
                    6-> changeIcon6()
                    else->{}
                }
                // Saves the raw position; tapping the third cell saves "2", which setCurrentIcon
                // later shows as iconList[2].
                saveStringToPreferences(this@LockModesActivity,key, position.toString())
            }
        }
        // The pro grid uses the same three-column layout, so its two icons share one row.
        binding?.let { binding ->
            binding.recyclerViewPro.layoutManager = GridLayoutManager(this@LockModesActivity,3)
            // Pro position 0 runs changeIcon7 and position 1 runs changeIcon8; any other position
            // has no branch and changes nothing.
            binding.recyclerViewPro.adapter = ProIconAdapter(this@LockModesActivity, proIconList) { position ->
                when(position+1){
                    1-> changeIcon7()
                    2-> changeIcon8()
                }
                // The +6 offset keeps pro indices apart from the regular ones: position 0 is saved
                // as "6" and position 1 as "7", matching the subtraction in setCurrentIcon.
                saveStringToPreferences(this@LockModesActivity,key, (position+6).toString())
            }
        }
    }
    /**
     * The view argument is ignored; going through onBackPressed means the session flag below is
     * saved on this path too.
     */
    fun onClick(view: View) {
        onBackPressed()
    }

    // Schedules a relaunch of the splash screen and kills the process so the new launcher alias takes effect
    private fun restartApp() {
        val mContext: Context = this
        // The task runs on the main thread 3000 ms after the call, so the activity and the Toast
        // shown by the calling changeIconN stay visible until then.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            finish()
            // SplashActivity itself is disabled now; the launcher entry is the enabled alias.
            val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)!!
            // NEW_TASK is needed because the intent is fired later by the alarm rather than from
            // an activity. Combined with CLEAR_TASK it starts a fresh task, and NO_HISTORY keeps
            // the relaunched screen off the back stack once the user leaves it.
            mStartActivity.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Fixed request code: with FLAG_CANCEL_CURRENT, any existing PendingIntent matching
            // this code and intent is cancelled before the new one is made.
            val mPendingIntentId = 123456
            // FLAG_IMMUTABLE satisfies the explicit mutability flag that Android 12 and later
            // require for PendingIntents.
            val pendingIntent = PendingIntent.getActivity(
                mContext, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            val mgr = getSystemService(ALARM_SERVICE) as AlarmManager
            // Kotlin's indexed-set operator calls AlarmManager.set(RTC, trigger, pendingIntent);
            // the trigger is 100 ms from now in wall-clock time, so the launch fires just after
            // the process has exited.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent
            // Ends the whole process; the relaunch then comes only from the alarm scheduled above.
            System.exit(0)
        }, 3000)
    }

    /**
     * Records the using-app flag through SessionManager before the default back handling closes
     * the screen; the !! requires onCreate to have run.
     */
    override fun onBackPressed() {
        sessionManager!!.saveIsUsingApp(true)
        super.onBackPressed()
    }

    /**
     * Writes to the same default SharedPreferences file that getStringFromPreferences reads, so
     * both halves of the icon index agree.
     */
    private fun saveStringToPreferences(context: Context, key: String, value: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // well before the 3000 ms delayed exit in restartApp runs.
        editor.apply()
    }

    /**
     * Returns defaultValue when the key is missing; the elvis operator also covers a stored null,
     * so callers always get a non-null string.
     */
    private fun getStringFromPreferences(context: Context, key: String, defaultValue: String): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Leaves exactly one launcher entry enabled: SplashActivity and every other alias are disabled
     * first, then Alias1 is enabled last. Each changeIconN repeats the full list, so a new alias
     * must be disabled in all eight functions and needs a function of its own. DONT_KILL_APP keeps
     * the process running so the Toast and the delayed restart still happen; restartApp ends the
     * process later.
     */
    private fun changeIcon1(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        // Every icon choice, regular or pro, passes false here.
        sessionManager!!.saveAppNativeMode(false)
        // Result code 1 reaches the calling activity when restartApp finishes this one.
        setResult(1)
        // Returns at once; the process exit and relaunch happen 3000 ms later.
        restartApp()
    }

    /**
     * Same sequence as changeIcon1, with Alias2 as the single entry left enabled; reached from
     * regular grid position 1, which saves index "1".
     */
    private fun changeIcon2(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }
    /**
     * Same sequence with Alias3 enabled last; reached from regular grid position 2, which saves
     * index "2" and shows app_icon3.
     */
    private fun changeIcon3(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }
    /**
     * Same sequence with Alias4 enabled last; reached from regular grid position 3, which saves
     * index "3".
     */
    private fun changeIcon4(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }
    /**
     * Same sequence with Alias5 enabled last; reached from regular grid position 4, which saves
     * index "4".
     */
    private fun changeIcon5(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }
    /**
     * Same sequence with Alias6 enabled last; reached from the last regular grid position 5, which
     * saves index "5".
     */
    private fun changeIcon6(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }

    /**
     * Same sequence with Alias7 enabled last; the first of the two pro entries, reached from pro
     * grid position 0, which saves index "6" and later shows the clock icon.
     */
    private fun changeIcon7(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        // Enabled only after SplashActivity and the seven other aliases are disabled, so Alias7
        // ends up as the single launcher entry.
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        setResult(1)
        restartApp()
    }
    /**
     * Same sequence with Alias8 enabled last; reached from pro grid position 1, which saves index
     * "7" and later shows the phone icon.
     */
    private fun changeIcon8(){
        val packageManager: PackageManager = packageManager
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.ui.calculatorActivities.SplashActivity"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias1"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias2"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias3"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias4"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias5"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias6"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias7"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        // Enabled only after the other entries are disabled, matching the order used by the other
        // changeIconN functions.
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.example.calculatorvault.SplashActivityAlias8"
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        @Suppress("DEPRECATION")
        Toast.makeText(this, "Calculator Mode Activated!", Toast.LENGTH_LONG).show()
        sessionManager!!.saveAppNativeMode(false)
        // Like every changeIconN, result code 1 is set before restartApp so it is already in place
        // when the delayed finish runs.
        setResult(1)
        restartApp()
    }
}
