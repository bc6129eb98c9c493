/*
 * Opens hidden photos in ImagePreviewActivity from a folder grid. The tests check that the image
 * is decoded and shown, that unhide puts the file back, even into a deleted folder, and that
 * delete moves it to RecycleBin. They also check that unhiding a file whose record vanished
 * meanwhile shows an error and leaves the screen open. preview and confirm chain the folder tap,
 * the viewer start and the yes button of the confirmation dialog.
 */
package com.example.calculatorvault.hiddenfiles

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.ImagePreviewActivity
import com.example.calculatorvault.ui.myVault.db.repository.MyFileRepository
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest : HiddenFilesBase() {

    /**
     * Waits for the grid to hold size items before tapping, because the list loads in the
     * background.
     */
    private fun preview(folder: String, position: Int, size: Int): ImagePreviewActivity {
        val screen = openFolder(folder)
        tap(grid(screen, size), position)
        return follow(shadowOf(screen).nextStartedActivity)
    }

    private fun confirm(preview: ImagePreviewActivity, button: Int) {
        preview.findViewById<View>(button).performClick()
        click(dialog(), R.id.btn_yes)
    }

    /**
     * An 8 by 8 all-red JPEG at quality 90, so the preview has a real image to decode.
     */
    private fun jpeg() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun photoShowsThenUnhideRestoresItAndDeleteMovesItToTheRecycleBin() {
        val pictures = phoneDir("Pictures")
        hide("a.jpg", "image", content = jpeg())
        // b.jpg keeps plain text content, since it is only recycled and never shown.
        hide("b.jpg", "image")

        val first = preview("Secure Folder", 0, 2)
        val image = first.findViewById<ImageView>(R.id.img_to_preview)
        waitFor("the red photo shown") {
            // The pixel is read as 0 until a bitmap drawable is set, which keeps the wait going.
            val pixel = (image.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) ?: 0
            // JPEG is lossy, so the test checks ranges and not exact red.
            Color.red(pixel) > 200 && Color.green(pixel) < 50
        }
        confirm(first, R.id.btn_unhide)
        waitFor("unhidden") { first.isFinishing }
        // RESULT_OK is what tells the folder screen to drop the item.
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertEquals("File Un-hide Successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(File(pictures, "a.jpg").exists())
        assertFalse(File(vaultPath("Secure Folder"), "a.jpg").exists())
        assertNull(row("a.jpg"))

        // With a.jpg unhidden, the grid holds one item and b.jpg sits at position 0.
        val second = preview("Secure Folder", 0, 1)
        confirm(second, R.id.btn_delete)
        waitFor("recycled") { second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals("content of b.jpg", File(vaultPath("RecycleBin"), "b.jpg").readText())
        assertFalse(File(vaultPath("Secure Folder"), "b.jpg").exists())
        assertEquals("RecycleBin", row("b.jpg")!!.fileFolderName)
        // The record keeps the original phone folder with a trailing slash, which is where a later
        // restore writes the file back.
        assertEquals(pictures.path + "/", row("b.jpg")!!.internalPath)
    }

    @Test
    fun unhideRecreatesAnOriginalFolderThatNoLongerExists() {
        val trip = phoneDir("DCIM/Trip")
        hide("t.jpg", "image", from = trip)
        // The delete succeeds only because hiding moved the folder's single file out and left it
        // empty.
        assertTrue(trip.delete())

        val preview = preview("Secure Folder", 0, 1)
        confirm(preview, R.id.btn_unhide)
        waitFor("unhidden") { preview.isFinishing }
        assertEquals("content of t.jpg", File(trip, "t.jpg").readText())
    }

    @Test
    fun unhideWhoseRowIsAlreadyGoneReportsAnErrorAndKeepsTheScreen() {
        val file = hide("a.jpg", "image")
        val preview = preview("Secure Folder", 0, 1)
        // The record is removed after the preview opened, so the screen still holds a MyFile with
        // no row behind it.
        MyFileRepository.getInstance(app).deleteMyFile(file)

        confirm(preview, R.id.btn_unhide)
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Error in Un-hide file!" }
        assertFalse(preview.isFinishing)
        // The result stays RESULT_CANCELED, the activity default, so the folder screen would not
        // drop the item.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).resultCode)
    }
}
