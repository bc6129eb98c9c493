/*
 * Shows a bottom-sheet list of vault folders and moves the file at the argument path into the
 * tapped folder under app-private storage, then records it in the database. onViewCreated wires it
 * all: folders come from FilesOperations into MoveToVaultFoldersAdapter, a tap moves the file on
 * an IO coroutine and inserts the record on Main, and the create-folder row opens a dialog after a
 * permission check. The IChangeListener passed to that dialog reloads the folder list. After a tap
 * the dialog closes at once and the host's vault fragment refreshes its folders without waiting
 * for the move.
 */
package com.example.calculatorvault.ui.myVault.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity
import com.example.calculatorvault.ui.myVault.adapter.MoveToVaultFoldersAdapter
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.utils.FilesOperations
import com.example.calculatorvault.utils.Listeners.IChangeListener
import com.example.calculatorvault.utils.PermissionHandler
import com.example.calculatorvault.utils.ShowDialogues
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseFolderDialogFragment() : DialogFragment() {

    // path and type are kept in the arguments, so the framework can recreate the dialog with them.
    constructor(path: String?, type: String) : this() {
        arguments = bundleOf("path" to path, "type" to type)
    }

    /**
     * Null when the no-argument constructor was used; a tap then moves nothing but still closes
     * the dialog and refreshes the host.
     */
    val path: String? get() = arguments?.getString("path")
    /**
     * Falls back to an empty string, which matches none of the type cases below, so the record's
     * type keeps its default.
     */
    val type: String get() = arguments?.getString("type") ?: ""

    val TAG = "ChooseFolderDialogFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_move_to_vault, container, false)
    }


    /**
     * Builds the list and sets up the click handlers; nothing is loaded until the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvFolders = view.findViewById<RecyclerView>(R.id.rv_folders)
        val llCreateNewFolder = view.findViewById<LinearLayout>(R.id.ll_create_new_folder)
        rvFolders.layoutManager = LinearLayoutManager(activity)
        var folderModelsList: ArrayList<FolderModel> = ArrayList()
        folderModelsList.clear()
        // The adapter receives this list both in its constructor and again through addAll; addAll
        // is skipped when no folders exist.
        folderModelsList = FilesOperations.getAllFolders(requireActivity())
        val adapter = MoveToVaultFoldersAdapter(requireActivity(), folderModelsList)
        if (folderModelsList.size > 0) {
            adapter.addAll(folderModelsList)
        }
        rvFolders.adapter = adapter
        // Given to the create-folder dialog so a new folder is loaded again and added to the
        // adapter.
        val listener = IChangeListener {
            folderModelsList.clear()
            folderModelsList = FilesOperations.getAllFolders(requireActivity())
            if (folderModelsList.size > 0) {
                adapter.addAll(folderModelsList)
            }
        }
        adapter.setOnClickListeners(object : MoveToVaultFoldersAdapter.IClicks {
            override fun onItemClickListener(
                view: View,
                folderModel: FolderModel,
                position: Int
            ) {
                // Kept for the move below, which outlives this dialog and may outlive its host.
                val activity = requireActivity()
                path?.let { path ->
                    Log.d(TAG, "onItemClickListener:FILE RAW PATH${path}")
                    // For a folder named Photos this gives filesDir + "/.CalculatorVault/Photos/",
                    // with a trailing slash so moveFile can append the file name.
                    val folderPath =
                        requireActivity().filesDir.absolutePath + "/.CalculatorVault/" + folderModel.folderName+"/"
                    Log.d(TAG, "onItemClickListener:Folder RAW path${folderPath}")
                    // Trailing empty pieces are dropped, so "/sdcard/DCIM/a.jpg" and
                    // "/sdcard/DCIM/a.jpg/" both end in "a.jpg".
                    val pathSplit = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val filesRawName = pathSplit[pathSplit.size - 1]
                    Log.d(TAG, "onItemClickListener:File RAW NAame${filesRawName}")
                    // Keeps everything up to and including the last slash, e.g. "/sdcard/DCIM/"
                    // for "/sdcard/DCIM/a.jpg"; a path with no slash gives "".
                    val internalPath = path.substring(0, path.lastIndexOf("/") + 1)
                    Log.d(TAG, "onItemClickListener: InternalPath=${path}")
                    Log.d(TAG, "onItemClickListener: FolderPath=${folderPath}")
                    // The move runs on IO. The record and Toast happen back on Main, because
                    // Toasts must be shown from the main thread. The scope is not the dialog's,
                    // whose dismissal below would cancel it before the row is written.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Only a true result leads to a database record and a Toast; on false the
                        // user sees nothing.
                        val isMoved = FilesOperations.moveFile(path,filesRawName,folderPath,
                            activity.applicationContext)
                      withContext(Dispatchers.Main){
                          if (isMoved) {
                              val myFile=MyFile()
                              myFile.appFolderPath=folderPath
                              myFile.internalPath=internalPath
                              myFile.fileName=filesRawName
                              // Only these four values set the type; any other value leaves it
                              // unset.
                              when(type) {
                                  "image"-> myFile.type="image"
                                  "other"-> myFile.type="other"
                                  "video"-> myFile.type="video"
                                  "document"-> myFile.type="document"
                              }
                              myFile.fileFolderName=folderModel.folderName
                              // A fresh view model built from the application rather than from a
                              // ViewModelStore, so it stays usable after the dialog is gone.
                              val fileVm = ViewModelProvider.AndroidViewModelFactory(activity.application).create(
                                  MyFileViewModel::class.java)
                              // The result is treated as the new row id.
                              val value=fileVm.insertMyFile(myFile)
                              // A failed insert gives null from the repository, or -1 for an
                              // ignored row.
                              if(value!=null&&value!=-1L) {
                                  Toast.makeText(activity, "File Moved Successfully!", Toast.LENGTH_SHORT).show()
                                  Log.d(TAG, "onItemClickListener: File Added with internal Path=${path}")
                              }
                              else {
                                  Toast.makeText(activity, "Error in moving file!", Toast.LENGTH_SHORT).show()
                                  Log.d(
                                      TAG,
                                      "onItemClickListener: Error in Adding with internal Path=${path}"
                                  )
                              }
                          }
                      }
                    }
                }
                // The coroutine above is not tied to this dialog, so closing it here does not stop
                // the move.
                dialog?.hide()
                dialog?.dismiss()
                // Runs straight away, so the host's folder list can refresh before the move has
                // finished. If the host is not a MainVaultActivity or has no vaultFragment, the
                // host activity is finished instead.
                try {
                    (activity as MainVaultActivity).vaultFragment!!.getFolders()
                } catch (exception: Exception) {
                    requireActivity().finish()
                    exception.localizedMessage
                }
            }
        })
        llCreateNewFolder.setOnClickListener {
            // With permission already granted the create-folder dialog opens directly; otherwise
            // it opens only after the request is granted.
            if (PermissionHandler.checkPermission(requireActivity())) ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(requireActivity(), listener) else {
                PermissionHandler.getPermissions(requireActivity(), object :
                    PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        ShowDialogues.SHOW_CREATE_FOLDER_DIALOG(requireActivity(), listener)
                    }

                    // On denial no dialog is shown and the user gets no message.
                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {}

                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        // Lets the system permission prompt go ahead without showing a rationale
                        // first.
                        permissionToken.continuePermissionRequest()
                    }
                })
            }
        }
    }

    /**
     * Returning a BottomSheetDialog with this fragment's theme makes the layout from onCreateView
     * appear as a bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
