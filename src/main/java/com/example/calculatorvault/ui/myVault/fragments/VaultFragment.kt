/*
 * Shows the vault's home screen: a two-column grid that puts four category tiles (Photos, Files,
 * Audios, Videos), counted from the files stored under "Secure Folder", ahead of the folders read
 * from disk. Around the grid it offers cards for the recycle bin, recent files, settings, icon
 * change and a timed premium offer. Each onResume may first show a rating sheet and then checks
 * storage access, either asking for it or loading the grid through getFolders. The add button's
 * bottom sheet reloads the grid the same way and, through listen, starts video capture once camera
 * permission is held. Folder, recent and recycle bin clicks share one counter, so an interstitial
 * ad is requested on the first such click and on every third after it, while the offer card counts
 * down 42 hours from a first-run time kept in shared preferences.
 */
package com.example.calculatorvault.ui.myVault.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.FragmentVaultBinding
import com.example.calculatorvault.managers.AdsCounter
import com.example.calculatorvault.managers.AnalyticsManager
import com.example.calculatorvault.utils.CheckAddShowing
import com.example.calculatorvault.managers.PreferenceManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.activities.LockModesActivity
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity
import com.example.calculatorvault.ui.myVault.activities.ManageStoragPermissionActivity
import com.example.calculatorvault.ui.myVault.activities.MyFolderDetailActivity
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity
import com.example.calculatorvault.ui.myVault.activities.RecycleBinActivity
import com.example.calculatorvault.ui.myVault.adapter.FoldersAdapter
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.utils.Constants
import com.example.calculatorvault.utils.FileChecker
import com.example.calculatorvault.utils.FilesOperations
import com.example.calculatorvault.utils.Listeners.Listener
import com.example.calculatorvault.utils.PermissionHandler
import com.example.calculatorvault.utils.SessionManager
import com.example.calculatorvault.utils.ShowBottomSheet
import com.example.calculatorvault.utils.ShowPopupMenus
import com.example.calculatorvault.utils.checkInternetConnection
import com.jaiselrahman.filepicker.utils.FilePickerProvider
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the add and remove-ads buttons, as the Listener that the add
 * bottom sheet calls back for camera capture, and as CheckAddShowing, whose onAdShowing does
 * nothing here.
 */
class VaultFragment : Fragment(), View.OnClickListener, Listener, CheckAddShowing {

    /**
     * The grid and the empty-state layout are shown in turn: getFolders and showDeleteMenu make
     * one visible and hide the other, depending on whether any disk folder is listed.
     */
    internal var rv_folders: RecyclerView? = null
    internal var ll_no_folder: LinearLayout? = null
    private var rl_add_data: RelativeLayout? = null
    private var premium_icon: LottieAnimationView? = null
    private var noAds: ImageView? = null
    private var sessionManager: SessionManager? = null
    /**
     * Both are captured once in initComponents. Inside this class the names activity and context
     * resolve to these fields, not to Fragment.getActivity() and getContext(), so they hold
     * whatever was attached when the view was created.
     */
    private var activity: Activity? = null
    private var context: Context? = null
    /**
     * Built in initComponents over the list that foldersList pointed to at that time; getFolders
     * later feeds it through addAll instead of creating a new adapter.
     */
    internal var foldersAdapter: FoldersAdapter? = null

    /**
     * Holds disk folders only, without the category tiles. getFolders clears the list first handed
     * to the adapter and then points this field at the newly loaded list; showDeleteMenu removes
     * from it and uses its size to decide on the empty state.
     */
    private var foldersList: ArrayList<FolderModel>? = ArrayList()
    var clickedItem = 0
    /**
     * Passed to ShowBottomSheet.showDialog when the add button is tapped. It starts at 10 and is
     * replaced by the folder count only when getFolders finds at least one folder.
     */
    private var totalCreatedFolder = 10
    private var myFileViewModel: MyFileViewModel? = null
    /**
     * Holds the files of "Secure Folder" as read by the view model; getFolders sorts each one into
     * exactly one of the four lists below, and their sizes become the tile counts.
     */
    private var myFilesList: List<MyFile> = ArrayList()
    var imageFiles: ArrayList<MyFile> = ArrayList()
    var videoFiles: ArrayList<MyFile> = ArrayList()
    var audioFiles: ArrayList<MyFile> = ArrayList()
    var docFiles: ArrayList<MyFile> = ArrayList()

