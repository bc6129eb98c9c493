/*
 * Deletes three hidden files one by one from the options dialog. After each, it checks the toast,
 * the grid, the record's kept fields, and that the file now sits in RecycleBin and no longer in
 * the folder. The bin screen then lists all three.
 */
package com.example.calculatorvault.hiddenfiles

import android.content.Intent
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.RecycleBinActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MoveToRecycleBinTest : HiddenFilesBase() {

    @Test
    fun deleteInTheDocumentDialogMovesEachFileToTheRecycleBinKeepingItsRecord() {
        val documents = phoneDir("Documents")
        // The pdf files get type document and c.txt gets type other; both kinds open the same
        // dialog.
        val hidden = listOf("a.pdf", "b.pdf", "c.txt").map { hide(it, if (it.endsWith("pdf")) "document" else "other", from = documents) }
        val screen = openFolder("Secure Folder")
        val rv = grid(screen, 3)

        for ((i, file) in hidden.withIndex()) {
            // Position 0 each time, because each delete removes the first item.
            tap(rv, 0)
            click(dialog(), R.id.btn_delete)
            waitFor("${file.fileName} recycled") { row(file.fileName)!!.fileFolderName == "RecycleBin" }
            assertEquals("File moved to RecycleBin!", ShadowToast.getTextOfLatestToast())
            // After the first round this is b.pdf and c.txt, after the last an empty list.
            assertEquals(hidden.drop(i + 1).map { it.fileName }, names(rv))
            val moved = row(file.fileName)!!
            // vaultPath("/RecycleBin") gives .CalculatorVault//RecycleBin/, and the moved record's
            // appFolderPath must match that exact string.
            assertEquals(listOf(file.id, file.internalPath, file.type, vaultPath("/RecycleBin")),
                listOf(moved.id, moved.internalPath, moved.type, moved.appFolderPath))
            assertEquals("content of ${file.fileName}", File(vaultPath("RecycleBin"), file.fileName).readText())
            assertFalse(File(vaultPath("Secure Folder"), file.fileName).exists())
        }
        assertTrue(visible(screen, R.id.ll_no_files))
        grid(follow<RecycleBinActivity>(Intent(app, RecycleBinActivity::class.java)), 3)
    }
}
