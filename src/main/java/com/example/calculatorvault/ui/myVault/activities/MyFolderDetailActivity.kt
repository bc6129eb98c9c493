/*
 * Shows the rows of one vault folder, or a recent-files view, in a three-column grid, and routes
 * each tap to an image or video preview, an audio player or a document options dialog. onCreate
 * reads the FolderModel and "RECENT" extras and wires the add button. Each onResume then reloads
 * through setData or setRecentData, which query MyFileViewModel, build a fresh
 * MyFoldersDetailAdapter and fill it on the main thread after IO work. Previews are started for a
 * result, and the static ITEM_POSITION recorded at tap time tells onActivityResult which row to
 * drop. State shared with other screens lives in statics of MainVaultActivity and MyApplication,
 * such as lastCapturedFile and the setInterShowing flag that cameraIntent raises and every result
 * clears.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityMyFolderDetailBinding
import com.example.calculatorvault.managers.AdsManager
import com.example.calculatorvault.managers.AnalyticsManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.MyFoldersDetailAdapter
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.fragments.ChooseFolderDialogFragment
import com.example.calculatorvault.ui.myVault.fragments.VaultFragment
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.ui.myVault.models.PhonePhoto
import com.example.calculatorvault.utils.CheckAddShowing
import com.example.calculatorvault.utils.Constants
import com.example.calculatorvault.utils.FileChecker
import com.example.calculatorvault.utils.FileOpener
import com.example.calculatorvault.utils.FilesOperations
import com.example.calculatorvault.utils.Listeners.Listener
import com.example.calculatorvault.utils.PermissionHandler
import com.example.calculatorvault.utils.ShowBottomSheet
import com.google.common.io.Files
import com.jaiselrahman.filepicker.utils.FilePickerProvider
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements Listener, so that listen() can start video capture, and CheckAddShowing, whose
 * onAdShowing is empty here.
 */
class MyFolderDetailActivity : BaseActivity(), CheckAddShowing, Listener {
    /**
     * Null until setContentView runs in onCreate. Every view access goes through ?., so a call
     * made before that is skipped rather than crashing.
     */
    var binding: ActivityMyFolderDetailBinding? = null
    val TAG = "MyFolderDetailActivity"
    private val context: Context = this@MyFolderDetailActivity

    val activity: Activity = this@MyFolderDetailActivity
    /**
     * The list the grid shows. Each loader replaces this reference with the list returned by
     * MyFileViewModel and passes it to the adapter through addList. onActivityResult removes from
     * it at ITEM_POSITION, so it must stay index-aligned with the adapter.
     */
    var myFilesList = ArrayList<MyFile>()
    /**
     * Buckets filled only by setData for the four category folders. They are cleared at the start
     * of each load, so repeated onResume calls do not duplicate entries.
     */
    var imageFiles = ArrayList<MyFile>()
    var videoFiles = ArrayList<MyFile>()
    var audioFiles = ArrayList<MyFile>()
    var docFiles = ArrayList<MyFile>()

