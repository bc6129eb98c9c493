/*
 * Checks that a vault folder screen lists only the files hidden into it, with its title, and
 * routes each tap by type. Images open ImagePreviewActivity, videos open VideoPreviewActivity, and
 * documents open the options dialog. Category tiles such as Photos filter by kind, and an empty
 * one shows ll_no_files. The last test feeds each viewer's result back to the folder screen and
 * watches the grid shrink to its empty state.
 */
package com.example.calculatorvault.hiddenfiles

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.ImagePreviewActivity
import com.example.calculatorvault.ui.myVault.activities.VideoPreviewActivity
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderBrowseTest : HiddenFilesBase() {

    /**
     * Takes the next started intent from the screen, checks it targets viewer, and returns the
     * file name of the MyFile it carries under my_obj.
     */
    private fun openedFile(screen: Activity, viewer: Class<*>): String {
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(viewer.name, intent.component!!.className)
        return (intent.getSerializableExtra("my_obj") as MyFile).fileName
    }

    @Test
    fun folderListsItsHiddenFilesUnderItsTitleAndEveryTapOpensTheMatchingViewer() {
        hide("a.jpg", "image")
        hide("b.mp4", "video")
        hide("c.pdf", "document")
        // d.jpg goes into Work, so the Secure Folder grid holds three items.
        hide("d.jpg", "image", folder = "Work")

        val screen = openFolder("Secure Folder")
        val rv = grid(screen, 3)
        assertEquals("Secure Folder", screen.findViewById<TextView>(R.id.tv_title).text)
        assertFalse(visible(screen, R.id.ll_no_files))

        // Positions 0, 1 and 2 match the order in which the files were hidden.
        tap(rv, 0)
        assertEquals("a.jpg", openedFile(screen, ImagePreviewActivity::class.java))
        tap(rv, 1)
        assertEquals("b.mp4", openedFile(screen, VideoPreviewActivity::class.java))
        tap(rv, 2)
        assertEquals("c.pdf", dialog().findViewById<TextView>(R.id.tv_name).text)
    }

    @Test
    fun categoryTileListsOnlyItsKindAndAnEmptyOneShowsTheEmptyState() {
        hide("a.jpg", "image")
        hide("c.pdf", "document")

        val photos = openFolder("Photos")
        // The grid settles at one item although c.pdf is also hidden, because Photos lists only
        // images.
        tap(grid(photos, 1), 0)
        assertEquals("Photos", photos.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("a.jpg", openedFile(photos, ImagePreviewActivity::class.java))

        val audios = openFolder("Audios")
        // The list loads in the background, so the empty state is polled rather than read at once.
        waitFor("empty state") { visible(audios, R.id.ll_no_files) }
        assertFalse(visible(audios, R.id.rv_files))
        assertEquals("Audios", audios.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun viewerResultRemovesOnlyTheOpenedItemAndAfterTheLastTheEmptyStateShows() {
        hide("a.jpg", "image")
        hide("b.jpg", "image")
        val screen = openFolder("Secure Folder")
        val rv = grid(screen, 2)

        // Each round taps position 0, because the previous round removed the item ahead of it; the
        // count goes 2, then 1, then 0.
        for (left in listOf(1, 0)) {
            tap(rv, 0)
            val intent = shadowOf(screen).nextStartedActivity
            val preview = follow<ImagePreviewActivity>(intent)
            preview.findViewById<View>(R.id.btn_unhide).performClick()
            click(dialog(), R.id.btn_yes)
            waitFor("unhidden") { preview.isFinishing }
            // The preview was built apart from the folder screen, so its result code is handed to
            // the screen by hand; the grid shrinks only on that result.
            shadowOf(screen).receiveResult(intent, shadowOf(preview).resultCode, null)
            assertEquals(left, rv.adapter!!.itemCount)
        }
        assertTrue(visible(screen, R.id.ll_no_files))
        // Unhiding deletes each record, so none remain.
        assertEquals(emptyList<MyFile>(), rows())
    }
}
