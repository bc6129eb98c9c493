/*
 * Moves hidden documents into RecycleBin through the folder dialog and then works in
 * RecycleBinActivity. One test checks the empty state, restoring one file to its phone folder and
 * deleting another permanently until the bin is empty again. The other checks that restoring
 * overwrites a same-named file that appeared in the folder meanwhile.
 */
package com.example.calculatorvault.hiddenfiles

import android.content.Intent
import android.widget.TextView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.RecycleBinActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleBinTest : HiddenFilesBase() {
    private val documents = phoneDir("Documents")

    private fun recycle(vararg names: String) {
        val screen = openFolder("Secure Folder")
        for (name in names) {
            // The expected size is the number of records still in Secure Folder, which drops by
            // one after each recycle, so the grid is re-polled at the right count.
            tap(grid(screen, rows().count { it.fileFolderName == "Secure Folder" }), 0)
            click(dialog(), R.id.btn_delete)
            waitFor("$name recycled") { row(name)!!.fileFolderName == "RecycleBin" }
        }
    }

    private fun openBin() = follow<RecycleBinActivity>(Intent(app, RecycleBinActivity::class.java))

    @Test
    fun binListsRecycledFilesRestoresOneDeletesTheOtherForeverThenShowsItsEmptyState() {
        val empty = openBin()
        assertTrue(visible(empty, R.id.ll_no_files))
        // The bin shows no ad frame, at least while it is empty.
        assertFalse(visible(empty, R.id.ad_frame))
        hide("a.pdf", "document", from = documents)
        hide("b.pdf", "document", from = documents)
        recycle("a.pdf", "b.pdf")

        val bin = openBin()
        val rv = grid(bin, 2)
        tap(rv, 0)
        assertEquals("a.pdf", dialog().findViewById<TextView>(R.id.tv_name).text)
        click(dialog(), R.id.btn_restore)
        waitFor("a.pdf restored") { row("a.pdf") == null }
        // One more idle runs the main-thread work queued after the record is gone, so the toast is
        // posted before it is read.
        idle()
        assertEquals("File Un-hide to Phone Storage", ShadowToast.getTextOfLatestToast())
        assertEquals("content of a.pdf", File(documents, "a.pdf").readText())
        assertFalse(File(vaultPath("RecycleBin"), "a.pdf").exists())
        assertEquals(listOf("b.pdf"), names(rv))

        tap(rv, 0)
        // Permanent delete is checked right after the click without waiting; click has already
        // idled the main looper.
        click(dialog(), R.id.btn_delete)
        assertEquals("File deleted Permanently!", ShadowToast.getTextOfLatestToast())
        assertNull(row("b.pdf"))
        assertFalse(File(vaultPath("RecycleBin"), "b.pdf").exists())
        // The file is not written back to the phone either.
        assertFalse(File(documents, "b.pdf").exists())
        assertTrue(visible(bin, R.id.ll_no_files))
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun restoreOverAFileOfTheSameNameInItsFolderReplacesItWithTheRecycledOne() {
        hide("a.pdf", "document", from = documents)
        recycle("a.pdf")
        // The file written here sits where the recycled copy is due to be restored.
        File(documents, "a.pdf").writeText("a newer a.pdf")

        val bin = openBin()
        tap(grid(bin, 1), 0)
        click(dialog(), R.id.btn_restore)
        waitFor("a.pdf restored") { row("a.pdf") == null }
        assertEquals("content of a.pdf", File(documents, "a.pdf").readText())
        // The folder still holds a single a.pdf, so restore replaced the file rather than adding a
        // renamed copy.
        assertEquals(listOf("a.pdf"), documents.list()!!.toList())
    }
}
