package com.example.calculatorvault.utils

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves one file into appFolderPath, then records it as a MyFile row under the folder's name and
 * reports the outcome with a toast.
 */
suspend fun moveFileAndNotify(
    internalPath: String,
    fileName: String,
    appFolderPath: String,
    activity: Activity,
    internalPathWithoutName: String,
    type: String?,
    folder: FolderModel
) {
    // Runs on the caller's dispatcher, before the switch to Main; only the insert and the toast run
    // on Main.
    val succeedMoving = FilesOperations.moveFile(internalPath, fileName, appFolderPath, activity)
    withContext(Dispatchers.Main) {
        // A failed move records no row and shows no toast.
        if (succeedMoving) {
            val myFile = MyFile()
            myFile.appFolderPath = appFolderPath
            myFile.internalPath = internalPathWithoutName
            myFile.fileName = fileName
            // A type outside these four values, or null, leaves myFile.type at its default.
            if (type != null) {
                when (type) {
                    "video" -> {
                        myFile.type = "video"
                    }
                    "image" -> {
                        myFile.type = "image"
                    }
                    "other" -> {
                        myFile.type = "other"
                    }
                    "document" -> {
                        myFile.type = "document"
                    }
                }
            }
            myFile.fileFolderName = folder.folderName
            // Builds a fresh MyFileViewModel through the application factory on each call, not tied
            // to any lifecycle.
            val resultInsertMyFile = ViewModelProvider.AndroidViewModelFactory(activity.application)
                .create(MyFileViewModel::class.java)
                .insertMyFile(myFile)
            // A failed insert gives null from the repository, or -1 for an ignored row.
            if (resultInsertMyFile != null && resultInsertMyFile != -1L) {
                ShowBottomSheet.makeToast(activity, "File Moved Successfully!")
                ShowBottomSheet.logForDebug(
                    "ShowBottomSheet",
                    "onItemClickListener: File Added with internal Path=$internalPath"
                )
            } else {
                ShowBottomSheet.makeToast(activity, "Error in moving file!")
                ShowBottomSheet.logForDebug(
                    "ShowBottomSheet",
                    "onItemClickListener: Error in Adding with internal Path=$internalPath"
                )
            }
        }
    }
}
