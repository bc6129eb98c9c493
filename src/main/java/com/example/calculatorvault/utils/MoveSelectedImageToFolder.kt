/*
 * Moves one of several selected photos into an app folder and stores it as an image record. It is
 * meant to be called once per item, with that item's index in selectedImages. The move runs in the
 * caller's context, while the insert and any toast run on the main thread. Success is announced
 * only at the last index, but every failed insert shows its own error toast.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.ui.myVault.models.PhonePhoto
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moveSelectedImageToFolder(
    internalPath: String,
    fileName: String,
    appFolderPath: String,
    activity: Activity,
    withoutFileInternalPath: String,
    folderModel: FolderModel,
    index: Int,
    selectedImages: ArrayList<PhonePhoto>
) {
    // A false result writes no record and shows no toast, even for the last image.
    val isMoveSuccessful = FilesOperations.moveFile(internalPath,fileName, appFolderPath,activity)

    withContext(Dispatchers.Main){
        if(isMoveSuccessful){
            val myFile = MyFile()
            myFile.appFolderPath = appFolderPath
            myFile.internalPath = withoutFileInternalPath
            myFile.fileName = fileName
            // The type is fixed here, unlike the mapping from a type argument in
            // moveFileToChosenFolder.
            myFile.type = "image"

            myFile.fileFolderName = folderModel.folderName
            val rowId = ViewModelProvider.AndroidViewModelFactory(
                activity.application).create(
                MyFileViewModel::class.java).insertMyFile(myFile)

            if (rowId != null && rowId != -1L) {
                // only announce success once, after the last selected image
                if(index == selectedImages.size-1 ) {
                    ShowBottomSheet.makeToast(activity, "File Moved Successfully!")
                }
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