    private val selectedImages = ArrayList<PhonePhoto>()
    var myFoldersDetailAdapter: MyFoldersDetailAdapter? = null
    var folderModel: FolderModel? = null
    private var myFileViewModel: MyFileViewModel? = null
    /**
     * True when the "RECENT" extra was sent; onResume then shows the recent view instead of
     * folderModel's contents.
     */
    var extraData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: every later view access, including initViews, reads the binding returned
        // here.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_my_folder_detail)
        // Calls the factory's create directly, which builds a new MyFileViewModel each time
        // onCreate runs, rather than one kept across configuration changes.
        myFileViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application).create(MyFileViewModel::class.java)

        // No data is loaded here. onResume does the loading, and it also runs on first start,
        // after this method.
        getIntentData()
        extraData = intent.getBooleanExtra("RECENT", false)
        binding?.imgBack?.setOnClickListener { onBackPressed() }

        Log.d(TAG, "onCreate: before init function call")
        initViews()
    }


    /**
     * Recent view: the add button is hidden and at most the last nine entries of all vault files
     * outside the recycle bin are shown, last entry first.
     */
    private fun setRecentData() {
        // The add button branches on the title text, so it is hidden in this view.
        binding?.rlAddData?.visibility = View.GONE
        myFilesList.clear()
        // The layout manager and the adapter are rebuilt on every onResume. The adapter starts
        // from the just-cleared list and receives the loaded rows through addList on the main
        // thread.
        binding?.rvFiles?.layoutManager = GridLayoutManager(this, 3)
        binding?.rvFiles?.itemAnimator = DefaultItemAnimator()
        myFoldersDetailAdapter = MyFoldersDetailAdapter(context, myFilesList)
        // The database read happens here on the calling thread; only the trimming below runs on
        // the IO dispatcher.
        myFilesList = myFileViewModel?.getAllMyFiles() as ArrayList<MyFile>
        myFilesList.removeAll { it.fileFolderName == "RecycleBin" }
        lifecycleScope.launch(Dispatchers.IO) {
            val tempMyFilesList = ArrayList<MyFile>()
            // subList and asReversed are views over myFilesList, so the rows are copied into
            // tempMyFilesList before the clear; clearing first would empty the view. Example: 12
            // rows give subList(3, 12), shown as indices 11, 10 … 3, while 5 rows are shown as 4
            // down to 0.
            if (myFilesList.size >= 9) {
                tempMyFilesList.addAll(myFilesList.subList(myFilesList.size - 9, myFilesList.size).asReversed())
                myFilesList.clear()
                myFilesList.addAll(tempMyFilesList)
            } else {
                tempMyFilesList.addAll(myFilesList.asReversed())
                myFilesList.clear()
                myFilesList.addAll(tempMyFilesList)
            }
            withContext(Dispatchers.Main) {
                if (myFilesList != null) {

                    if (myFilesList.size > 0) {

                        binding?.llNoFiles?.visibility = View.GONE
                        binding?.rvFiles?.visibility = View.VISIBLE
                        myFoldersDetailAdapter?.addList(myFilesList)
                        binding?.rvFiles?.adapter = myFoldersDetailAdapter
                    } else {

                        binding?.llNoFiles?.visibility = View.VISIBLE
                        binding?.rvFiles?.visibility = View.GONE
                    }

                } else {

                    binding?.llNoFiles?.visibility = View.VISIBLE
                    binding?.rvFiles?.visibility = View.GONE
                }

                // onClickItemFolder reads this text to choose between the audio player and the
                // options dialog.
                binding?.tvTitle?.text = "Recent Files"
                // Every tap opens the item, as in the folder view; the shared counter still advances.
                myFoldersDetailAdapter?.setOnItemClickListener { positon, view, any ->


                    Constants.folderInterCounter++
                    onClickItemFolder(positon, view!!, any!!)

                }
                // An empty list loads no ad; the ad frame is hidden instead.
                if (myFilesList.isEmpty()) {
                    binding?.adFrame?.visibility = View.GONE
                } else {
                    loadAd()
                }
            }
        }

    }

    /**
     * Tap handler of the recent view. It stores pos in the static ITEM_POSITION before launching,
     * so onActivityResult can remove that row if the preview returns RESULT_OK. Images and videos
     * are routed by the row's type field. Any other row goes to the audio player only while the
     * title reads "Audios", and otherwise to the document options dialog.
     */
    fun onClickItemFolder(pos: Int, v: View?, obj: Any?) {
        val myFiles = obj as MyFile
        MyFolderDetailActivity.ITEM_POSITION = pos
        if (myFiles.type == "image") {
            AnalyticsManager.logEvent("Click_On_Images_From_Recent", null)
            sessionManager!!.saveIsUsingApp(true)
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("my_obj", myFiles)
            startActivityForResult(intent, REQUEST_PHOTO_DETAIL)
        } else if (myFiles.type == "video") {
            AnalyticsManager.logEvent("Click_On_Videos_From_Recent", null)

            sessionManager!!.saveIsUsingApp(true)
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("my_obj", myFiles)
            startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
        } else {
            if (binding?.tvTitle?.text == "Audios") {
                AnalyticsManager.logEvent("Click_On_Audios_From_Recent", null)

                // Started with REQUEST_VIDEO_DETAIL, so a RESULT_OK from the player also removes
                // the row at ITEM_POSITION.
                val intent = Intent(context, AudioPlayerActivity::class.java)
                intent.putExtra("my_obj", myFiles)
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
            } else {
                AnalyticsManager.logEvent("Click_On_Files_From_Recent", null)

                SHOW_DOCUMENT_OPTIONS_DIALOG(myFiles)
            }
        }
    }

    /**
     * Fills adFrame with a medium native ad that has no media, and also passes shimmerLayout to
     * the ads manager.
     */
    fun loadAd() {
        val adsManager: AdsManager = MyApplication.mInstance.getAdsManager()
         adsManager.loadNativeAd(
                this,
                binding?.adFrame,
                AdsManager.NativeAdType.NOMEDIA_MEDIUM,
                getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
                binding?.shimmerLayout
            )

    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including returns from previews, pickers and the camera, so the
        // grid matches the database after those screens. Android calls onActivityResult just
        // before onResume, so a row removed there is then reloaded from the database anyway.
        if (extraData) setRecentData() else setData()
    }

    var openDialogueHide = false
    /**
     * Wires only the add button. Its target depends on the title text, which setData sets from
     * folderModel.folderName after loading, so a tap before that sees whatever text the title held
     * before.
     */
    private fun initViews() {
        Log.d(TAG, "initViews: before listener")

        /**
         * Click on add data
         */
        binding?.rlAddData?.setOnClickListener {
            openDialogueHide = true
            when (binding?.tvTitle?.text) {
                "Photos" -> {
                    MyApplication.setCurrentProcessActivity("Photos")

                    moveToPhotoActivity()
                    // finish() runs as soon as the move call returns, so this screen closes
                    // whether the album screen started at once or a permission prompt is still
                    // showing.
                    finish()
                }
                "Videos" -> {
                    MyApplication.setCurrentProcessActivity("Videos")

                    moveToVideosActivity()
                    finish()
                }
                "Audios" -> {
                    MyApplication.setCurrentProcessActivity("Audios")

                    moveToAudiosActivity()
                    finish()
                }
                "Files" -> {
                    MyApplication.setCurrentProcessActivity("Files")

                    sessionManager!!.saveIsUsingApp(true)
                    var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "application/*"
                    // Request code ShowBottomSheet.DOCUMENTS_REQUEST is handled in onActivityResult,
                    // which hands the picked document to the folder chooser.
                    activity.startActivityForResult(intent, ShowBottomSheet.DOCUMENTS_REQUEST)
                }
                else -> {
                    MyApplication.setCurrentProcessActivity("Secure Folder")

                    // Any other title, including a user folder's name, opens the folder bottom
                    // sheet. setData is passed as a callback so the grid can be reloaded from the
                    // sheet, and this activity, which implements Listener and CheckAddShowing, is
                    // passed as the last argument.
                    ShowBottomSheet.showDialog(ShowBottomSheet.totalCreatedFolder, activity, binding?.rlAddData!!, { setData() }, this@MyFolderDetailActivity)
                }
            }
        }
    }

    /**
     * Opens ImagesAlbumsActivity at once if read permission is already held. Otherwise it sets
     * IS_FIRST_TIME and asks through PermissionHandler with a Dexter listener. That listener opens
     * the screen on grant, does nothing on denial, and continues the request when a rationale
     * would be shown.
     */
    private fun moveToPhotoActivity() {
        if (PermissionHandler.checkReadExternalPermission(activity)) {
            sessionManager!!.saveIsUsingApp(true)
            activity.startActivity(Intent(activity, ImagesAlbumsActivity::class.java))
        } else {
            MainVaultActivity.IS_FIRST_TIME = true
            PermissionHandler.getReadExternalStoragePermission(activity, object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    sessionManager!!.saveIsUsingApp(true)
                    activity.startActivity(Intent(activity, ImagesAlbumsActivity::class.java))
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
                    permissionToken.continuePermissionRequest()
                }
            })
        }
    }


    /**
     * Same permission flow as moveToPhotoActivity, ending in VideosActivity.
     */
    private fun moveToVideosActivity() {
        if (PermissionHandler.checkReadExternalPermission(activity)) {
            sessionManager!!.saveIsUsingApp(true)
            activity.startActivity(Intent(activity, VideosActivity::class.java))
        } else {
            MainVaultActivity.IS_FIRST_TIME = true
            PermissionHandler.getReadExternalStoragePermission(activity, object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    sessionManager!!.saveIsUsingApp(true)
                    activity.startActivity(Intent(activity, VideosActivity::class.java))
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
                    permissionToken.continuePermissionRequest()
                }
            })
        }
    }


    /**
     * Same permission flow again, ending in AudiosActivity.
     */
    private fun moveToAudiosActivity() {
        if (PermissionHandler.checkReadExternalPermission(activity)) {
            sessionManager!!.saveIsUsingApp(true)
            activity.startActivity(Intent(activity, AudiosActivity::class.java))
        } else {
            MainVaultActivity.IS_FIRST_TIME = true
            PermissionHandler.getReadExternalStoragePermission(activity, object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    sessionManager!!.saveIsUsingApp(true)
                    activity.startActivity(Intent(activity, AudiosActivity::class.java))
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
                    permissionToken.continuePermissionRequest()
                }
            })
        }
    }

    /**
     * Folder view: loads the files of folderModel off the main thread, then copies them into the
     * new adapter on the main thread. If folderModel is null, nothing is loaded and the empty or
     * grid views are left unchanged.
     */
    private fun setData() {
        // All five lists are fields reused across onResume calls, so they are emptied first.
        // Without this, each resume would add another copy of every row to the category buckets.
        myFilesList.clear()
        imageFiles.clear()
        videoFiles.clear()
        audioFiles.clear()
        docFiles.clear()
        binding?.rvFiles?.layoutManager = GridLayoutManager(this, 3)
        binding?.rvFiles?.itemAnimator = DefaultItemAnimator()
        myFoldersDetailAdapter = MyFoldersDetailAdapter(this, myFilesList)
        lifecycleScope.launch(Dispatchers.IO) {
            if (folderModel != null) {
                // The four built-in category folders have no rows of their own. Their contents
                // come from the rows stored under "Secure Folder", sorted by extension. Any other
                // name is queried directly as a folder name.
                if (folderModel!!.folderName == "Photos" || folderModel!!.folderName == "Videos" || folderModel!!.folderName == "Audios" || folderModel!!.folderName == "Files") {
                    myFilesList = myFileViewModel?.getSpecificFolderFiles("Secure Folder") as ArrayList<MyFile>
                    if (myFilesList.isNotEmpty()) {
                        for (i in myFilesList.indices) {
                            // Guava's getFileExtension returns the text after the last dot, so
                            // "x.tar.gz" gives "gz". The checks run in the order image, video,
                            // audio, so the first match wins, and anything none of them accepts
                            // counts as a document.
                            val extension = Files.getFileExtension(myFilesList[i].fileName)
                            when {
                                FileChecker.isImageFile(extension) -> {
                                    imageFiles.add(myFilesList[i])
                                }
                                FileChecker.isVideoFile(extension) -> {
                                    videoFiles.add(myFilesList[i])
                                }
                                FileChecker.isAudioFile(extension) -> {
                                    audioFiles.add(myFilesList[i])
                                }
                                else -> {
                                    docFiles.add(myFilesList[i])
                                }
                            }
                        }
                        // The source list is emptied and refilled with only this folder's bucket.
                        // Example: in "Videos", of rows a and b where only a passes isVideoFile,
                        // only a remains. The analytics events are logged only in this non-empty
                        // case.
                        myFilesList.clear()
                        when (folderModel!!.folderName) {
                            "Photos" -> {
                                AnalyticsManager.logEvent("Click_On_Images_Folder", null)
                                myFilesList.addAll(imageFiles)
                            }
                            "Videos" -> {
                                AnalyticsManager.logEvent("Click_On_Videos_Folder", null)
                                myFilesList.addAll(videoFiles)
                            }

                            "Files" -> {
                                AnalyticsManager.logEvent("Click_On_Files_Folder", null)

                                myFilesList.addAll(docFiles)
                            }
                            "Audios" -> {
                                AnalyticsManager.logEvent("Click_On_Audios_Folder", null)

                                myFilesList.addAll(audioFiles)
                            }
                        }
                    }
                } else myFilesList = myFileViewModel?.getSpecificFolderFiles(folderModel?.folderName) as ArrayList<MyFile>
                withContext(Dispatchers.Main) {
                    if (myFilesList != null) {

                        if (myFilesList!!.size > 0) {

                            binding?.llNoFiles?.visibility = View.GONE
                            binding?.rvFiles?.visibility = View.VISIBLE
                            myFoldersDetailAdapter?.addList(myFilesList)
                            binding?.rvFiles?.adapter = myFoldersDetailAdapter
                        } else {

                            binding?.llNoFiles?.visibility = View.VISIBLE
                            binding?.rvFiles?.visibility = View.GONE
                        }

                    } else {

                        binding?.llNoFiles?.visibility = View.VISIBLE
                        binding?.rvFiles?.visibility = View.GONE
                    }
                    // The title is set only here, after loading. The click handler in initViews
                    // relies on this text matching "Photos", "Videos", "Audios" or "Files" to take
                    // the category flows.
                    binding?.tvTitle?.text = folderModel?.folderName
                    // Unlike the recent view, taps go to openPreview, which logs no analytics and
                    // sends every non-image, non-video row to the options dialog.
                    myFoldersDetailAdapter?.setOnItemClickListener { positon, view, any ->
                        Constants.folderInterCounter++
                        openPreview(positon, view!!, any!!)
                    }


                    if (myFilesList.isEmpty()) {
                        binding?.adFrame?.visibility = View.GONE
                    } else {
                        loadAd()
                    }
                }
            }
        }

    }

    /**
     * Same routing as onClickItemFolder, minus the analytics and the "Audios" title check. It
     * stores pos in ITEM_POSITION and starts the image or video preview for a result by type;
     * otherwise it shows the document dialog.
     */
    fun openPreview(pos: Int, v: View?, obj: Any?) {
        val myFiles = obj as MyFile
        MyFolderDetailActivity.ITEM_POSITION = pos
        if (myFiles.type == "image") {
            sessionManager!!.saveIsUsingApp(true)
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("my_obj", myFiles)
            startActivityForResult(intent, REQUEST_PHOTO_DETAIL)
        } else if (myFiles.type == "video") {
            sessionManager!!.saveIsUsingApp(true)
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("my_obj", myFiles)
            startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
        } else {
            SHOW_DOCUMENT_OPTIONS_DIALOG(myFiles)
        }
    }

    private fun getIntentData() {
        // The "my_obj" extra is read with a nullable cast, so a launch without it leaves
        // folderModel null.
        if (intent != null) folderModel = intent.getSerializableExtra("my_obj") as FolderModel?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 comes from cameraIntent. The capture's path is read back from the
            // static MainVaultActivity.lastCapturedFile, which cameraIntent set, and is handed to
            // the chooser as a "video". A failure to show the chooser is only logged.
            1 -> if (resultCode == RESULT_OK) {
                val lastCapturedFile = MainVaultActivity.lastCapturedFile
                try {
                    val chooseFolderDialogFragment = ChooseFolderDialogFragment(lastCapturedFile, "video")
                    chooseFolderDialogFragment.show(supportFragmentManager, "ChooseFolderBottomSheet")
                } catch (e: Exception) {
                    Log.d(TAG, "onActivityResult: " + e.localizedMessage)
                }
            }
            ShowBottomSheet.DOCUMENTS_REQUEST -> {
                if (resultCode == RESULT_OK && data != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Hand the picked document over to the folder chooser
                        val pickedUri = data.data
                        // A result with no data URI only shows a toast. Otherwise the document is
                        // resolved to its file, which the chooser moves.
                        if (pickedUri != null) resolvePickedFile(this@MyFolderDetailActivity, data)
                        else withContext(Dispatchers.Main) {
                            // Toasts are shown on the main thread, hence the switch back from the
                            // IO dispatcher.
                            Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            REQUEST_PHOTO_DETAIL, REQUEST_VIDEO_DETAIL -> {
                if (resultCode == RESULT_OK) {
                    // ITEM_POSITION is the index recorded when the preview was opened. The row is
                    // dropped from both the list and the adapter, and the position is reset to -1.
                    // When the last row goes, the empty view replaces the grid.
                    myFilesList.removeAt(ITEM_POSITION)
                    myFoldersDetailAdapter?.removeAt(ITEM_POSITION)
                    ITEM_POSITION = -1
                    if (myFilesList.size == 0) {
                        binding?.llNoFiles?.visibility = View.VISIBLE
                        binding?.rvFiles?.visibility = View.GONE
                    }
                }
            }
            VaultFragment.CAMERA_VIDEO_REQUEST -> {
                Log.d(TAG, "onActivityResult1: " + VaultFragment.CAMERA_VIDEO_REQUEST)

                if (resultCode == RESULT_OK) {
                    Log.d(TAG, "onActivityResult1: -1")

                    // This path reads the static MainVaultActivity.capturedVideoUri, not the
                    // lastCapturedFile used by request code 1. A null URI only shows a toast.
                    val capturedVideoUri = MainVaultActivity.capturedVideoUri
                    if (capturedVideoUri != null) {
                        Log.d(TAG, "onActivityResult1: " + capturedVideoUri)

                        if (binding != null) {
                            if (binding!!.root != null) ShowBottomSheet.showChooseFolderDialog(activity, binding!!.root, capturedVideoUri, "video")
                        }
                    } else Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any request code not matched above lands here. On RESULT_OK a data URI is handed
                // to the folder chooser with no type argument, a missing URI shows a toast, and
                // any exception is swallowed.
                if (resultCode == RESULT_OK) {
                    try {
                        var mUri: Uri? = null
                        mUri = data?.data
                        if (mUri != null) {
                            if (binding != null) {
                                if (binding!!.root != null) ShowBottomSheet.showChooseFolderDialog(activity, binding!!.root, mUri)
                            }
                        } else Toast.makeText(context, R.string.select_image, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.localizedMessage
                    }
                }
            }
        }

        // Runs after every result, whatever its code, and clears the flag that cameraIntent sets
        // before launching the camera.
        MyApplication.mInstance.setInterShowing(false)
    }


    /**
     * Resolves a document URI to a filesystem path through the _data column, or straight from the
     * id for a file in primary shared storage. Returns null for non-document URIs, unknown
     * authorities, no matching row, or a failed query.
     */
    fun getFilePathFromDocumentUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        // Start with the _data column
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val wholeID = DocumentsContract.getDocumentId(uri)
            // Document ids have the form "type:id". For "image:42", splits[0] is "image" and
            // splits[1] is "42", which becomes the _id argument. A download's id may be the plain
            // number, with no colon.
            val splits = wholeID.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // dropLastWhile removes trailing empty parts, so "image:" yields a single element.
            // split always returns at least one element, so splits[0] exists.
            val type = splits[0]
            val contentUri = when {
                uri.authority == "com.android.externalstorage.documents" -> {
                    // "primary:Download/a.pdf" is the file's path in shared storage, not a row id.
                    if (type == "primary") return Environment.getExternalStorageDirectory().path + "/" + wholeID.substringAfter(':')
                    MediaStore.Files.getContentUri("external")
                }
                uri.authority == "com.android.providers.downloads.documents" -> {
                    // For a plain download id such as "42", substringAfter(':') finds no colon and
                    // returns the whole id, so "42" becomes the _id argument.
                    Uri.parse("content://downloads/public_downloads")
                }
                uri.authority == "com.android.providers.media.documents" -> {
                    MediaStore.Files.getContentUri("external")
                }
                else -> {
                    // An unrecognised authority leaves contentUri null. The !! in the query then
                    // throws inside the try, the catch handles it, and the method returns null.
                    null
                }
            }
            val selectionArgs = arrayOf(wholeID.substringAfter(':'))
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            val selection = "_id=?"
            try {
                // use closes the cursor. If no row matches, moveToFirst is false and the path
                // stays null. A missing _data column makes getColumnIndexOrThrow throw, and the
                // catch turns that into a null result.
                context.contentResolver.query(contentUri!!, projection, selection, selectionArgs, null)?.use { cursor ->
                    filePath = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)) else null
                }
                if (filePath != null) {
                    return filePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return filePath
    }

    /**
     * Options dialog for a non-media file: preview, unhide or delete. Unhide and delete do their
     * file work on the IO dispatcher, then drop the item at ITEM_POSITION on the main thread.
     */
    fun SHOW_DOCUMENT_OPTIONS_DIALOG(myFile: MyFile) {
        // A plain Dialog, centred, full width, with a transparent window background.
        val dialog: Dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_document_options)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tv_name).text = myFile.fileName

        // appFolderPath and fileName are joined with no separator, so appFolderPath must already
        // end with one for the lookup to name the file.
        val filePath = FilesOperations.getFileFromSpecificPath(myFile.appFolderPath + myFile.fileName)
        val uri: Uri? = when (filePath) {
            null -> {
                null
            }
            else -> {
                Uri.parse(filePath)

            }
        }
        // A file missing from the vault gives no path; the dialog still opens on the row's own path.
        val file = File(filePath ?: myFile.appFolderPath + myFile.fileName)

        dialog.findViewById<View>(R.id.btn_preview).setOnClickListener {
            Log.d(TAG, "SHOW_DOCUMENT_OPTIONS_DIALOG: " + myFile.type + "  ____ " + file)
            // Audio rows go to the player while the title reads "Audios". Otherwise the path is
            // checked for ".wav" or ".mp3" by substring anywhere, not only at the end. Both audio
            // branches start the player with REQUEST_VIDEO_DETAIL, so a RESULT_OK removes the row
            // at ITEM_POSITION.
            if (binding?.tvTitle?.text == "Audios") {
                val intent = Intent(context, AudioPlayerActivity::class.java)
                intent.putExtra("my_obj", myFile)
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
            }
            else if (file.toString().contains(".wav") || file.toString().contains(".mp3")){
                val intent = Intent(context, AudioPlayerActivity::class.java)
                intent.putExtra("my_obj", myFile)
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL)
            }
            else {
                // Any other file closes the dialog and is opened externally through FileOpener
                // with the resolved File.
                dialog.dismiss()
                sessionManager!!.saveIsUsingApp(true)
                FileOpener.openFile(context, file)
            }
        }
        dialog.findViewById<View>(R.id.btn_unhide).setOnClickListener {
            // Move the file back to its original folder and drop it from the vault
            lifecycleScope.launch(Dispatchers.IO) {
                // The row and the dialog are passed along. This click handler returns at once
                // while the work continues on the IO dispatcher.
                unhideDocument(this@MyFolderDetailActivity, myFile, dialog)
            }
        }
        // Move the file into the recycle bin
        dialog.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // The recycle bin folder sits under the app's private files directory. setRecentData
            // leaves out rows whose fileFolderName is "RecycleBin".
            val folderPath = context.filesDir.absolutePath + "/.CalculatorVault//RecycleBin/"
            lifecycleScope.launch(Dispatchers.IO) {
                moveDocument(this@MyFolderDetailActivity, myFile, folderPath, dialog)
            }
            // These logs run right after launch returns, before moveDocument has finished.
            Log.d(TAG, "onItemClickListener: InternalPath=" + myFile.appFolderPath)
            Log.d(TAG, "onItemClickListener: FolderPath=$folderPath")
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls saveIsUsingApp(true) on every destroy, after the superclass cleanup.
        sessionManager!!.saveIsUsingApp(true)
    }

    /**
     * Listener callback; obj is ignored. IS_FIRST_TIME is set in both branches, before capture or
     * before the permission prompt. On grant capture starts, and on denial a toast asks for camera
     * permission.
     */
    override fun listen(obj: Any?) {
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

                override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
                    permissionToken.continuePermissionRequest()
                }
            })
        }
    }

    /**
     * Camera intent to capture video
     */
    private fun cameraIntent() {
        // The file name comes from the current time in milliseconds; for example, 123456 gives
        // "/VID_123456.mp4" inside the public Movies directory.
        val timeStamp = System.currentTimeMillis()
        var takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        val videoFilePath = "/VID_" + timeStamp + ".mp4"
        val destination: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val collection: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        sessionManager?.saveIsUsingApp(true)
        // Kept in MainVaultActivity statics because request code 1 in onActivityResult reads
        // lastCapturedFile back after the camera returns.
        MainVaultActivity.lastCapturedFile = destination.absolutePath + videoFilePath
        // FilePickerProvider supplies a content URI for the file, and the read/write grant flags
        // let the camera app write into it.
        MainVaultActivity.lastCapturedUri = FilePickerProvider.getUriForFile(this, File(MainVaultActivity.lastCapturedFile))

        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, MainVaultActivity.lastCapturedUri)
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        MainVaultActivity.IS_FIRST_TIME = true
        // Raised before the launch; onActivityResult lowers it again.
        MyApplication.mInstance.setInterShowing(true)
        startActivityForResult(takeVideoIntent, 1)
    }

    /**
     * Required by CheckAddShowing; nothing to do here.
     */
    override fun onAdShowing() {
    }

    companion object {
        /**
         * Request codes must stay distinct from 1 and ShowBottomSheet.DOCUMENTS_REQUEST (532),
         * which onActivityResult handles separately.
         */
        private const val REQUEST_PHOTO_DETAIL = 45445
        private const val REQUEST_VIDEO_DETAIL = 43445
        /**
         * Static, so shared by every instance; -1 means no row is pending. It is set when a
         * preview or the dialog opens and reset after a row is removed.
         */
        var ITEM_POSITION = -1
    }
}
