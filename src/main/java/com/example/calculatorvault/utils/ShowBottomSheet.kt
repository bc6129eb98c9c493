/*
 * Builds the vault's bottom sheets: one menu that starts adding content (gallery images or videos,
 * documents, audio, camera photo or video, a new folder), and several folder pickers that move one
 * or more files into a folder under the app's private files directory. Each picker overload
 * inflates the same move-to-vault layout, fills a folder list from FilesOperations.getAllFolders
 * and hands the chosen folder to a move routine launched on the IO dispatcher. Permission-gated
 * actions go through PermissionHandler with Dexter listeners. showDialog stores the folder count
 * and a SessionManager in companion fields, and the menu's private helpers read both later, so it
 * must run first.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.calculatorvault.R
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.activities.AudiosActivity
import com.example.calculatorvault.ui.myVault.activities.ImagesAlbumsActivity
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity
import com.example.calculatorvault.ui.myVault.activities.VideosActivity
import com.example.calculatorvault.ui.myVault.adapter.MoveToVaultFoldersAdapter
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.ui.myVault.models.PhonePhoto
import com.example.calculatorvault.ui.myVault.models.VideoModel
import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.example.calculatorvault.utils.Listeners.Listener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only a companion object, so every member is used as ShowBottomSheet.member without
 * creating an instance.
 */
class ShowBottomSheet {

    companion object {


        /**
         * Number of folders the caller reported when it last opened the add menu; createNewFolder
         * compares it against 10 to decide whether another folder may be made.
         */
        var totalCreatedFolder: Int = 0

        /**
         * Set by showDialog and then dereferenced with !! in selectVideosOrPhotos, recordVideo and
         * takePhoto, which are reached only from the menu's click listeners, so showDialog has
         * always assigned it by the time they run.
         */
        internal var sessionManager: SessionManager? = null

        private const val TAG = "ShowBottomSheet"

        const val OTHERS_FILES_REQUEST = 533

        /**
         * Request code passed with the document picker intent, so the calling activity's
         * onActivityResult can tell that result apart from others.
         */
        const val DOCUMENTS_REQUEST = 532

        const val CAMERA_REQUEST = 568

        /**
         * Opens the add-content menu. size is the caller's current folder count, view only
         * supplies the parent used for inflation, listener is forwarded to the create-folder
         * dialog, and myListener receives the clicked view when video recording is allowed.
         */
        fun showDialog(
            size: Int,
            activity: Activity,
            view: View,
            listener: IChangeListener?,
            myListener: Listener
        ) {
            // Must be stored before any click can happen, because createNewFolder reads this field
            // instead of taking the count as a parameter.
            totalCreatedFolder = size
            // A fresh SessionManager replaces any earlier one on each call, so it is bound to the
            // activity that opened the latest menu.
            sessionManager = SessionManager(activity)
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            // The root found by id only supplies layout params, since attachToRoot is false; if
            // the id is absent the root is null and the layout's top-level params are ignored.
            // setContentView attaches the view later.
            bottomSheetView = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_sheet_add_data, view.findViewById(R.id.bottomSheetLayout), false)


            // Clears the inflated view's own background so the area behind its children is
            // transparent inside the dialog.
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )

