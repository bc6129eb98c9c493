/*
 * Checks the options dialog that a hidden document or other file opens on tap. Preview wraps a
 * view intent in a chooser for an outside app, a record whose vault file is gone still gets its
 * dialog, and unhide moves the file back to its phone folder and removes it from the record store
 * and the grid.
 */
package com.example.calculatorvault.hiddenfiles

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.example.calculatorvault.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentOptionsTest : HiddenFilesBase() {

    @Test
    fun openHandsTheHiddenDocumentToAnOutsideAppThroughTheFileProvider() {
        hide("c.pdf", "document", from = phoneDir("Documents"))
        val screen = openFolder("Secure Folder")
        tap(grid(screen, 1), 0)
        click(dialog(), R.id.btn_preview)

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The expected URI names the file under .CalculatorVault with the space in Secure Folder
        // percent-encoded.
        assertEquals(Uri.parse("content://com.example.calculatorvault.provider/files/.CalculatorVault/Secure%20Folder/c.pdf"), view.data)
    }

    @Test
    fun aDocumentMissingFromTheVaultStillOpensItsOptions() {
        hide("c.pdf", "document", from = phoneDir("Documents"))
        // Only the vault file is removed; its record stays, so the grid still lists it and the
        // dialog must cope with the missing file.
        File(vaultPath("Secure Folder"), "c.pdf").delete()
        val screen = openFolder("Secure Folder")
        tap(grid(screen, 1), 0)
        assertEquals("c.pdf", dialog().findViewById<TextView>(R.id.tv_name).text)
        click(dialog(), R.id.btn_preview)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun unhidePutsTheDocumentBackInItsOwnFolderAndDropsItFromTheGrid() {
        val documents = phoneDir("Documents")
        hide("c.pdf", "document", from = documents)
        hide("d.zip", "other", from = documents)
        val screen = openFolder("Secure Folder")
        val rv = grid(screen, 2)
        // Position 0 is c.pdf, the first file hidden.
        tap(rv, 0)
        click(dialog(), R.id.btn_unhide)

        // Unhide runs off the main thread, and the dialog closes once it is done.
        waitFor("unhidden") { !dialog().isShowing }
        assertNull(row("c.pdf"))
        assertEquals("content of c.pdf", File(documents, "c.pdf").readText())
        assertFalse(File(vaultPath("Secure Folder"), "c.pdf").exists())
        assertEquals("File Un-hide Successfully!", ShadowToast.getTextOfLatestToast())
        // names lays out the grid again, so this reads the adapter's current items.
        assertEquals(listOf("d.zip"), names(rv))
    }
}
