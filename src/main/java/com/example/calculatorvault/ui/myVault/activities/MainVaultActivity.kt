/*
 * Hosts the vault's four bottom-navigation tabs (vault, contacts, notes, settings), sends the
 * results of pickers and capture screens to a folder-choice sheet, and sets up ad consent and
 * banners. onCreate must run initComponents, which builds the nav view, handler and fragment
 * instances, before loadHomeFragment. loadHomeFragment checks the menu item for navItemIndex and
 * posts a replace transaction tagged CURRENT_TAG. The tab index and tag live in the companion, so
 * they are shared process-wide and outlive a recreated activity; so do the last captured path and
 * Uri, which are also written to the saved-state bundle. Ads wait for consent: showConsent and its
 * callback can each trigger a one-time SDK initialisation, and that initialisation then loads the
 * banner.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityMainVaultBinding
import com.example.calculatorvault.managers.GoogleMobileAdsConsentManager
import com.example.calculatorvault.managers.PreferenceManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.fragments.ContactsFragment
import com.example.calculatorvault.ui.myVault.fragments.NotesFragment
import com.example.calculatorvault.ui.myVault.fragments.SettingsFragment
import com.example.calculatorvault.ui.myVault.fragments.VaultFragment
import com.example.calculatorvault.utils.Listeners.Listener
import com.example.calculatorvault.utils.ShowBottomSheet
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaiselrahman.filepicker.model.MediaFile
import com.nabinbhandari.android.permissions.PermissionHandler

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainVaultActivity : BaseActivity(), Listener {
    var context : Context? = this@MainVaultActivity
    var activity : Activity = this@MainVaultActivity
    /**
     * When true, pressing back on any tab but the vault returns to the vault tab instead of
     * starting the exit countdown.
     */
    private var shouldLoadHomeFragOnBackPress : Boolean = true
    private val binding by lazy { ActivityMainVaultBinding.inflate(layoutInflater) }
    private var bottomNavigationView: BottomNavigationView? = null
    
    /**
     * Created in initComponents; both fragment loaders post their transactions here, so their !!
     * needs initComponents to have run first.
     */
    private var mHandler: Handler? = null
    
    /**
     * Time of the last back press that reached the exit check; 0 means no press yet.
     */
    private var backPressedTime: Long = 0
    private val doubleBackPressInterval: Int = 2000
    
    /**
     * One instance per tab, created once in initComponents and reused by getHomeFragment, so
     * switching tabs replaces the container with the same objects.
     */
    lateinit var vaultFragment: VaultFragment
    var contactsFragment: ContactsFragment? = null
    var notesFragment: NotesFragment? = null
    var settingsFragment: SettingsFragment? = null

    /**
     * Instance-level view of the companion value, so the path is shared by all instances and kept
     * across activity recreation within one process.
     */
    var lastCapturedFile: String?
        get() = Companion.lastCapturedFile
        set(value) {
            Companion.lastCapturedFile = value
        }

    var lastCapturedUri: Uri?
        get() = Companion.lastCapturedUri
        set(value) {
            Companion.lastCapturedUri = value
        }

    companion object {

        const val TAG_VAULT = "tag_vault"
        const val TAG_CONTACTS = "tag_contacts"
        const val TAG_NOTES = "tag_notes"
        const val TAG_SETTINGS = "tag_settings"
        /**
         * Shared by every instance and kept while the process lives; always set together with
         * navItemIndex so the tag matches the shown fragment.
         */
        var CURRENT_TAG = TAG_VAULT

        // index to identify current nav menu item
        var navItemIndex = 0
        private const val TAG = "MainActivity"

        /**
         * Read by the video-capture result branch instead of the result Intent.
         */
        var capturedVideoUri : Uri? = null
        @JvmField
        var IS_FIRST_TIME = true
        @JvmField
        var ELEVEN_PERMISSION = true
        const val REQUEST_FOR_MODE = 888

        /**
         * Backing storage for the instance properties above; the bundle in onSaveInstanceState
         * covers the case where the process itself is killed.
         */
        var lastCapturedFile: String? = null
        var lastCapturedUri: Uri? = null


    }

    /**
     * The order matters: the binding must be set before openPremiumActivity may hide the ad frame,
     * and initComponents must come before loadHomeFragment, which dereferences the nav view, the
     * handler and the lateinit vaultFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        openPremiumActivity()

        initComponents()
        loadHomeFragment()
        creatFolder()
        showConsent()

    }
    var connectionCounter : Int = 0
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Replacing the fragment again on every resume keeps the vault tab fresh after returning from
     * pickers or settings screens; other tabs are left as they are.
     */
    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        if (navItemIndex == 0) {
            loadHomeFragment()
        }
    }

    /**
     * Non-premium users get the premium screen launched on top at every creation; premium users
     * have the banner container hidden, and nothing else is done with ads.
     */
    private fun openPremiumActivity(){
        if (!MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM,false)){
        startActivity(Intent(this, PremiumActivity::class.java))
        }
        else{
            binding.adFrame.visibility = View.GONE
        }
    }

    private fun creatFolder() {
        // The folder sits under app-private internal storage, e.g.
        // "<filesDir>/.CalculatorVault/Secure Folder"; mkdirs creates both levels at once, and its
        // boolean result is not checked.
        val rootPath = context!!.filesDir.absolutePath+"/.CalculatorVault/Secure Folder"

        var storageDir = File(rootPath)

            try {
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
    }

    private fun loadAd() {
        // Called only from the SDK init callback, so no banner request is made before consent
        // allows ads.
        MyApplication.mInstance.adsManager.showCollapsableBanner(this@MainVaultActivity,binding.adFrame,binding.shimmerLayout)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }

    /**
     * Does nothing below Android 11. Without all-files access it opens the settings screen for
     * that access with request code 2296; once access is granted, it hands the remaining runtime
     * permissions to the app's PermissionHandler utility.
     */
    private fun checkForThePermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android is 11 (R) or above

            if (!Environment.isExternalStorageManager()) {
                //Manage External Storage Permission is not granted, ask for the permission
                try {
                    sessionManager.saveIsUsingApp(true)
                    IS_FIRST_TIME = true
                    // The package Uri makes the settings screen open on this app's entry instead
                    // of the full app list.
                    val uri = Uri.parse("package:${applicationContext.packageName}")
                    val getpermission =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    getpermission.addCategory(Intent.CATEGORY_DEFAULT)
                    // Add Uri to request permission only for this App
                    getpermission.data = uri
                    startActivityForResult(getpermission, 2296)
                } catch (ex: java.lang.Exception) {
                    sessionManager.saveIsUsingApp(true)
                    IS_FIRST_TIME = true
                    //If no luck, below intent will open the generic settings
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    // Fallback reached when the per-app screen cannot be launched; the same
                    // request code brings the result to the same branch of onActivityResult.
                    startActivityForResult(intent, 2296)
                }
            } else {
                //Manage External Storage Permission is already granted
                sessionManager.saveIsUsingApp(true)
                IS_FIRST_TIME = true
                // ELEVEN_PERMISSION becomes true only in the onGranted callback, not when the
                // request is made.
                com.example.calculatorvault.utils.PermissionHandler.checkForThePermissions(activity,
                    object : PermissionHandler() {
                    override fun onGranted() {
                        // permission is granted
                        ELEVEN_PERMISSION = true
                        Log.d(TAG, "onGranted: Permissions Granter!")
                    }
                })
            }

        }
    }


    private fun initComponents() {
        Log.d(TAG, "initComponents: ")
        bottomNavigationView = findViewById(R.id.main_bottom_nav)
        mHandler = Handler()
        // Each tab shows its fragment; the menu order is the navItemIndex order.
        bottomNavigationView!!.setOnItemSelectedListener { item ->
            navItemIndex = when (item.itemId) {
                R.id.nav_contacts -> 1
                R.id.nav_notes -> 2
                R.id.nav_settings -> 3
                else -> 0
            }
            // Example: nav_notes maps to index 2, which picks TAG_NOTES here and notesFragment in
            // getHomeFragment.
            CURRENT_TAG = arrayOf(TAG_VAULT, TAG_CONTACTS, TAG_NOTES, TAG_SETTINGS)[navItemIndex]
            loadHomeFragment()
            true
        }

            // Built after the listener is set but before any transaction runs, since the posted
            // runnables read these fields later.
            vaultFragment = VaultFragment()
            contactsFragment = ContactsFragment()
            notesFragment = NotesFragment()
            settingsFragment = SettingsFragment()


    }

    /***
     * Loads home fragment
     */
    private fun loadHomeFragment() {
        // The nav item is checked right away, while the fragment swap waits in the handler queue
        // and runs after the current callback (onCreate, onResume or the selection listener)
        // returns.
        Log.d(TAG, "loadHomeFragment: ")
        // selecting appropriate nav menu item
        selectNavMenu()

        val mPendingRunnable = Runnable {
            // update the main content by replacing fragments
            val fragment = getHomeFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // getHomeFragment can return null for the nullable tabs; then the transaction has no
            // replace, and the container keeps its current fragment.
            if (fragment != null) {
                fragmentTransaction.replace(R.id.main_frame, fragment, CURRENT_TAG)
            }
            // Allowing state loss lets the commit go through even if it runs after the state was
            // saved; a lost vault-tab swap is redone by the next onResume.
            fragmentTransaction.commitAllowingStateLoss()
        }

        mHandler!!.post(mPendingRunnable)

        invalidateOptionsMenu()
    }

    /**
     * Same posted transaction as loadHomeFragment but fixed to settings; index and tag are set
     * first so selectNavMenu checks the settings item and the fragment gets TAG_SETTINGS.
     */
    public fun loadSettingFragment(){
        Log.d(TAG, "loadHomeFragment: ")
        navItemIndex = 3
        CURRENT_TAG = TAG_SETTINGS
        // selecting appropriate nav menu item
        selectNavMenu()

        val mPendingRunnable = Runnable {
            // update the main content by replacing fragments
            val fragment = settingsFragment
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            fragmentTransaction.replace(R.id.main_frame, fragment!!, CURRENT_TAG)
            fragmentTransaction.commitAllowingStateLoss()
        }

        mHandler!!.post(mPendingRunnable)

        shouldLoadHomeFragOnBackPress = true

        invalidateOptionsMenu()
    }

    private fun selectNavMenu() {
        Log.d(TAG, "selectNavMenu: $navItemIndex $CURRENT_TAG")
        // getItem uses the menu position, so indices 0 to 3 must match the menu order; any other
        // index throws.
        bottomNavigationView!!.menu.getItem(navItemIndex).isChecked = true
    }

    /**
     * Maps the companion index to the cached tab instance; an unexpected index gets a fresh
     * VaultFragment that is not kept.
     */
    private fun getHomeFragment(): Fragment? {
        return when (navItemIndex) {
            0 -> vaultFragment
            1 -> contactsFragment
            2 -> notesFragment
            3 -> settingsFragment
            else -> VaultFragment()
        }
    }

    override fun onBackPressed() {

        // The first back press from another tab only switches to the vault tab; it does not count
        // toward exiting.
        if (shouldLoadHomeFragOnBackPress) {
            // checking if user is on other navigation menu
            // rather than home
            if (navItemIndex != 0) {
                navItemIndex = 0
                CURRENT_TAG = TAG_VAULT
                loadHomeFragment()
                return
            }
        }

        sessionManager.saveIsUsingApp(true)
        IS_FIRST_TIME = true
        ELEVEN_PERMISSION = false
        // Two presses within 2000 ms exit. Example: a press at 10,000 ms stores that time; a
        // second at 11,500 passes because 12,000 > 11,500, but one at 12,500 shows the toast
        // again. With the initial value 0, the first press always shows the toast.
        if (backPressedTime + doubleBackPressInterval > System.currentTimeMillis()) {
            super.onBackPressed()
            // finishAffinity closes the other activities of this task, and exitProcess then ends
            // the process, so the static companion state starts fresh on the next launch.
            finishAffinity()
            exitProcess(0)
        } else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
        backPressedTime = System.currentTimeMillis()
    }

    /**
     * The flags are reset for every result before the request code picks a branch, including codes
     * that match nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        IS_FIRST_TIME = true
        ELEVEN_PERMISSION = false
        sessionManager.saveIsUsingApp(true)

        if (requestCode == VaultFragment.CAMERA_VIDEO_REQUEST) {
            Log.d(TAG, "onActivityResult1: " + VaultFragment.CAMERA_VIDEO_REQUEST)
            if (resultCode == RESULT_OK) {
                Log.d(TAG, "onActivityResult1: -1")
                // The video branch reads the companion capturedVideoUri rather than data, so it
                // must be set before the capture is launched.
                if (capturedVideoUri != null) {
                    Log.d(TAG, "onActivityResult1: $capturedVideoUri")
                    if (bottomNavigationView != null) {
                        ShowBottomSheet.showChooseFolderDialog(activity, bottomNavigationView!!,capturedVideoUri!!, "video")
                    }
                } else {
                    Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                }
            }
        }
        else if (requestCode == ShowBottomSheet.DOCUMENTS_REQUEST){

            if (resultCode == RESULT_OK && data != null) {
                // The path may come back null when the Uri cannot be turned into a file path; it
                // is still passed on as the "document" type.
                val uri = data.data
                Log.d(TAG, "onActivityResult: FILES URI is $uri")
                DocumentFile.fromSingleUri(this, uri!!)
                val path = getFilePathFromDocumentUri(this, uri)
                Log.d(TAG, "onActivityResult: FILES IS$path")

                if (bottomNavigationView != null) {
                    ShowBottomSheet.showChooseFolderDialog(activity, bottomNavigationView!!, path, "document")
                }
            }
        }
        else if (requestCode == ShowBottomSheet.OTHERS_FILES_REQUEST){
            if (resultCode == RESULT_OK) {
                // The picker returns its selection in the "MEDIA_FILES" extra; only the first
                // entry is used, and an empty list does nothing.
                val list: ArrayList<MediaFile> =
                    data!!.getParcelableArrayListExtra("MEDIA_FILES")!!
                if (list.size > 0) {
                    val pickedFilePath = list[0].path
                    if (pickedFilePath != null) {
                        if (bottomNavigationView != null) {
                            ShowBottomSheet.showChooseFolderDialog(activity, bottomNavigationView!!,pickedFilePath, "other")
                        }

                    } else {
                        Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
        else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Request code 1 uses the stored capture path, which onRestoreInstanceState brings
                // back if the process was killed while the camera was open.
                if (lastCapturedFile != null) {
                    if (bottomNavigationView != null){
                        ShowBottomSheet.showChooseFolderDialog(activity, bottomNavigationView!!,lastCapturedFile!!,"video")
                    }
                } else {
                    Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (requestCode == 2296) {
            sessionManager.saveIsUsingApp(true)
            IS_FIRST_TIME = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //Android is 11 (R) or above
                if (Environment.isExternalStorageManager()) {
                    //Manage External Storage Permission is granted by the user
                    Log.d(TAG, "onActivityResult: Manage Storage Permission given!!!")
                    IS_FIRST_TIME = true
                    // With access now granted, this call takes its other branch and asks for the
                    // runtime permissions.
                    checkForThePermissions()
                } else {
                    //Manage External Storage Permission is denied
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        else {
            // Any other request code with an OK result is treated as a single picked Uri from the
            // result Intent.
            if (resultCode == RESULT_OK) {
                val file_uri = data!!.data
                if (file_uri != null) {
                    if (bottomNavigationView != null) {
                        ShowBottomSheet.showChooseFolderDialog(activity, bottomNavigationView!!,file_uri)

                    }
                } else {
                    Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Cleared after every result, matched or not.
        MyApplication.mInstance.interShowing = false
    }

    /**
     * Turns a document-provider Uri into a file path by querying the DATA column. Returns null for
     * Uris that are not document Uris, when no row matches, or when the query throws.
     */
    private fun getFilePathFromDocumentUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId: String = DocumentsContract.getDocumentId(uri)!!
            // Document ids have the form "type:id", e.g. "image:42" gives split[0]="image" and
            // split[1]="42". A download's id may be the plain number, with no colon.
            val split: Array<String> = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty()}.toTypedArray()
            val type: String = split[0]
            val docUri: Uri?
            docUri = if ("com.android.externalstorage.documents" == uri.authority) {
                // "primary:Download/a.pdf" is the file's path in shared storage, not a row id.
                if ("primary" == type) return Environment.getExternalStorageDirectory().path + "/" + documentId.substringAfter(':')
                MediaStore.Files.getContentUri("external")
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                Uri.parse("content://downloads/public_downloads")
            } else if ("com.android.providers.media.documents" == uri.authority) {
                MediaStore.Files.getContentUri("external")
            } else {
                // For any other authority docUri stays null; the !! below then throws inside the
                // try, and the method returns null.
                null
            }
            val selectionArgs = arrayOf(documentId.substringAfter(':'))
            val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
            // The lookup matches the row whose _id equals the part after the colon, or the whole
            // id when it has none.
            val selection = "_id=?"

            try {
                // use closes the cursor; only the first matching row is read.
                context.contentResolver.query(docUri!!, filePathColumn, selection,selectionArgs , null).use { cursor ->
                    filePath = if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        cursor.getString(columnIndex)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return filePath
    }




    /**
     * The companion keeps these values only while the process lives, so they are also put in the
     * bundle to survive process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("PATH",lastCapturedFile)
        outState.putParcelable("URI", lastCapturedUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)


        val tempPathValue = savedInstanceState.getString("PATH")
        // The null checks keep the current companion values when the bundle has no entry for them.
        if (tempPathValue != null) {
            lastCapturedFile = tempPathValue
        }

        val tempUriValue = savedInstanceState.getParcelable<Uri>("URI")
        if (tempUriValue != null) {
            lastCapturedUri = tempUriValue
        }

    }

    override fun listen(obj: Any) {

    }
    /**
     * Shows a non-cancelable dialog for about three seconds, then schedules the app's launch
     * Intent and ends the process so that the alarm starts a fresh one.
     */
    private fun restartApp() {
        val mProgressDialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        mProgressDialog.setMessage("Restarting app...")
        mProgressDialog.setCancelable(false)

        // Three seconds with one-second ticks; each tick calls show on the same dialog.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mProgressDialog.show()
            }

            override fun onFinish() {
                // Cancel the progress dialog on finish
                mProgressDialog.cancel()

                // Restart the app
                try {
                    // Each missing piece (context, package manager, launch Intent) ends with its
                    // own log message and no restart.
                    if (context != null) {
                        val pm: PackageManager? = context!!.getPackageManager()
                        if (pm != null) {
                            val mStartActivity = pm
                                .getLaunchIntentForPackage(context!!.getPackageName())
                            if (mStartActivity != null) {
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                val mPendingIntentId = 223344
                                val mPendingIntent = PendingIntent.getActivity(
                                    context, mPendingIntentId, mStartActivity,
                                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                val mgr = context!!
                                    .getSystemService(ALARM_SERVICE) as AlarmManager
                                // Kotlin's indexed assignment calls AlarmManager.set with an RTC
                                // time 100 ms ahead, so the launch fires after the process below
                                // has exited.
                                mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] =
                                    mPendingIntent
                                exitProcess(0)
                            } else {
                                Log.e(
                                    TAG,
                                    "Was not able to restart application, mStartActivity null"
                                )
                            }
                        } else {
                            Log.e(
                                TAG,
                                "Was not able to restart application, PM null"
                            )
                        }
                    } else {
                        Log.e(TAG, "Was not able to restart application, Context null")
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, "Was not able to restart application")
                }
            }
        }.start()
    }


    /**
     * Consent is gathered asynchronously. Ads may start in the callback after the user answers, or
     * at once below when consent from an earlier session already allows requests.
     */
    private fun showConsent() {
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w(TAG, String.format("%s: %s", consentError.errorCode, consentError.message))
            }

            // A consent error is only logged; ads still start if the stored consent state allows
            // them.
            if (googleMobileAdsConsentManager.canRequestAds()){
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired){
                // Rebuilds the options menu so a privacy-options entry can be shown.
                invalidateOptionsMenu()
            }

        }

        // Covers a returning user whose consent is already stored, without waiting for the
        // callback.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    }





    private fun initializeMobileAdsSdk() {
        Log.d(TAG, "initializeMobileAdsSdk: call ")
        // getAndSet lets only the first caller through, so the immediate path and the consent
        // callback together start the SDK at most once per activity instance.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        Log.d(TAG, "initializeMobileAdsSdk: App instance")

        // The banner is requested only from the init completion callback.
        MyApplication.mInstance.adsManager.initSDK(this) {
            Log.d(TAG, "initializeMobileAdsSdk: successful")
            loadAd()
        }

    }

}
