/*
 * Takes the document chosen in a picker result and resolves it to a file path through the
 * activity. Then, on the main thread, it opens the folder-choice bottom sheet for that path,
 * tagged as "document".
 */
package com.example.calculatorvault.ui.myVault.activities

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.example.calculatorvault.utils.ShowBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolvePickedFile(myFolderDetailActivity: MyFolderDetailActivity, data: Intent) {
    val pickedUri: Uri? = data.data
    Log.d(myFolderDetailActivity.TAG, "onActivityResult: FILES URI is $pickedUri")
    // A result without a URI throws here, before any path lookup or dialog.
    DocumentFile.fromSingleUri(myFolderDetailActivity, pickedUri!!)
    val filePath = "${myFolderDetailActivity.getFilePathFromDocumentUri(myFolderDetailActivity, pickedUri)}"
    Log.d(myFolderDetailActivity.TAG, "onActivityResult: FILES IS$filePath")
    withContext(Dispatchers.Main) {
        kotlin.run {
            try {
                // openDialogueHide works as a one-shot flag: it is cleared before the sheet opens,
                // so one request shows at most one sheet, and errors from showing it are only
                // logged.
                if (myFolderDetailActivity.openDialogueHide) {
                    myFolderDetailActivity.openDialogueHide = false
                    myFolderDetailActivity.binding?.root?.let {
                        ShowBottomSheet.showChooseFolderDialog(
                            myFolderDetailActivity.activity, view = it, filePath, "document"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.d(myFolderDetailActivity.TAG, "onActivityResult: ${e.localizedMessage}")
            }
        }
    }
}
