/*
 * Restores a hidden vault file to its internalPath, then on the main thread deletes its database
 * record and removes it from the folder screen. The record is deleted only after the file
 * operation succeeds. The screen changes run only after that delete, using
 * MyFolderDetailActivity.ITEM_POSITION as the index of the restored file.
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

suspend fun unhideDocument(
    myFolderDetailActivity: MyFolderDetailActivity,
    myFile: MyFile,
    alertDialogue: Dialog
) {
    // The stored path is appFolderPath and fileName joined with no separator added, while
    // internalPath gives the place the file is restored to.
    val isUnhidden = FilesOperations.unhideFile(
        myFile.appFolderPath + myFile.fileName,
        myFile.fileName,
        myFile.internalPath,
        myFolderDetailActivity.activity
    )
    withContext(Dispatchers.Main) {
        if (isUnhidden) {
            // Unlike the move to the recycle bin, which rewrites the record's folder fields, this
            // removes the record entirely.
            val deletedRows =
                ViewModelProvider.AndroidViewModelFactory(
                    myFolderDetailActivity.activity.application
                )
                    .create(MyFileViewModel::class.java)
                    .deleteMyFile(myFile)
            // Only 0 (no row deleted) counts as a failed delete; null is handled as success.
            if (deletedRows == null || deletedRows != 0L) {
                Toast.makeText(
                    myFolderDetailActivity.activity,
                    "File Un-hide Successfully!",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d(
                    myFolderDetailActivity.TAG,
                    "onItemClickListener: File Un-hide with internal Path=" + myFile.appFolderPath
                )
                alertDialogue.dismiss()
                myFolderDetailActivity.run {
                    // List and adapter remove the same index to stay in step; ITEM_POSITION is
                    // reset afterwards, and an emptied list swaps to the no-files placeholder.
                    myFilesList.removeAt(MyFolderDetailActivity.ITEM_POSITION)
                    myFoldersDetailAdapter?.removeAt(MyFolderDetailActivity.ITEM_POSITION)
                    MyFolderDetailActivity.ITEM_POSITION = -1
                    if (myFilesList.size == 0) {
                        binding?.llNoFiles?.visibility = View.VISIBLE
                        binding?.rvFiles?.visibility = View.GONE
                    }
                }
            } else {
                Toast.makeText(
                    myFolderDetailActivity.activity,
                    "Error in Un-hide file!",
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