            val llImages: LinearLayout = bottomSheetView.findViewById(R.id.ll_images)
            val llVideo: LinearLayout = bottomSheetView.findViewById(R.id.ll_video)
            val llDocuments: LinearLayout = bottomSheetView.findViewById(R.id.ll_documents)
            val llFiles: LinearLayout = bottomSheetView.findViewById(R.id.ll_files)
            val llTakePhoto: LinearLayout = bottomSheetView.findViewById(R.id.ll_take_photo)
            val llTakeVideo: LinearLayout = bottomSheetView.findViewById(R.id.ll_take_video)
            val llNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_new_folder)

            // The tag passed to setCurrentProcessActivity is recorded before the permission check,
            // so it is set even when permission is later refused.
            llVideo.setOnClickListener {
                MyApplication.setCurrentProcessActivity("Videos")
                selectVideosOrPhotos(activity, bottomSheetDialog, VideosActivity::class.java)
            }
            llImages.setOnClickListener {
                MyApplication.setCurrentProcessActivity("Photos")
                selectVideosOrPhotos(
                    activity,
                    bottomSheetDialog,
                    ImagesAlbumsActivity::class.java
                )
            }

            // The folder limit and permission checks live in createNewFolder, which closes the
            // sheet only when a folder may actually be created.
            llNewFolder.setOnClickListener {
                createNewFolder(activity, bottomSheetDialog, listener)
            }

            // Unlike the other menu items, this one opens the system document picker directly,
            // with no PermissionHandler check.
            llDocuments.setOnClickListener {
                logForDebug(TAG, "onClick: INSIDE the Click")
                MyApplication.setCurrentProcessActivity("Files")
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
                sessionManager!!.saveIsUsingApp(true)
                // ACTION_OPEN_DOCUMENT shows the storage access picker; the type filter limits it
                // to MIME types under application/, such as application/pdf.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "application/*"
                MyApplication.mInstance.comingFromAction = true
                // Both flags are set before launching, because the picker result comes back to
                // this activity's onActivityResult under DOCUMENTS_REQUEST rather than to this
                // class.
                activity.startActivityForResult(intent, DOCUMENTS_REQUEST)
            }
            // Opens AudiosActivity straight away without a permission check or any session flag;
            // choosing audio is left to that activity.
            llFiles.setOnClickListener {
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
                activity.startActivity(Intent(activity, AudiosActivity::class.java))
            }
            // it is the clicked LinearLayout; recordVideo passes it on to myListener.listen, which
            // starts the recording.
            llTakeVideo.setOnClickListener {
                recordVideo(activity, it!!, bottomSheetDialog, myListener)
            }
            llTakePhoto.setOnClickListener {
                takePhoto(activity, bottomSheetDialog)
            }

            // The view must be set as content before show(), otherwise the dialog appears without
            // this layout.
            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        /**
         * Picker for a batch of gallery photos: choosing a folder starts a move per photo, then
         * closes the sheet and finishes the screen with RESULT_OK.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            selectedImages: ArrayList<PhonePhoto>
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            // findViewById on a non-null Kotlin type already throws if an id is missing.
            foldersRvAndListener(activity, bottomSheetDialog, llCreateNewFolder, rvFolders, selectedImages)


            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }


        /**
         * Picker for a single file given as a Uri plus a type string. A null literal as the third
         * argument is ambiguous between this overload and the String? path overload, so callers
         * must pass a typed value.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            uri: Uri?,
            type: String?
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
            showChooseFolderDialogAdapterListener(
                activity,
                bottomSheetDialog,
                type,
                uri,
                bottomSheetView
            )


            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        /**
         * Picker for a single file given as a raw path. This is the only overload that checks the
         * activity state and whether the dialog is already visible before showing it.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            path: String?,
            type: String?
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
            showChooseFolderDialogAdapterListenerForPath(
                activity,
                bottomSheetDialog,
                bottomSheetView,
                path,
                type
            )

            // Showing a dialog on a finishing activity raises a window error, so the sheet is
            // shown only while the activity is alive; any exception from setContentView or show is
            // caught and dropped.
            if (!activity.isFinishing) {
                try {
                    logForDebug(
                        "ShowBottomSheet",
                        "showChooseFolderDialog: " + activity.localClassName
                    )

                    bottomSheetDialog.setContentView(bottomSheetView)
                    // A freshly created dialog is not showing yet, so this check passes on every
                    // call; it only prevents a second show() on the same instance.
                    if (!bottomSheetDialog.isShowing)
                        bottomSheetDialog.show()
                } catch (e: Exception) {
                    e.localizedMessage
                }
            }
        }

        /**
         * Picker for several paths at once; isFromAudio and type are passed unchanged to
         * moveFileToChosenFolder for each path.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            paths: ArrayList<String>,
            type: String?,
            isFromAudio: Boolean
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
            chooseFolderDialogAdapterListener(
                activity,
                bottomSheetDialog,
                bottomSheetView,
                paths,
                isFromAudio,
                type
            )


            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        /**
         * Image picker for one Uri. When a Uri-typed value or a null literal is passed, Kotlin
         * picks this overload over the Any? one, because Uri? is the more specific type.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            uri: Uri?
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
            showChooseFolderDialogAdapterListenerForImage(
                activity,
                bottomSheetDialog,
                bottomSheetView,
                uri
            )


            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        /**
         * Video picker: obj is cast to VideoModel only when a folder is clicked, so a non-null
         * object of another type throws ClassCastException at that moment rather than here.
         */
        fun showChooseFolderDialog(
            activity: Activity,
            view: View,
            obj: Any?
        ) {
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView: View


            bottomSheetView = LayoutInflater.from(activity)
                .inflate(
                    R.layout.bottom_sheet_move_to_vault,
                    view.findViewById(R.id.bottomSheetLayout),
                    false
                )
            bottomSheetView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
            showChooseFolderDialogAdapterListenerForVideo(
                activity,
                bottomSheetDialog,
                bottomSheetView,
                obj
            )


            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }

        /**
         * Closes the menu, then opens activityClass at once if read permission is already held, or
         * asks for it first and opens the screen only when it is granted.
         */
        private fun selectVideosOrPhotos(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            activityClass: Class<*>
        ) {
            // Dismissed before the permission check, so on denial the user is left on the calling
            // screen with the sheet closed.
            bottomSheetDialog.dismiss()
            if (PermissionHandler.checkReadExternalPermission(activity)) {
                // Relies on showDialog having set sessionManager; calling this helper without it
                // throws at the !!.
                sessionManager!!.saveIsUsingApp(true)
                activity.startActivity(Intent(activity, activityClass))

            } else {
                // Set before the system permission dialog appears, since that dialog pauses and
                // resumes the activity.
                MainVaultActivity.IS_FIRST_TIME = true
                PermissionHandler.getReadExternalStoragePermission(activity,
                    object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            activity.startActivity(Intent(activity, activityClass))
                        }

                        // Denial takes no action; the sheet is already gone and nothing is opened.
                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            // Skips any custom rationale and lets Dexter go on to the system
                            // permission prompt.
                            token?.continuePermissionRequest()
                        }
                    }
                )
            }

        }

        /**
         * Enforces the folder limit before asking for permission. Example: with totalCreatedFolder
         * 9 the dialog opens; with 10 or more only the toast appears.
         */
        private fun createNewFolder(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            listener: IChangeListener?
        ) {
            // At most 10 folders can be created
            if (totalCreatedFolder < 10) {
                // Dismissed only inside the allowed branch, so when the limit is reached the menu
                // stays open behind the toast.
                bottomSheetDialog.dismiss()
                // On grant, either immediately or after the prompt, the same
                // SHOW_CREATE_FOLDER_DIALOG call receives the caller's listener, so both paths
                // report the new folder in the same way.
                if (PermissionHandler.checkPermission(activity)) {
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                } else {
                    PermissionHandler.getPermissions(activity,
                        object : PermissionListener {
                            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                                ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                            }

                            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                request: PermissionRequest?,
                                token: PermissionToken?
                            ) {
                                token?.continuePermissionRequest()
                            }
                        }
                    )
                }
            } else {
                // Shown when totalCreatedFolder has reached 10; the count is not updated here,
                // only by the next showDialog call.
                makeToast(activity, "You Already Created Sufficient Folders")
            }
        }

        /**
         * Gates video recording on camera permission; the recording itself is left to myListener,
         * which gets the clicked view.
         */
        private fun recordVideo(
            activity: Activity,
            view: View,
            bottomSheetDialog: BottomSheetDialog,
            myListener: Listener
        ) {
            // Set before the permission check, so it stays true whether or not the camera
            // permission is granted.
            MyApplication.mInstance.interShowing = true
            if (PermissionHandler.checkCameraPermission(activity)) {
                MainVaultActivity.IS_FIRST_TIME = true
                sessionManager!!.saveIsUsingApp(true)
                // The sheet closes only when recording can start; on a denied prompt it stays open
                // so another option can be picked.
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
                // On the already-granted path IS_FIRST_TIME and saveIsUsingApp are set first; the
                // grant callback below closes the sheet and calls listen without them.
                myListener.listen(view)
            } else {
                PermissionHandler.getCameraPermission(activity,
                    object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            bottomSheetDialog.hide()
                            bottomSheetDialog.dismiss()
                            myListener.listen(view)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }
                )
            }

        }

        /**
         * Opens the camera through the ImagePicker library after camera permission is confirmed;
         * the session flags are set before the check, so they are set on every tap.
         */
        private fun takePhoto(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog
        ) {
            MyApplication.mInstance.interShowing = true
            MainVaultActivity.IS_FIRST_TIME = true
            sessionManager!!.saveIsUsingApp(true)
            if (PermissionHandler.checkCameraPermission(activity)) {
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()

                // cameraOnly skips the gallery option; the library reports the captured image back
                // to this activity.
                ImagePicker.with(activity)
                    .cameraOnly()
                    .start()
            } else {
                // Repeats the flags already set above; they hold the same values on this branch.
                MainVaultActivity.IS_FIRST_TIME = true
                sessionManager!!.saveIsUsingApp(true)
                PermissionHandler.getCameraPermission(
                    activity,
                    object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            bottomSheetDialog.hide()
                            bottomSheetDialog.dismiss()
                            ImagePicker.with(activity)
                                .cameraOnly()
                                .start()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }
                )
            }

        }

        /**
         * Wires the batch-photo picker: fills the folder list, then on a folder click starts one
         * background move per selected photo, and lets the new-folder row create a folder that the
         * list then reloads.
         */
        private fun foldersRvAndListener(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            llCreateNewFolder: LinearLayout,
            rvFolders: RecyclerView,
            selectedImages: ArrayList<PhonePhoto>
        ) {

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()
            // The list shown is whatever getAllFolders returns at this moment; an empty result
            // leaves the adapter with no items, and only the new-folder row is usable.
            folderModelsList = FilesOperations.getAllFolders(activity)
            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            // A vertical LinearLayoutManager is required, since a RecyclerView without a layout
            // manager lays out and draws no items.
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            // Reloads the folder list after a new folder is created
            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }

            // Only the clicked FolderModel is used; the other two callback arguments are ignored.
            // With no selected photos the click does nothing and the sheet stays open.
            adapter.setOnClickListeners { _, model, _ ->


                if (selectedImages.size > 0) {
                    // Target directory is built from the app's private files dir. Example:
                    // folderName "Trip" gives "<filesDir>/.CalculatorVault/Trip/", always ending
                    // with a slash.
                    val folderPath =
                        activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"
                    val size = selectedImages.size
                    // The index is passed along with the whole list, so moveSelectedImageToFolder
                    // can relate each move to its place in selectedImages.
                    for (index in 0 until size) {
                        val photo = selectedImages[index]

                        val path = photo.photoUri

                        // photoUri is the photo's file path; !! throws when it is missing.
                        val list = path!!.split("/".toRegex())
                        // Dropping trailing empty pieces keeps a trailing "/" from producing an
                        // empty name. An empty path leaves segments empty, and the next line throws.
                        val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                        val fileName = segments[segments.size - 1]

                        // Keeps everything up to and including the last slash. Example:
                        // "/storage/emulated/0/DCIM/a.jpg" gives fileName "a.jpg" and parentPath
                        // "/storage/emulated/0/DCIM/"; a path with no slash gives parentPath "".
                        val parentPath = path.substring(0, path.lastIndexOf("/") + 1)

                        logForDebug(
                            "ShowBottomSheet",
                            "onItemClickListener: InternalPath=$path &&   FolderPath=$folderPath"
                        )

                        // Each photo gets its own coroutine in a new scope not tied to the
                        // activity, so the moves run in parallel and go on after the screen closes
                        // below.
                        CoroutineScope(Dispatchers.IO).launch {
                            moveSelectedImageToFolder(
                                path,
                                fileName,
                                folderPath,
                                activity,
                                parentPath,
                                model,
                                index,
                                selectedImages
                            )
                        }
                    }

                    // Runs right after the coroutines are launched, without waiting for any move
                    // to finish.
                    bottomSheetDialog.hide()
                    bottomSheetDialog.dismiss()
                    activity.setResult(Activity.RESULT_OK)
                    // RESULT_OK is set before leaving, so the activity that started this screen
                    // sees a success result.
                    activity.onBackPressed()
                }

            }

            // This row applies no totalCreatedFolder limit; it goes straight to the permission
            // check and the create-folder dialog.
            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Wires the single-Uri picker: on a folder click it moves the file at uri.path into that
         * folder, closes the sheet and asks the vault fragment to reload its folders.
         */
        private fun showChooseFolderDialogAdapterListener(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            type: String?,
            uri: Uri?,
            bottomSheetView: View
        ) {

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()

            folderModelsList = FilesOperations.getAllFolders(activity)

            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }

            adapter.setOnClickListeners { _, model, _ ->

                if (uri != null) {
                    val folderPath =
                        activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"

                    // Only the Uri's path part is used, so this expects a file-style Uri whose
                    // path is a real file path; a Uri with no path throws at the !! below.
                    val path = uri.path

                    val list = path!!.split("/".toRegex())
                    val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val fileName = segments[segments.size - 1]

                    val parentPath = path.substring(0, path.lastIndexOf("/") + 1)
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: InternalPath=$path"
                    )
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: FolderPath=$folderPath"
                    )

                    // moveFileAndNotify receives type unchanged and may receive null, since this
                    // overload accepts a null type.
                    CoroutineScope(Dispatchers.IO).launch {
                        moveFileAndNotify(
                            path,
                            fileName,
                            folderPath,
                            activity,
                            parentPath,
                            type,
                            model
                        )
                    }
                }

                // Runs whether or not uri was null, so a click always closes the sheet and
                // refreshes the folders.
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
                // Requires the host to be MainVaultActivity with a non-null vaultFragment; any
                // other activity makes the cast throw, and here there is no catch. The refresh is
                // requested at once, without waiting for the move.
                val vaultFragment = (activity as MainVaultActivity).vaultFragment
                vaultFragment!!.getFolders()
            }

            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Wires the raw-path picker; unlike the Uri variant it dismisses first and, when the host
         * is not a usable MainVaultActivity, finishes the activity instead of throwing.
         */
        private fun showChooseFolderDialogAdapterListenerForPath(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            bottomSheetView: View,
            path: String?,
            type: String?
        ) {

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()

            folderModelsList = FilesOperations.getAllFolders(activity)

            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }

            // The sheet is dismissed before the null check, so even a null path closes it and
            // still triggers the folder refresh below.
            adapter.setOnClickListeners { _, model, _ ->
                bottomSheetDialog.dismiss()
                if (path != null) {

                    logForDebug(
                        "showChooseFolderDialog",
                        "onItemClickListener:FILE RAW PATH$path"
                    )

                    val folderPath =
                        activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"
                    logForDebug(
                        "showChooseFolderDialog",
                        "onItemClickListener:Folder RAW path$folderPath"
                    )

                    // Example: "/sdcard/Download/report.pdf" splits into pieces ending in
                    // "report.pdf", which becomes fileName.
                    val list = path.split("/".toRegex())
                    val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val fileName = segments[segments.size - 1]
                    logForDebug(
                        "showChooseFolderDialog",
                        "onItemClickListener:File RAW NAame$fileName"
                    )

                    // lastIndexOf returns -1 when there is no slash, so adding one gives 0 and
                    // parentPath is empty.
                    val parentPath = path.substring(0, path.lastIndexOf("/") + 1)
                    logForDebug(
                        "showChooseFolderDialog",
                        "onItemClickListener: InternalPath=$path  &&  FolderPath=$folderPath"
                    )

                    CoroutineScope(Dispatchers.IO).launch {
                        moveFileAndNotify(
                            path,
                            fileName,
                            folderPath,
                            activity,
                            parentPath,
                            type,
                            model
                        )
                    }
                }
                // Reaching this screen from an activity other than MainVaultActivity makes the
                // cast fail, and the catch below ends that activity.
                try {
                    val vaultFragment = (activity as MainVaultActivity).vaultFragment
                    vaultFragment!!.getFolders()
                } catch (e: Exception) {
                    // Finishing closes the host screen while the move started above keeps running
                    // on its IO coroutine.
                    activity.finish()
                    logForDebug(
                        "showChooseFolderDialog",
                        "showChooseFolderDialog: " + e.message
                    )
                    e.localizedMessage
                }
            }

            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Wires the multi-path picker: a folder click starts one move per path into that folder
         * and then closes the sheet; an empty list only closes it.
         */
        private fun chooseFolderDialogAdapterListener(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            bottomSheetView: View,
            paths: ArrayList<String>,
            isFromAudio: Boolean,
            type: String?
        ) {

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()

            folderModelsList = FilesOperations.getAllFolders(activity)

            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }
            // Like the other variants, only the clicked folder model is read from the callback.
            adapter.setOnClickListeners { _, model, _ ->

                for (path in paths) {

                    if (path != null) {
                        val folderPath =
                            activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"


                        val list = path.split("/".toRegex())
                        val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                        val fileName = segments[segments.size - 1]

                        val parentPath = path.substring(0, path.lastIndexOf("/") + 1)


                        // One independent coroutine per path, so the files move in parallel and a
                        // failure in one does not stop the others.
                        CoroutineScope(Dispatchers.IO).launch {
                            moveFileToChosenFolder(
                                path, fileName,
                                folderPath,
                                activity,
                                parentPath,
                                type,
                                model,
                                isFromAudio
                            )
                        }


                    }

                }
                // Called on the main thread right after all moves are launched; unlike the
                // single-file variants, no folder refresh or navigation follows.
                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
            }

            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Wires the single-image picker; the flow matches the Uri variant except that the move
         * goes through moveImageFile and a host other than MainVaultActivity is finished.
         */
        private fun showChooseFolderDialogAdapterListenerForImage(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            bottomSheetView: View,
            uri: Uri?
        ) {

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()

            folderModelsList = FilesOperations.getAllFolders(activity)

            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }

            // With a null uri nothing moves, but the sheet still closes and the refresh or finish
            // below still runs.
            adapter.setOnClickListeners { _, model, _ ->

                if (uri != null) {
                    val folderPath =
                        activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"

                    val path = uri.path

                    val list = path!!.split("/".toRegex())
                    val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val fileName = segments[segments.size - 1]

                    val parentPath = path.substring(0, path.lastIndexOf("/") + 1)
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: InternalPath=$path"
                    )
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: FolderPath=$folderPath"
                    )

                    // moveImageFile gets the activity as its last argument, unlike
                    // moveFileAndNotify, and takes no type.
                    CoroutineScope(Dispatchers.IO).launch {
                        moveImageFile(
                            path,
                            fileName,
                            folderPath,
                            parentPath,
                            model,
                            activity
                        )
                    }
                }

                bottomSheetDialog.hide()
                bottomSheetDialog.dismiss()
                // A failed cast or a null vaultFragment both land in the catch, which closes the
                // current activity.
                try {
                    val vaultFragment = (activity as MainVaultActivity).vaultFragment
                    vaultFragment!!.getFolders()
                } catch (e: Exception) {
                    activity.finish()
                }
            }

            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Wires the video picker: a folder click moves the VideoModel's file into that folder,
         * closes the sheet and goes back.
         */
        private fun showChooseFolderDialogAdapterListenerForVideo(
            activity: Activity,
            bottomSheetDialog: BottomSheetDialog,
            bottomSheetView: View,
            obj: Any?
        ) {

            val llCreateNewFolder: LinearLayout = bottomSheetView.findViewById(R.id.ll_create_new_folder)
            val rvFolders: RecyclerView = bottomSheetView.findViewById(R.id.rv_folders)

            var folderModelsList = ArrayList<FolderModel>()
            val adapter = MoveToVaultFoldersAdapter(activity, folderModelsList)
            folderModelsList.clear()

            folderModelsList = FilesOperations.getAllFolders(activity)

            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
            rvFolders.layoutManager = LinearLayoutManager(activity)
            rvFolders.adapter = adapter

            val listener = IChangeListener {
                folderModelsList.clear()
                folderModelsList = FilesOperations.getAllFolders(activity)
                if (folderModelsList.size > 0) {
                    adapter.addAll(folderModelsList)
                }
            }

            // Casting null to VideoModel? gives null, so a null obj makes the click do nothing and
            // leaves the sheet open.
            adapter.setOnClickListeners { _, model, _ ->

                val videoModel = obj as VideoModel?

                if (videoModel != null) {
                    val folderPath =
                        activity.filesDir.absolutePath + "/.CalculatorVault/" + model.folderName + "/"

                    val path = videoModel.path

                    // A VideoModel whose path is null throws here, before any coroutine starts.
                    val list = path!!.split("/".toRegex())
                    val segments = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val fileName = segments[segments.size - 1]

                    val parentPath = path.substring(0, path.lastIndexOf("/") + 1)
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: InternalPath=$path"
                    )
                    logForDebug(
                        "ShowBottomSheet",
                        "onItemClickListener: FolderPath=$folderPath"
                    )

                    // Launched in a scope not tied to the activity, so the move continues after
                    // onBackPressed below leaves the screen.
                    CoroutineScope(Dispatchers.IO).launch {
                        moveVideoFile(
                            path,
                            fileName,
                            folderPath,
                            parentPath,
                            model,
                            activity
                        )
                    }

                    bottomSheetDialog.hide()
                    bottomSheetDialog.dismiss()
                    // Called right after launching the move; the sheet closes first so it does not
                    // outlive the screen it belongs to.
                    activity.onBackPressed()
                }

            }

            // The same create-folder flow as the other pickers; a folder created here triggers a
            // reload through this picker's listener.
            llCreateNewFolder.setOnClickListener {
                if (PermissionHandler.checkPermission(activity))
                    ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                else
                    PermissionHandler.getPermissions(activity, object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(activity, listener)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            request: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    })
            }


        }

        /**
         * Any exception from making or showing the toast is logged under this class's tag and does
         * not reach the caller.
         */
        internal fun makeToast(activity: Activity, message: String) {
            try {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.d("ShowBottomSheet", "makeToast: " + e.localizedMessage)
            }

        }

        /**
         * Wrapper around Log.d used throughout this class; callers pass their own tag, and this
         * class uses either TAG or the literal tag strings.
         */
        internal fun logForDebug(tag: String, message: String) {
            Log.d(tag, message)
        }

    }
}