    /**
     * Holds what the grid shows: the four category tiles followed by the disk folders.
     * showDeleteMenu removes from it by adapter position, so its order has to match the order
     * given to the adapter.
     */
    internal var tempFoldersList: ArrayList<FolderModel> = ArrayList()
    /**
     * Set in initComponents; initProDiscountCard, onShakeImage and the countdown callbacks read
     * them, so initComponents has to run before any of these.
     */
    internal lateinit var cardView: ConstraintLayout
    internal lateinit var remainingTimeTextView: TextView
    /**
     * Assigned in initProDiscountCard from the "InstallationTime" preferences file, which holds
     * the first-run time under a key of the same name.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Kept so onDestroyView can cancel the running countdown; a timer left running would keep
     * writing to the old view's timer text.
     */
    private var countDownTimer: CountDownTimer? = null
    var adData: FolderModel? = null


    /**
     * Shared by the recycle bin, recent and folder clicks. Each click adds one, and an ad is
     * requested when the count reaches 3, after which it drops to 0. Starting at 2, the first
     * click gives 3 and an ad; clicks two and three give 1 and 2 with no ad; the fourth gives 3
     * again.
     */
    private var showInterCounter = 2
    /**
     * Inflated from the fragment's layoutInflater on first access and then reused for the life of
     * this fragment instance, so every onCreateView returns the same root view.
     */
    private val binding: FragmentVaultBinding by lazy {
        FragmentVaultBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The factory's create is called directly, not through a ViewModelProvider store, so each
        // onCreateView gets a fresh MyFileViewModel rather than one kept across configuration
        // changes.
        myFileViewModel = ViewModelProvider.AndroidViewModelFactory(
            requireActivity().application
        ).create(
            MyFileViewModel::class.java
        )

        // Must come before setAnimation and initProDiscountCard, because those use noAds, cardView
        // and remainingTimeTextView, which are looked up here.
        initComponents(binding.root)

        setAnimation()

        // A failure while setting up the offer card is only logged, so the view is still returned.
        try {
            initProDiscountCard()
        } catch (e: Exception) {
            Log.d(TAG, "onResume: PRO Discount Exception: ${e.localizedMessage}")
            e.localizedMessage
        }

        return binding.root

    }

    override fun onDestroyView() {
        // The offer countdown starts again with the next onCreateView.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Runs on every return to the screen: first the rating prompt check, then the storage check,
     * which either reloads the grid through getFolders or sends the user off to grant access.
     */
    override fun onResume() {
        super.onResume()
        try {

            // rateUsKey is set to true by openAppStore; while it is false, AdsCounter.showRateUs
            // decides whether the rating bottom sheet appears on this resume.
            val isRated =
                MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.rateUsKey)

            if (!isRated) {
                if (AdsCounter.showRateUs()) {
                    openRatingBottomSheet()
                } else {
                    Log.d(TAG, "onResume: Not showing yet")
                }
            } else {
                Log.d(TAG, "onResume: check is $isRated")
            }
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "ERROR In Resume : ${e.localizedMessage}")
        }

