/*
 * Moves one file into an app folder, then saves a MyFile record for it and reports the outcome
 * with a toast. The move runs in the caller's coroutine context. The record, the toast and the
 * optional finish run on the main thread afterwards. A success message needs both a true move
 * result and a usable row id.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveFileToChosenFolder(
    internalPath: String,
    fileName: String,
    appFolderPath: String,
    activity: Activity,
    withoutFileInternalPath: String,
    type: String?,
    folderModel: FolderModel,
    isFromAudio: Boolean
) {
    // Only this Boolean decides whether a record is written; false skips everything below, so no
    // toast appears.
    val isMoveSuccessful = FilesOperations.moveFile(internalPath,fileName, appFolderPath,activity)

    withContext(Dispatchers.Main){
        if(isMoveSuccessful){
            val myFile = MyFile()
            myFile.appFolderPath = appFolderPath
            myFile.internalPath = withoutFileInternalPath
            myFile.fileName = fileName
            // Only these four values set the type; null or any other string leaves whatever
            // MyFile() starts with.
            when(type){
                "image" -> myFile.type = "image"
                "document" -> myFile.type = "document"
                "video" -> myFile.type = "video"
                "other" -> myFile.type = "other"
            }
            myFile.fileFolderName = folderModel.folderName
            // create builds a new MyFileViewModel on every call rather than reusing one kept by
            // the activity.
            val rowId = ViewModelProvider.AndroidViewModelFactory(
                activity.application).create(
                MyFileViewModel::class.java).insertMyFile(myFile)

            // A failed insert gives null from the repository, or -1 for an ignored row.
            if (rowId != null && rowId != -1L) {
                ShowBottomSheet.makeToast(activity,"File Moved Successfully!")
                // The activity closes only after a successful insert, so a failed insert leaves
                // the user on the same screen.
                if(isFromAudio)
                    activity.finish()
                ShowBottomSheet.logForDebug(
                    "ShowBottomSheet",
                    "onItemClickListener: File Added with internal Path=" + internalPath
                )
            } else {
                ShowBottomSheet.makeToast(activity,"Error in moving file!")
                ShowBottomSheet.logForDebug(
                    "ShowBottomSheet",
                    "onItemClickListener: Error in Adding with internal Path=" + internalPath
                )
            }

        }
    }
}
