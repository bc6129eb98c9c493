/*
 * Hides eleven documents across two folders and recycles one of them. The Recent screen must then
 * list the nine newest remaining files, newest first, hide the add button, and open the options
 * dialog on tap.
 */
package com.example.calculatorvault.hiddenfiles

import android.widget.TextView
import com.example.calculatorvault.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentFilesTest : HiddenFilesBase() {

    @Test
    fun recentShowsTheNineNewestHiddenFilesNewestFirstWithoutRecycledOnes() {
        // Even numbers go to Secure Folder (n0, n2 up to n10, six files) and odd numbers to Work
        // (five files).
        for (i in 0..10) hide("n$i.pdf", "document", folder = if (i % 2 == 0) "Secure Folder" else "Work")
        val work = openFolder("Secure Folder")
        // Position 5 of the six Secure Folder items is n10, the newest file.
        tap(grid(work, 6), 5)
        click(dialog(), R.id.btn_delete)
        waitFor("n10.pdf recycled") { row("n10.pdf")!!.fileFolderName == "RecycleBin" }

        val recent = openRecent()
        val rv = grid(recent, 9)
        // With n10 recycled, the nine newest are n9 down to n1, so n0 is left out.
        assertEquals((9 downTo 1).map { "n$it.pdf" }, names(rv))
        assertEquals("Recent Files", recent.findViewById<TextView>(R.id.tv_title).text)
        assertFalse(visible(recent, R.id.rl_add_data))
        tap(rv, 0)
        assertEquals("n9.pdf", dialog().findViewById<TextView>(R.id.tv_name).text)
    }
}
