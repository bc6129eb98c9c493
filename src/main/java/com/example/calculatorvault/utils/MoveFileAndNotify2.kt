package com.example.calculatorvault.utils

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the file, then saves a MyFile row for it under the folder's name and shows the result to
 * the user.
 */
suspend fun moveFileAndNotify2(
    internalPath: String,
    fileName: String,
    appFolderPath: String,
    activity: Activity,
    internalPathWithoutName: String,
    type: String?,
    folder: FolderModel
) {
    // The move finishes before any UI work; only the toast and insert run on Main.
    val succeedMoving = FilesOperations.moveFile(internalPath, fileName, appFolderPath, activity)
    withContext(Dispatchers.Main) {
        // When the move fails, the call ends silently with nothing stored.
        if (succeedMoving) {
            val myFile = MyFile()
            myFile.appFolderPath = appFolderPath
            myFile.internalPath = internalPathWithoutName
            myFile.fileName = fileName
            // Unknown or null type values leave the field unset.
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
            // Each call creates its own MyFileViewModel through the application factory.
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
