/*
 * Manages the vault's files on disk: listing and deleting folders under filesDir/.CalculatorVault,
 * copying files in and out, and keeping the media store in step. moveFile, unhideFile and
 * restoreFile share one pattern: create the target directory, copy in 1 KB chunks, then remove the
 * source. moveFile and unhideFile hand that removal to deleteFile. deleteFile and the refresh
 * helpers call MediaScannerConnection or the media store so gallery apps stop or start listing a
 * path. BrowseDocuments only launches a picker, and its result arrives in the activity.
 */
package com.example.calculatorvault.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import com.example.calculatorvault.R
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.models.FolderModel

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import timber.log.Timber

object FilesOperations {
    /**
     * Returns one FolderModel per entry under the vault root except RecycleBin, each with its
     * count of direct entries. A missing or empty root gives an empty list.
     */
    fun getAllFolders(context: Context): ArrayList<FolderModel> {
        val Path =
            context.filesDir.absolutePath + "/.CalculatorVault/"
        Timber.tag("Files").d("Path: %s", Path)
        val directory = File(Path)
        // listFiles returns null when the directory does not exist or cannot be read, and the
        // check below treats that like an empty folder.
        val files = directory.listFiles()
        return if (files != null && files.size > 0) {
            Timber.tag("Files").d("Size: %s", files.size)
            val namesList = ArrayList<FolderModel>()
            for (i in files.indices) {
                if (files[i].name != "RecycleBin") {
                    val folderModel = FolderModel()
                    folderModel.setFolderName(files[i].name)
                    // Counts only direct entries, not files inside nested subfolders.
                    folderModel.setItemCount(files[i].list().size)
                    namesList.add(folderModel)
                    Timber.tag("Files").d("FileName:%s", files[i].name)
                }
            }
            namesList
        } else {
            ArrayList()
        }
    }

