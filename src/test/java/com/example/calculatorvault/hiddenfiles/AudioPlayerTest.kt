/*
 * Hides a generated WAV clip and opens it from the vault folder's options dialog in
 * AudioPlayerActivity. The test checks that the player is shared with the on-screen controls,
 * reads the vault copy, and pauses and plays from those controls. It also checks that the wave and
 * both time stamps reach the clip's end. A second test closes the screen before loading can
 * finish.
 */
package com.example.calculatorvault.hiddenfiles

import android.content.Intent
import android.view.View
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.AudioPlayerActivity
import com.google.android.exoplayer2.Player
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import com.google.android.exoplayer2.ui.R as ExoR

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest : HiddenFilesBase() {

    /** A 3 s, 8 kHz, 16-bit mono PCM WAV file. */
    private fun wav(): ByteArray {
        // 24000 samples of 2 bytes give 48000 data bytes, so the buffer is 48044 bytes with the
        // 44-byte header, and the RIFF size field is 36 + 48000.
        val samples = 8000 * 3
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        // Writes a sawtooth that repeats every 40 samples, from -16000 up to 15200, so the clip is
        // not silent.
        for (i in 0 until samples) wav.putShort(((i % 40) * 800 - 16000).toShort())
        return wav.array()
    }

    /**
     * Reading player throws UninitializedPropertyAccessException until the activity has set it up,
     * so this yields false and waitFor keeps polling.
     */
    private fun loaded(player: AudioPlayerActivity) = try { player.player; true } catch (e: UninitializedPropertyAccessException) { false }

    @Test
    fun hiddenAudioPlaysWithItsWaveAndTimesAndPausesFromTheControls() {
        hide("song.wav", "other", from = phoneDir("Music"), content = wav())
        val screen = openFolder("Secure Folder")
        tap(grid(screen, 1), 0)
        click(dialog(), R.id.btn_preview)
        val audio = follow<AudioPlayerActivity>(shadowOf(screen).nextStartedActivity)

        waitFor("player set up") { loaded(audio) }
        val player = audio.player
        assertSame(player, audio.binding.controls.player)
        assertEquals(vaultPath("Secure Folder") + "song.wav", player.currentMediaItem!!.localConfiguration!!.uri.path)
        audio.binding.controls.findViewById<View>(ExoR.id.exo_pause).performClick()
        assertFalse(player.playWhenReady)

        audio.binding.controls.findViewById<View>(ExoR.id.exo_play).performClick()
        waitFor("played to the end") { player.playbackState == Player.STATE_ENDED && audio.binding.wave.progress == 100f }
        // Both stamps end at 00:03 because 24000 samples at 8000 per second last 3 s.
        assertEquals("00:03", audio.binding.timeStampEnd.text)
        assertEquals("00:03", audio.binding.timeStampStart.text)
    }

    @Test
    fun leavingBeforeTheAudioIsLoadedClosesCleanly() {
        // Creating and at once destroying the screen runs teardown while the player is still
        // unset; the test passes as long as neither step throws.
        val song = hide("song.wav", "other", content = wav())
        Robolectric.buildActivity(AudioPlayerActivity::class.java,
            Intent(app, AudioPlayerActivity::class.java).putExtra("my_obj", song)).create().destroy()
    }
}
