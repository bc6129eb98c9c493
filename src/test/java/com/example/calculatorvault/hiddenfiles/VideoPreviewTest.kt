/*
 * Opens hidden videos in VideoPreviewActivity and drives its VideoView through Robolectric's
 * shadow, firing the prepared callback by hand. The first test checks the total time text, the
 * play and pause toggle, unhiding one video and recycling another. The second test checks that the
 * current-time ticker follows only the latest preparation and stops once the screen is torn down.
 */
package com.example.calculatorvault.hiddenfiles

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.VideoPreviewActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPreviewTest : HiddenFilesBase() {

    private fun player(size: Int): VideoPreviewActivity {
        val screen = openFolder("Secure Folder")
        tap(grid(screen, size), 0)
        // Waits for size grid items, taps the first one and builds the viewer it starts.
        return follow(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun videoPlaysPausesAndIsUnhiddenOrRecycled() {
        val movies = phoneDir("Movies")
        hide("v.mp4", "video", from = movies)
        hide("w.mp4", "video", from = movies)

        val first = player(2)
        val video = shadowOf(first.findViewById<VideoView>(R.id.videoview))
        assertEquals(vaultPath("Secure Folder") + "v.mp4", video.videoURIString)
        video.setDuration(65_000)
        // The duration is set before the callback fires so the total label can read it: 65000 ms
        // is 1 min 5 s, shown as 01:05.
        video.onPreparedListener.onPrepared(null)
        assertEquals("01:05", first.findViewById<TextView>(R.id.total).text)
        val pause = first.findViewById<View>(R.id.pause)
        // The same button toggles: the first click starts the video and the second pauses it.
        pause.performClick()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        pause.performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)

        first.findViewById<View>(R.id.btn_unhide).performClick()
        click(dialog(), R.id.btn_yes)
        waitFor("unhidden") { first.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertEquals("content of v.mp4", File(movies, "v.mp4").readText())
        assertNull(row("v.mp4"))

        val second = player(1)
        second.findViewById<View>(R.id.btn_delete).performClick()
        click(dialog(), R.id.btn_yes)
        waitFor("recycled") { second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals("content of w.mp4", File(vaultPath("RecycleBin"), "w.mp4").readText())
        assertFalse(File(vaultPath("Secure Folder"), "w.mp4").exists())
        assertEquals("RecycleBin", row("w.mp4")!!.fileFolderName)
    }

    @Test
    fun theTimeFollowsTheLatestPreparationAndStopsWithTheScreen() {
        hide("v.mp4", "video", from = phoneDir("Movies"))
        val screen = openFolder("Secure Folder")
        tap(grid(screen, 1), 0)
        // The ActivityController is kept so the screen can be paused, stopped and destroyed at the
        // end.
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val video = preview.get().findViewById<VideoView>(R.id.videoview)
        val current = preview.get().findViewById<TextView>(R.id.current)
        val looper = shadowOf(Looper.getMainLooper())
        shadowOf(video).onPreparedListener.onPrepared(null)
        // Time is 500 ms after the first preparation.
        looper.idleFor(Duration.ofMillis(500))
        // back from the background, the video is prepared again: one second from now on
        shadowOf(video).onPreparedListener.onPrepared(null)
        video.seekTo(7000)
        // The clock reaches 1100 ms after the first preparation but only 600 ms after the second,
        // and the text still reads 00:00. The first preparation's one-second tick was therefore
        // replaced by the second's.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals("00:00", current.text)
        looper.idleFor(Duration.ofMillis(500))
        // At 1100 ms after the second preparation the tick has run and shows the 7000 ms position
        // as 00:07.
        assertEquals("00:07", current.text)

        preview.pause().stop().destroy()
        video.seekTo(9000)
        // Two more seconds pass after destroy, and the seek to 9000 must not show up, because the
        // ticker has stopped.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("00:07", current.text)
    }
}