    /**
     * Deletes the folder's direct children and then the folder itself. File.delete fails on a
     * non-empty directory, so a child subfolder that still holds files keeps the folder in place.
     */
    fun deleteSpecificFolder(context: Context, folderName: String) {
        val filePath =
            context.filesDir.absolutePath + "/.CalculatorVault/"
        val dir = File(filePath + folderName)
        if (dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                File(dir, children[i]).delete()
            }
            dir.delete()
        }
        // The toast is chosen by re-checking existence, so a folder name that never existed still
        // reports folder_deleted.
        if (!File(filePath + folderName).exists()) {
            Toast.makeText(context, R.string.folder_deleted, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.folder_not_deleted, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies internalPath to appFolderPath plus fileName, then deletes the source. It returns true
     * only if the copy finished and deleteFile reports success. appFolderPath must end with a
     * separator, because the two are joined by plain concatenation, e.g. "/x/vault/" + "a.jpg".
     */
    @JvmStatic
    fun moveFile(
        internalPath: String?,
        fileName: String,
        appFolderPath: String,
        activity: Context
    ): Boolean {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        try {
            //create output directory if it doesn't exist
            val dir = File(appFolderPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            `in` = FileInputStream(internalPath)
            out = FileOutputStream("$appFolderPath$fileName")
            val buffer = ByteArray(1024)
            var read: Int
            // also stores each read count before the -1 test, so a 2500-byte file is copied as
            // 1024, 1024 and 452 bytes.
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            out.flush()
            // Closing before deleteFile releases the source file. The finally block repeats the
            // close for runs that threw before reaching here.
            out.close()
            //delete original file
            `in`.close()
            return deleteFile(File(internalPath), activity)
        } catch (e: FileNotFoundException) {
            Timber.tag("tag").e(e.message)
            return false
        } catch (e: Exception) {
            Timber.tag("tag").e(e.message)
            return false
        } finally {
            out?.close()
            `in`?.close()
        }
    }

    /**
     * Does the same copy-then-delete as moveFile. After a successful delete it also asks the media
     * scanner to scan the destination.
     */
    @JvmStatic
    fun unhideFile(
        internalPath: String?,
        fileName: String,
        appFolderPath: String,
        activity: Activity
    ): Boolean {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        try {
            //create output directory if it doesn't exist
            val dir = File(appFolderPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            `in` = FileInputStream(internalPath)
            out = FileOutputStream("$appFolderPath$fileName")
            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            out.flush()
            out.close()
            //delete original file
            `in`.close()
            val internalFile = File(internalPath)
            // refreshFile is the destination directory, not the copied file, so the scan targets
            // appFolderPath itself.
            val refreshFile = File(appFolderPath)
            val deleted = deleteFile(internalFile, activity)

            // The scan runs only when the source was removed. A failed delete returns false
            // without scanning.
            if (deleted) {
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(refreshFile.toString()),
                    null
                ) { path: String?, uri: Uri? ->
                    Timber.tag("ExternalStorage").i("Scanned %s:", path)
                    Timber.tag("ExternalStorage").i("-> uri=%s", uri)
                }
            }
            return deleted
        } catch (e: FileNotFoundException) {
            Timber.tag("tag").e(e.message)
            return false
        } catch (e: Exception) {
            Timber.tag("tag").e(e.message)
            return false
        } finally {
            out?.close()
            `in`?.close()
        }
    }

    /**
     * Deletes a single file, first by its canonical path. If it survives, it is deleted again by
     * its own path.
     */
    @JvmStatic
    fun deleteFile(file: File, context: Context): Boolean {
        try {
            // A failure to resolve the canonical path is only logged, and the plain-path attempt
            // below still runs.
            file.canonicalFile.delete()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // res stays true when the first delete already removed the file, so a file absent before
        // the call also reports true.
        var res = true;

        if (file.exists()) {
            res = file.delete()
            if (res) {
                Timber.tag("ssss").d(file.name + "File Deleted")
                // Scanning the deleted path lets the media store drop its entry for it.
                MediaScannerConnection.scanFile(
                    context, arrayOf(
                        file.toString()
                    ), null
                ) { path: String?, uri: Uri? ->
                    Timber.tag("ExternalStorage").i("Scanned %s:", path)
                    Timber.tag("ExternalStorage").i("-> uri=%s", uri)
                }
            }
        } else {
            //device media scan
            MediaScannerConnection.scanFile(
                context, arrayOf(
                    file.toString()
                ), null
            ) { path: String?, uri: Uri? ->
                Timber.tag("ExternalStorage").i("Scanned %s:", path)
                Timber.tag("ExternalStorage").i("-> uri=%s", uri)
            }
        }
        return res
    }


    /**
     * Scans the path only if it exists, then requests a second scan of the same path through
     * refreshAndroidGallery. It returns whether the file existed.
     */
    private fun addDirectory(context: Context, file: File): Boolean {
        return if (file.exists()) {
            MediaScannerConnection.scanFile(
                context, arrayOf(
                    file.absolutePath, null
                ), null, null
            )
            refreshAndroidGallery(context, file)
            true
        } else {
            false
        }
    }

    fun refreshAndroidGallery(context: Context?, file: File) {
        // Starts the scan and returns at once; the callback only logs the scanned path and its
        // content URI.
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { path: String?, uri: Uri? ->
            Timber.tag("ExternalStorage").i("Scanned %s:", path)
            Timber.tag("ExternalStorage").i("-> uri=%s", uri)
        }
    }

    /**
     * fileUri is used as a file path. An existing file is announced with a scan broadcast, and a
     * missing one has its row removed from the external images table by matching the DATA column.
     * It returns true even when no row matched, because the deleted-row count is ignored.
     */
    fun refreshGallery(fileUri: String?): Boolean {
        if (File(fileUri).exists()) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(fileUri))
            MyApplication.mInstance.sendBroadcast(intent)
            return true
        } else {
            try {
                MyApplication.mInstance.contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?",
                    arrayOf(File(fileUri).path)
                )
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }

    /**
     * Here appFolderPath is the source file and internalPath the destination directory, the
     * reverse of moveFile. internalPath must end with a separator because it is concatenated with
     * fileName.
     */
    fun restoreFile(
        appFolderPath: String?,
        fileName: String,
        internalPath: String
    ): Boolean {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        return try {
            //create output directory if it doesn't exist
            val dir = File(internalPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            `in` = FileInputStream(appFolderPath)
            out = FileOutputStream("$internalPath$fileName")
            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            out.flush()
            out.close()
            //delete original file
            `in`.close()
            // The source is removed with a plain File.delete whose result is ignored, so true
            // means the copy succeeded even if the source remains.
            File(appFolderPath).delete()
            true
        } catch (e: FileNotFoundException) {
            Timber.tag("tag").e(e.message)
            false
        } catch (e: Exception) {
            Timber.tag("tag").e(e.message)
            false
        } finally {
            out?.close()
            `in`?.close()
        }
    }

    @JvmStatic
    fun getFileFromSpecificPath(filePath: String): String? {
        Timber.tag("Files").d("Path: %s", filePath)
        val f = File(filePath)
        return if (f.exists()) {
            f.path
        } else null
    }

    /**
     * Lists the app-specific external Documents directory. It returns null rather than an empty
     * array when that directory is empty or unreadable.
     */
    fun getPublicDocumentsFiles(context: Context): Array<File>? {
        // The !! throws if getExternalFilesDir returns null, as it does when shared storage is
        // unavailable.
        val Path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.absolutePath
        Timber.tag("Files").d("Path: %s", Path)
        val directory = File(Path)
        val files = directory.listFiles()
        return if (files != null && files.size > 0) {
            Timber.tag("Files").d("Size: %s", files.size)
            files
        } else {
            null
        }
    }

    /**
     * Opens a system chooser for a picker limited to the listed Word, PowerPoint, Excel, plain
     * text and PDF types.
     */
    fun BrowseDocuments(activity: Activity) {
        val mimetypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain",
            "application/pdf"
        )
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        // The result returns to the activity's onActivityResult with request code
        // ShowBottomSheet.DOCUMENTS_REQUEST (532), which the caller must match.
        activity.startActivityForResult(
            Intent.createChooser(intent, "ChooseFile"),
            ShowBottomSheet.DOCUMENTS_REQUEST
        )
    }
}
