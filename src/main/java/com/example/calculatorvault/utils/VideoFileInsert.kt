/*
 * Records a moved video in the vault database and reports the result. When isMoved is false it
 * returns without a row or a toast. Otherwise a MyFile with type "video", the folder's name and
 * the path without the file name is inserted through MyFileViewModel. A null or -1 row id gives
 * the error toast and log; any other id gives the success pair.
 */
package com.example.calculatorvault.utils

import android.app.Activity

import androidx.lifecycle.ViewModelProvider

import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel

fun insertVideoFile(isMoved:Boolean,appFolderPath:String,internalPathWithoutName: String,fileName:String,folder: FolderModel,activity: Activity,internalPath:String) {
    if (isMoved) {
        val file =
            MyFile()
        file.appFolderPath = appFolderPath
        // internalPathWithoutName is the stored value; the full internalPath is kept only for the
        // debug messages.
        file.internalPath = internalPathWithoutName
        file.fileName = fileName
        file.type = "video"
        file.fileFolderName = folder.folderName
        // Each call constructs a fresh MyFileViewModel through the factory instead of reusing one
        // scoped to the activity.
        val rowId = ViewModelProvider.AndroidViewModelFactory(activity.application)
            .create(MyFileViewModel::class.java).insertMyFile(file)
        // A failed insert gives null from the repository, or -1 for an ignored row.
        if (rowId == null || rowId == -1L) {
            ShowBottomSheet.makeToast(activity, "Error in moving file!")
            ShowBottomSheet.logForDebug(
                "ShowBottomSheet",
                "onItemClickListener: Error in Adding with internal Path=$internalPath"
            )
        } else {
            ShowBottomSheet.makeToast(activity, "File Moved Successfully!")
            ShowBottomSheet.logForDebug(
                "ShowBottomSheet",
                "onItemClickListener: File Added with internal Path=$internalPath"
            )
        }
    }
}
