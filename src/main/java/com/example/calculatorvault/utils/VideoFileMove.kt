/*
 * Moves a video file into the app folder, then switches to the main thread to record it. The move
 * runs on the caller's dispatcher, while the insert and its toasts run on Main.
 */
package com.example.calculatorvault.utils

import android.app.Activity

import com.example.calculatorvault.ui.myVault.models.FolderModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveVideoFile(internalPath:String,fileName:String,appFolderPath:String,
    internalPathWithoutName: String,
    folder: FolderModel,
    activity: Activity
)
{
    val isMoved =FilesOperations.moveFile(internalPath,fileName,appFolderPath, activity)

    withContext(Dispatchers.Main) {
        insertVideoFile(isMoved,appFolderPath,internalPathWithoutName,fileName,folder,activity,internalPath)
    }
}
