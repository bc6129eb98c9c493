/*
 * Moves a vault file into the recycle-bin folder on the calling coroutine's thread, then switches
 * to the main thread to record its new location and update the folder screen. The database update
 * runs only after the file operation reports success, and the list changes run only after that
 * update. Both list removals read MyFolderDetailActivity.ITEM_POSITION, which must already hold
 * the tapped file's index and is reset to -1 once that row is gone.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.utils.FilesOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveDocument(
    myFolderDetailActivity: MyFolderDetailActivity,
    myFile: MyFile,
    recycleBinPath: String,
    alertDialogue: Dialog
) {
    // The source path is built by plain concatenation, so appFolderPath must end with its
    // separator; for example "/vault/Docs/" + "a.pdf" gives "/vault/Docs/a.pdf".
    val isMoved = FilesOperations.moveFile(
        myFile.appFolderPath + myFile.fileName, myFile.fileName,
        recycleBinPath, myFolderDetailActivity.applicationContext
    )
    // Toasts, the dialog and the view changes need the main thread, so everything after the move
    // runs there; a failed move shows nothing at all.
    withContext(Dispatchers.Main) {
        if (isMoved) {
            val myFileViewModel = ViewModelProvider.AndroidViewModelFactory(
                myFolderDetailActivity.activity.application
            ).create(MyFileViewModel::class.java)
            //point the file's app folder to the recycle bin
            myFile.appFolderPath = recycleBinPath
            myFile.fileFolderName = "RecycleBin"
            val updatedRows = myFileViewModel.updateMyFile(myFile)
            // Only 0 (no row updated) marks a failed update; null is treated as success.
            if (updatedRows == null || updatedRows != 0L) {
                Toast.makeText(
                    myFolderDetailActivity.activity,
                    "File moved to RecycleBin!",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d(
                    myFolderDetailActivity.TAG,
                    "onItemClickListener: File Un-hide with internal Path=" + myFile.fileName
                )
                alertDialogue.dismiss()
                myFolderDetailActivity.run {
                    // The list and the adapter drop the same index so they stay aligned, and the
                    // position is cleared only after both removals.
                    myFilesList.removeAt(MyFolderDetailActivity.ITEM_POSITION)
                    myFoldersDetailAdapter?.removeAt(MyFolderDetailActivity.ITEM_POSITION)
                    MyFolderDetailActivity.ITEM_POSITION = -1
                    // When the last file leaves, the empty-state placeholder replaces the list.
                    if (myFilesList.size == 0) {
                        binding?.llNoFiles?.visibility = View.VISIBLE
                        binding?.rvFiles?.visibility = View.GONE
                    }
                }
            } else {
                Toast.makeText(
                    myFolderDetailActivity.activity,
                    "Error moveing file!",
                    Toast.LENGTH_SHORT
                )
                    .show()
                Log.d(
                    myFolderDetailActivity.TAG,
                    "onItemClickListener: Error in Adding with internal Path=" + myFile.appFolderPath
                )
            }
        }
    }
}