        // On Android 11 and later the grid loads only with all-files access; without it
        // ManageStoragPermissionActivity is opened and the grid stays as it is until a later
        // resume finds the access granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                getFolders()
            } else {
                //request for the permission
                startActivity(
                    Intent(
                        requireActivity(),
                        ManageStoragPermissionActivity::class.java
                    )
                )
            }
        } else {
            // Below Android 11 the runtime storage permission is checked through
            // PermissionHandler; the grid loads right away when the permission is held, or from
            // the grant callback otherwise.
            if (PermissionHandler.checkPermission(activity)) {
                getFolders()
            } else {
                // These two flags are set before leaving for the permission dialog, as the other
                // paths here do before starting an outside screen.
                sessionManager!!.saveIsUsingApp(true)
                MainVaultActivity.IS_FIRST_TIME = true
                PermissionHandler.getPermissions(activity, object : PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        getFolders()
                    }

                    // A denial leaves the grid as it was; the next onResume asks again because the
                    // permission check still fails.
                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        // Continuing lets the system dialog appear right away instead of stopping
                        // to show an explanation first.
                        permissionToken.continuePermissionRequest()
                    }
                })
            }
        }
    }

    /**
     * Reloads the grid. The disk folders come from FilesOperations.getAllFolders; when there are
     * none, the empty state is shown and nothing else changes. Otherwise the tile counts are
     * rebuilt from the files of "Secure Folder" and the four tiles are put in front of the folders
     * before the list goes to the adapter. It runs in lifecycleScope, so it is dropped when the
     * fragment's lifecycle is destroyed.
     */
    fun getFolders() {
        lifecycleScope.launch {
            // A null foldersList ends the load. The clear below empties the list the adapter was
            // first built with, before this field is pointed at the new one.
            if (foldersList == null) return@launch
            foldersList?.clear()
            foldersList = FilesOperations.getAllFolders(requireContext())
            if (foldersList!!.size > 0) {


                Log.d(TAG, "getFolders: Folder name:$foldersList")
                withContext(Dispatchers.Main) {
                    ll_no_folder!!.visibility = View.GONE
                    rv_folders?.visibility = View.VISIBLE
                }

                totalCreatedFolder = foldersList!!.size
                for (f in foldersList!!) {
                    Log.d(TAG, "Folders Name : ${f.folderName}")
                }
                // The counts on all four category tiles come from "Secure Folder", whose files the
                // tiles open. For example, if it holds a.jpg, b.mp4 and c.pdf, the tiles read
                // Photos 1, Videos 1, Files 1, Audios 0.
                myFilesList = myFileViewModel!!.getSpecificFolderFiles("Secure Folder")
                Log.d(TAG, "All Files: File name$myFilesList")
                // tempFoldersList is rebuilt from scratch on each load, so repeated calls do not
                // pile up duplicate folders.
                if (!tempFoldersList.isNullOrEmpty())
                    tempFoldersList.clear()
                Log.d(TAG, "FOlderList :${foldersList?.size} ")
                foldersList?.let { tempFoldersList.addAll(it) }

                imageFiles.clear()
                videoFiles.clear()
                docFiles.clear()
                audioFiles.clear()

                // Each file lands in one list only, tested in the order image, video, audio;
                // anything else, such as a pdf, counts as a document under the Files tile.
                for (i in myFilesList.indices) {
                    val extension = FileChecker.getFileExtension(myFilesList[i].fileName)
                    if (FileChecker.isImageFile(extension!!)) {
                        imageFiles.add(myFilesList[i])
                    } else if (FileChecker.isVideoFile(extension)) {
                        videoFiles.add(myFilesList[i])
                    } else if (FileChecker.isAudioFile(extension)) {
                        audioFiles.add(myFilesList[i])
                    } else {
                        docFiles.add(myFilesList[i])
                    }
                }
                withContext(Dispatchers.Main) {
                    // Each tile carries its count, an empty date and an android.resource URI for
                    // its drawable, built by getUriFromDrawable.
                    val imgFolderMod = FolderModel()

                    imgFolderMod.folderName = "Photos"
                    imgFolderMod.itemCount = imageFiles.size
                    imgFolderMod.dateModified = ""
                    imgFolderMod.imageUri = getUriFromDrawable(resources, R.drawable.photos_img)
                    val videoFolderMod = FolderModel()
                    videoFolderMod.folderName = "Videos"
                    videoFolderMod.itemCount = videoFiles.size
                    videoFolderMod.dateModified = ""
                    videoFolderMod.imageUri = getUriFromDrawable(resources, R.drawable.video)
                    val audioFolderMod = FolderModel()
                    try {
                        audioFolderMod.folderName = "Audios"
                        audioFolderMod.itemCount = audioFiles.size
                        audioFolderMod.dateModified = ""
                        audioFolderMod.imageUri =
                            getUriFromDrawable(resources, R.drawable.audios)
                    } catch (e: java.lang.Exception) {
                        e.localizedMessage
                    }
                    val docFolderMod = FolderModel()
                    docFolderMod.folderName = "Files"
                    docFolderMod.itemCount = docFiles.size
                    docFolderMod.dateModified = ""
                    docFolderMod.imageUri =
                        getUriFromDrawable(resources, R.drawable.files)
                    try {
                        Log.d(TAG, "ARRAY LIST SIZE p1 : ${tempFoldersList.size}")
                        // The four tiles are put in front only when the first entry is not already
                        // named "Photos", in the order Photos, Files, Audios, Videos. For example,
                        // disk folders Secure Folder and Work give six items: the four tiles, then
                        // Secure Folder, then Work.
                        if (tempFoldersList.isNotEmpty()) {
                            if (tempFoldersList[0].folderName != "Photos") {
                                val tempList: ArrayList<FolderModel> = ArrayList()
                                tempList.add(imgFolderMod)
                                tempList.add(docFolderMod)
                                tempList.add(audioFolderMod)
                                tempList.add(videoFolderMod)
                                tempList.addAll(tempFoldersList)
                                tempFoldersList.clear()
                                tempFoldersList.addAll(tempList)

                                Log.d(TAG, "ARRAY LIST SIZE p3 : ${tempFoldersList.size}")
                            }
                        }
                        // The adapter receives the combined list; if foldersAdapter is null, the
                        // update is skipped without an error.
                        foldersAdapter?.addAll(tempFoldersList)
                        for (f in tempFoldersList) {
                            Log.d(TAG, "ARRAY LIST SIZE p4 : ${f.folderName} ")
                        }
                    } catch (e: Exception) {
                        e.localizedMessage
                    }
                }

                Log.d(TAG, "ARRAY LIST SIZE p2 : ${tempFoldersList.size} ")

            } else {
                // With no disk folder, the empty-state layout replaces the grid and the four tile
                // lists keep their previous contents.
                ll_no_folder!!.visibility = View.VISIBLE
                rv_folders?.visibility = View.GONE
            }
        }
    }


    /**
     * Looks up the views, builds the adapter and the grid, and wires the click handlers;
     * onCreateView calls it once per created view.
     */
    private fun initComponents(view: View) {

        sessionManager = SessionManager(getContext())
        context = getContext()
        activity = getActivity()

        rv_folders = view.findViewById(R.id.rv_folders)
        ll_no_folder = view.findViewById(R.id.ll_no_folder)
        rl_add_data = view.findViewById(R.id.rl_add_data)
        rl_add_data?.setOnClickListener(this)
        premium_icon = view.findViewById(R.id.premium_anim)
        premium_icon?.setOnClickListener(this)
        noAds = view.findViewById(R.id.remove_ads)
        noAds?.setOnClickListener(this)

        cardView = view.findViewById(R.id.offerCard)
        remainingTimeTextView = cardView.findViewById(R.id.timer_text)

        try {
            // The adapter is built only when both activity and foldersList are non-null, and the
            // grid uses two columns.
            foldersAdapter = this.activity?.let {
                this.foldersList?.let { it1 -> FoldersAdapter(it, it1) }
            }

            rv_folders?.layoutManager = GridLayoutManager(activity, 2)
            rv_folders?.adapter = foldersAdapter
        } catch (e: java.lang.Exception) {
            e.localizedMessage
        }

        // The recycle bin, recent and folder clicks follow one pattern. On the click that brings
        // showInterCounter to 3, the screen opens from inside the loadInterstitialAd callback and
        // the shared counters are set to 0; on the other clicks it opens at once and they are set
        // to 1.
        binding.recycleBinCard.setOnClickListener {
            AnalyticsManager.logEvent("Click_On_Recycle_bin", null)
            showInterCounter++
            if (showInterCounter == 3) {
                showInterCounter = 0
                MyApplication.mInstance.adsManager.loadInterstitialAd(requireActivity()) {
                    Constants.folderInterCounter = 0
                    sessionManager!!.saveIsUsingApp(true)
                    AdsCounter.recycleBinAdCounter = 0
                    startActivity(
                        Intent(
                            getActivity(),
                            RecycleBinActivity::class.java
                        )
                    )
                }
            } else {
                Constants.folderInterCounter = 1
                sessionManager!!.saveIsUsingApp(true)
                AdsCounter.recycleBinAdCounter = 1
                startActivity(
                    Intent(
                        getActivity(),
                        RecycleBinActivity::class.java
                    )
                )
            }
        }

        binding.recentCard.setOnClickListener {
            showInterCounter++
            AnalyticsManager.logEvent("Click_On_Recent", null)
            if (showInterCounter == 3) {
                showInterCounter = 0
                MyApplication.mInstance.adsManager.loadInterstitialAd(requireActivity()) {
                    Constants.folderInterCounter = 0
                    sessionManager!!.saveIsUsingApp(true)
                    val intent = Intent(
                        activity,
                        MyFolderDetailActivity::class.java
                    )
                    // The RECENT extra opens MyFolderDetailActivity for recent files instead of
                    // for one folder, which showFolderActivity passes as my_obj.
                    intent.putExtra("RECENT", true)
                    startActivity(intent)
                }
            } else {
                Constants.folderInterCounter = 1
                sessionManager!!.saveIsUsingApp(true)
                val intent = Intent(
                    activity,
                    MyFolderDetailActivity::class.java
                )
                intent.putExtra("RECENT", true)
                startActivity(intent)
            }
        }

        // The host activity has to be MainVaultActivity, since the click casts to it in order to
        // open the settings fragment.
        view.findViewById<AppCompatImageView>(R.id.settings).setOnClickListener {
            AnalyticsManager.logEvent("Click_on_Settings", null)
            (activity as MainVaultActivity).loadSettingFragment()
        }

        // Icon change is open only while IS_APP_PREMIUM is set; other users are sent to
        // PremiumActivity.
        view.findViewById<AppCompatImageView>(R.id.changeIcon).setOnClickListener {
            if (MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM, false)) {
                AnalyticsManager.logEvent("Click_on_Icon_Change_Activity", null)
                startActivity(Intent(activity, LockModesActivity::class.java))
            } else
                startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }


        // Needs foldersAdapter to be non-null at this point, which the try block above provides
        // when activity and foldersList are set.
        foldersAdapter!!.setOnClickListeners(object : FoldersAdapter.IClicks {
            override fun onMenuClickListener(
                view: View, folder: FolderModel?,
                position: Int
            ) {
                try {
                    // The popup's action leads to the delete confirmation. position is the adapter
                    // position, tiles included, which showDeleteMenu uses to remove from
                    // tempFoldersList.
                    ShowPopupMenus.showPopUpMenu(activity, view) {
                        if (folder != null) {
                            showDeleteMenu(folder, position)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.localizedMessage
                }
            }

            // Folder taps go through the same ad counter as the recycle bin and recent cards; a
            // null folder still counts toward the ad but opens nothing.
            override fun onItemClickListener(view: View, folder: FolderModel?, position: Int) {
                showInterCounter++
                if (showInterCounter == 3) {
                    showInterCounter = 0
                    MyApplication.mInstance.adsManager.loadInterstitialAd(requireActivity()) {
                        Constants.folderInterCounter = 0
                        if (folder != null) {
                            showFolderActivity(folder)
                        }
                    }
                } else {
                    Constants.folderInterCounter = 1
                    if (folder != null) {
                        showFolderActivity(folder)
                    }
                }
            }
        })

    }

    /**
     * Opens the detail screen for one grid entry, a tile or a disk folder, passing the FolderModel
     * as the my_obj extra.
     */
    private fun showFolderActivity(folder: FolderModel) {
        sessionManager!!.saveIsUsingApp(true)
        val intent = Intent(activity, MyFolderDetailActivity::class.java)
        intent.putExtra("my_obj", folder)
        startActivity(intent)
    }

    /**
     * The folder is deleted on disk first and then removed from the grid's list at position (the
     * adapter position, tiles included) and from foldersList. If a step throws, the grid is read
     * again from disk and the dialog closes.
     */
    private fun showDeleteMenu(folder: FolderModel, position: Int) {
        // The confirmation reuses the unhide dialog layout with its text replaced. The window
        // fills the width, sits centered and has a transparent background, so the layout's own
        // shape shows.
        val alertDialog = Dialog(requireActivity())
        alertDialog.setContentView(R.layout.dialog_sure_to_unhide)
        alertDialog.window!!.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.findViewById<TextView>(R.id.tv_text).text = "Are you sure you want to Delete?"
        alertDialog.findViewById<View>(R.id.btn_no).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            try {
                // The folder is deleted on disk before the in-memory lists change, so an exception
                // from the delete leaves both lists as they were, and the catch reloads the grid
                // from disk.
                FilesOperations.deleteSpecificFolder(
                    requireActivity(),
                    folder.folderName
                )
                // position indexes tempFoldersList, tiles included, while foldersList is searched
                // by the FolderModel itself.
                tempFoldersList.removeAt(position)
                foldersList?.remove(folder)
                foldersAdapter!!.notifyItemRemoved(position)
                foldersAdapter!!.notifyDataSetChanged()
                // The empty state depends on foldersList, the disk folders, and not on
                // tempFoldersList, which still holds the four tiles. Deleting the last disk folder
                // therefore shows the empty layout.
                if (foldersList != null && foldersList!!.size == 0) {
                    ll_no_folder!!.visibility = View.VISIBLE
                    rv_folders?.visibility = View.GONE
                }
                alertDialog.dismiss()
            } catch (e: java.lang.Exception) {
                e.localizedMessage
                getFolders()
                alertDialog.dismiss()
            }
        }
        alertDialog.show()

    }

    /**
     * Handles the add button and the remove-ads icon; any other view id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_add_data -> {
                MyApplication.currentProcessActivity = "Secure Folder"
                activity?.let {
                    // The sheet receives the folder count, the rlAddData view, a callback that
                    // reloads the grid, and this fragment as the Listener whose listen starts
                    // video capture.
                    ShowBottomSheet.showDialog(
                        totalCreatedFolder,
                        it, binding.rlAddData,
                        {
                            getFolders()
                        },
                        this
                    )
                }
            }

            // Starts the one-time purchase for the product id "remove_ads" through the app's
            // billing manager.
            R.id.remove_ads -> {
                MyApplication.mInstance.billingManagerV5.oneTimePurchase(
                    requireActivity(),
                    "remove_ads"
                )
            }
            else -> {}
        }
    }

    /**
     * Only forwards to the superclass. The camera result from cameraIntent goes to the activity,
     * not here, because that intent is started on the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called back by the add bottom sheet, which gets this fragment as its Listener; obj is not
     * read. Video capture starts at once if the camera permission is held, otherwise after it is
     * granted; a denial shows a toast.
     */
    override fun listen(obj: Any) {
        if (PermissionHandler.checkCameraPermission(activity)) {
            MainVaultActivity.IS_FIRST_TIME = true
            cameraIntent()
        } else {
            MainVaultActivity.IS_FIRST_TIME = true
            PermissionHandler.getCameraPermission(activity, object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    cameraIntent()
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    Toast.makeText(activity, "Need camera permission!", Toast.LENGTH_SHORT).show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            })
        }
    }

    /**
     * Asks for storage access. On Android 11 and later without all-files access, it opens the
     * system settings screen for this package; with that access, it goes through the nabinbhandari
     * PermissionHandler and then the Dexter-based check. Below Android 11 it does nothing.
     */
    private fun checkForThePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    sessionManager!!.saveIsUsingApp(true)
                    MainVaultActivity.IS_FIRST_TIME = true
                    // The package-specific settings screen is tried first; if starting it throws,
                    // the general all-files access screen is opened instead.
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse(String.format("package:%s", requireActivity().packageName))
                    startActivityForResult(intent, 2296)
                } catch (e: Exception) {
                    sessionManager!!.saveIsUsingApp(true)
                    MainVaultActivity.IS_FIRST_TIME = true
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, 2296)
                }
            } else {
                MainVaultActivity.IS_FIRST_TIME = true
                sessionManager!!.saveIsUsingApp(true)
                PermissionHandler.checkForThePermissions(
                    activity, object : com.nabinbhandari.android.permissions.PermissionHandler() {
                        override fun onGranted() {
                            // Once the nabinbhandari check grants, the Dexter check runs too, and
                            // getFolders is called either straight away or from its grant
                            // callback.
                            if (PermissionHandler.checkPermission(activity)) {
                                getFolders()
                            } else {
                                MainVaultActivity.IS_FIRST_TIME = true
                                PermissionHandler.getPermissions(
                                    activity,
                                    object : PermissionListener {
                                        override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                                            getFolders()
                                        }

                                        override fun onPermissionDenied(
                                            permissionDeniedResponse: PermissionDeniedResponse
                                        ) {

                                        }

                                        override fun onPermissionRationaleShouldBeShown(
                                            permissionRequest: PermissionRequest,
                                            permissionToken: PermissionToken
                                        ) {
                                            permissionToken.continuePermissionRequest()
                                        }
                                    })
                            }
                            Log.d(TAG, "onGranted: Permissions Granter!")
                        }
                    })
            }
        }
    }

    /**
     * Starts the camera to record a video into the public Movies folder. The path and its content
     * URI are stored in MainVaultActivity.lastCapturedFile and lastCapturedUri before the camera
     * opens, so both are already set when the result comes back.
     */
    private fun cameraIntent() {
        val timeStamp = System.currentTimeMillis()
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // The file name comes from the current time in milliseconds; a timeStamp of 12345 gives
        // VID_12345.mp4 in that folder.
        val videoPath = "/VID_$timeStamp.mp4"
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

        sessionManager!!.saveIsUsingApp(true)
        MainVaultActivity.lastCapturedFile = dir.absolutePath + videoPath
        // The URI comes from FilePickerProvider, and the read and write grant flags let the camera
        // app write through it.
        MainVaultActivity.lastCapturedUri = FilePickerProvider.getUriForFile(
            requireActivity(),
            File(MainVaultActivity.lastCapturedFile)
        )
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, MainVaultActivity.lastCapturedUri)
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION.or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        MainVaultActivity.IS_FIRST_TIME = true
        // Started on the activity with request code 1, so the result goes to the activity's
        // onActivityResult rather than to this fragment's.
        requireActivity().startActivityForResult(takeVideoIntent, 1)
        MyApplication.mInstance.interShowing = true
    }

    /**
     * Empty: nothing in this fragment reacts when an ad is reported as showing.
     */
    override fun onAdShowing() {
    }

    /**
     * Pulses the remove-ads icon between 90% and full size. Both axes animate together, 700 ms
     * each way, reversing without end.
     */
    private fun setAnimation() {
        val scaleX = ObjectAnimator.ofFloat(noAds, "scaleX", 0.9F, 1.0F)
        val scaleY = ObjectAnimator.ofFloat(noAds, "scaleY", 0.9F, 1.0F)

        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE

        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        val animatorSet = AnimatorSet()
        animatorSet.duration = 700
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }

    internal fun getUriFromDrawable(resources: Resources, drawableId: Int): Uri {
        return Uri.parse(
            (ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://"
                    + resources.getResourcePackageName(drawableId)
                    + '/'
                    + resources.getResourceTypeName(drawableId)
                    + '/'
                    + resources.getResourceEntryName(drawableId))
        )
    }

    /**
     * Sets up the time-limited offer card. Premium users get the card hidden and no timer.
     * Otherwise the first run stores the current time and starts a 42-hour countdown; later runs
     * subtract the stored time from MyApplication's currentTime and show the remainder, or hide
     * the card once 42 hours have passed.
     */
    private fun initProDiscountCard() {


        // Started before the premium check, so the shake loop also runs while the card is hidden.
        onShakeImage()
        sharedPreferences =
            requireActivity().getSharedPreferences("InstallationTime", Context.MODE_PRIVATE)

        val isAppPremium = MyApplication.mInstance.preferenceManager.getBoolean(
            PreferenceManager.Key.IS_APP_PREMIUM, false
        )

        if (isAppPremium) {
            cardView.visibility = View.GONE
            return
        }

        binding.offerCard.mainLay.setOnClickListener{
            MyApplication.fromCard50Percent = true
            startActivity(Intent(requireActivity(), PremiumActivity::class.java))
        }

        // 0 is the default when nothing is stored, so a 0 is taken as the first run.
        val installationTime = sharedPreferences.getLong("InstallationTime", 0)
        if (installationTime == 0L) {

            val currentTime = System.currentTimeMillis()

            val editor = sharedPreferences.edit()
            editor.putLong("InstallationTime", currentTime)
            Log.d(TAG, "initProDiscountCard: Installation time 0")
            editor.apply()
            // On the first run the card's visibility is left as the layout sets it.
            startCountDownTimer(TimeUnit.HOURS.toMillis(42))
        } else {

            // currentTime is nullable; when it is null, the card and the timer are both left
            // untouched.
            val timeNow = MyApplication.mInstance.currentTime
            val timeInstalled: Long? = timeNow?.minus(installationTime)
            Log.d(
                TAG,
                "initProDiscountCard: ${timeInstalled?.let { formattedTime(it) }} _____________ ${
                    formattedTime(
                        TimeUnit.HOURS.toMillis(2)
                    )
                }"
            )

            if (timeInstalled != null) {
                // For example, installed 40 hours ago gives remainingTime of 2 hours (7,200,000
                // ms), and the timer starts at 02:00:00; installed 50 hours ago, the card is
                // hidden.
                if (timeInstalled < TimeUnit.HOURS.toMillis(42)) {
                    val remainingTime = TimeUnit.HOURS.toMillis(42) - timeInstalled
                    Log.d(TAG, "initProDiscountCard: RemainingTime: $remainingTime")
                    cardView.visibility = View.VISIBLE
                    startCountDownTimer(remainingTime)
                } else {
                    cardView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Formats milliseconds as hours:minutes:seconds with at least two digits each, and hours are
     * not wrapped: 3,723,000 ms gives 01:02:03 and 42 hours gives 42:00:00. Here it is used only
     * for logging; onTick builds the same text itself.
     */
    private fun formattedTime(millisUntilFinished: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
    }

    // Function to start the countdown timer
    private fun startCountDownTimer(remainingTime: Long) {
        // Ticks every 1000 ms and writes the remaining time in the same hh:mm:ss form to the
        // card's timer text, so the first value appears as soon as the timer starts.
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val formattedTime = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                remainingTimeTextView.text = formattedTime
            }

            override fun onFinish() {
                // Hide the offer card when the countdown ends
                cardView.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Shakes the claim button now and again every 2 seconds after that. The loop runs in
     * lifecycleScope, so it stops only when the fragment's lifecycle is destroyed, not when its
     * view is.
     */
    private fun onShakeImage() {
        // Load the animation from XML resource
        val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Start the animation
        cardView.findViewById<LinearLayout>(R.id.claim_btn).startAnimation(shakeAnimation)

        // Schedule the animation to start after every 2 second
        lifecycleScope.launch {
            while (true) {
                // Delay for 2 seconds
                delay(2000)

                // Start the animation on the main thread
                withContext(Dispatchers.Main) {
                    val shakeAnimation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
                    cardView.findViewById<LinearLayout>(R.id.claim_btn)
                        .startAnimation(shakeAnimation)
                }
            }
        }
    }

    /**
     * Builds a rating dialog at 90% of the screen width that back presses and outside touches
     * cannot cancel. Cancel and submit just close it, submit with a thanks toast, and a rating of
     * 4 stars or more opens the store page, which also marks the app as rated.
     */
    private fun rattingDialogue() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.ratting_dialogue)

        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val btnCancel = dialog.findViewById<View>(R.id.cancel)
        val btnSubmit = dialog.findViewById<View>(R.id.submit)

        btnCancel.setOnClickListener {
            // Handle cancel button click
            dialog.dismiss() // Dismiss the dialog
        }

        btnSubmit.setOnClickListener {
            // Handle submit button click
            Toast.makeText(requireContext(), getString(R.string.thanks_message), Toast.LENGTH_SHORT)
                .show()

            // Dismiss the dialog
            dialog.dismiss()
        }

        // fromUser is not checked, so a rating of 4 or more set from code would open the store as
        // well.
        val ratingBar: RatingBar = dialog.findViewById<RatingBar>(R.id.rattingBar)

        // Set the onRatingChangeListener to capture changes in rating
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                // Check if the rating is 4 or above
                if (rating >= 4.0f) {
                    // Open the app store page
                    openAppStore()
                    dialog.dismiss()
                }
            }

        try {
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows RatingBottomSheetFragment on the activity's fragment manager; onResume calls it only
     * while the app is not marked as rated.
     */
    private fun openRatingBottomSheet() {
        val bottomSheetFragment = RatingBottomSheetFragment()
        bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Checks connectivity in lifecycleScope. When offline, it shows a toast and the no-internet
     * dialog; when online, nothing happens.
     */
    private fun checkInternetConnectionShowDialogue() {

        lifecycleScope.launch {
            if (!checkInternetConnection(requireContext())) {
                // Show a toast message indicating no internet connection

                Toast.makeText(
                    requireContext(),
                    "No Internet connection",
                    Toast.LENGTH_SHORT
                ).show()

                noInternetDialogue()
            }
        }
    }

    /**
     * The Okay button counts retries on MainVaultActivity.connectionCounter, which is not reset
     * here. While the count is 2 or less, it opens the connecting dialog, which rechecks and may
     * bring this dialog back; from the third press on, it only closes. From a count of 0, presses
     * one and two retry, and press three stops.
     */
    internal fun noInternetDialogue() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.no_internet_dialogue)

        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()

        dialog.setCancelable(false)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        val okayBtn = dialog.findViewById<AppCompatButton>(R.id.btn_okay)

        okayBtn.setOnClickListener {
            (activity as MainVaultActivity).connectionCounter += 1
            if ((activity as MainVaultActivity).connectionCounter <= 2) {
                dialog.dismiss()
                try {
                    showConnectingDialog()
                } catch (e: Exception) {
                    Log.d(TAG, "noInternetDialogue: ${e.localizedMessage}")
                }
            } else {
                dialog.dismiss()
            }
        }

        try {
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a "Connecting..." dialog that cannot be cancelled, waits 3 seconds, then checks the
     * connection. If offline, it closes with a toast and reopens noInternetDialogue; if online, it
     * just closes.
     */
    private fun showConnectingDialog() {
        // Create a loading dialog
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.layout_ad_loading, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()

        try {
            val textView: TextView = dialogView.findViewById(R.id.text_loading)
            textView.text = "Connecting..."

        } catch (e: Exception) {
            Log.d(TAG, "showAdLoadingDialog: ${e.localizedMessage}")
        }
        // Set the dialog to be non-cancelable (user cannot dismiss it)
        alertDialog.setCancelable(false)

        // Show the dialog
        alertDialog.show()

        // Both the wait and the recheck run in lifecycleScope, so they are dropped if the
        // fragment's lifecycle ends during the 3 seconds.
        lifecycleScope.launch {
            delay(3000)
            // Launch a coroutine in the lifecycleScope
            lifecycleScope.launch {
                // Check the internet connection
                if (!checkInternetConnection(requireContext())) {
                    // Show a toast message indicating no internet connection
                    Toast.makeText(
                        requireContext(),
                        "No Internet connection",
                        Toast.LENGTH_SHORT
                    ).show()

                    alertDialog.dismiss()
                    noInternetDialogue()
                } else {
                    alertDialog.dismiss()
                }
            }
        }

        val window = alertDialog.window
        // Make the dialog background transparent
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Opens this app's store page in a new task and then sets rateUsKey, so onResume stops
     * offering the rating sheet.
     */
    private fun openAppStore() {
        // Create an intent with the ACTION_VIEW action
        val intent =
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id="
                            + "com.example.calculatorvault"
                )
            )

        // Open the store page in a new task
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )

        // Start the activity with the intent
        startActivity(intent)
        MyApplication.mInstance.preferenceManager.put(PreferenceManager.Key.rateUsKey, true)
    }

    companion object {
        internal val TAG = VaultFragment::class.java.simpleName
        const val CAMERA_VIDEO_REQUEST = 368
    }
}
