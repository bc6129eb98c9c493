/*
 * Plays one audio file with ExoPlayer, draws its waveform and shows a banner ad. The path comes
 * either from the AudioPath string extra or from a serialized MyFile. audioPlayer reads the whole
 * file into bytes on the IO dispatcher. It then switches to the main thread to build the player,
 * start playback and pass the bytes to the wave view. After that, exoPlayerListener polls the
 * player every 500 ms to update the time labels and the wave progress, and onDestroy releases the
 * player once it has been built.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.gms.ads.AdSize
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityAudioPlayerBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rm.com.audiowave.OnProgressListener

class AudioPlayerActivity : AppCompatActivity() {
    val binding by lazy { ActivityAudioPlayerBinding.inflate(layoutInflater) }
    lateinit var player: ExoPlayer
    val TAG = "AudioPlayerActivityTAG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val audioPath = intent.getStringExtra("AudioPath")
        if (audioPath != null) {
            audioPlayer(audioPath)
        }
        else
        {
            // Without the AudioPath extra, the intent must carry a MyFile under my_obj, because
            // the cast to a non-null MyFile throws if it is missing.
            val audio = intent.getSerializableExtra("my_obj") as MyFile
            Log.d(TAG, "onCreate: FILE Name is: ${audio.fileName}")
            // The two parts are joined as they are, so appFolderPath must end with a separator for
            // the result to name the file.
            val audioPath = audio.appFolderPath + audio.fileName
                    Log.d(TAG, "onCreate: FILE path is:${audioPath}")
            audioPlayer(audioPath)
        }
        binding.imgBack.setOnClickListener() {
            finish()
        }


        loadAd()
    }

    private fun loadAd()
    {
        MyApplication.mInstance.adsManager.showBanner(this, AdSize.LARGE_BANNER, binding.adView, getString(
            R.string.ADMOB_BANNER_V2), binding.shimmerLayout);
    }

    private fun audioPlayer(audioPath: String) {
        lifecycleScope.launch(Dispatchers.IO)
        {
            // The full read happens off the main thread, and all view and player work below
            // switches to Main.
            val byteArray = getByteArrayFromAudioPath(audioPath)
            withContext(Dispatchers.Main)
            {
                Log.d(TAG, "audioPlayer: byteArray ")
                val playerView =
                    binding.controls

                // The lateinit player is assigned only here, after the read finishes, which is why
                // onDestroy checks isInitialized.
                player = ExoPlayer.Builder(this@AudioPlayerActivity).build()
                playerView.player = player

                // Playback streams straight from the file path, so the byte array only feeds the
                // waveform.
                val mediaItem = MediaItem.fromUri(audioPath)

                val mediaSource =
                    ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this@AudioPlayerActivity))
                        .createMediaSource(mediaItem)
                player.setMediaSource(mediaSource)

                player.prepare()
                player.play()

                Log.d(TAG, "audioPlayer: byteArray ${byteArray}")
                // A failed read returns null, which leaves the waveform empty while playback still
                // goes ahead.
                if (byteArray != null) {
                    binding.wave.setRawData(byteArray)
                }
                // Polling starts only after the player exists, because the loop reads player on
                // every tick.
                exoPlayerListener()

                Log.d(TAG, "audioPlayer: wave progress ${binding.wave.progress}")

                binding.wave.onProgressListener = object : OnProgressListener {
                    override fun onProgressChanged(progress: Float, fromUser: Boolean) {

                    }

                    override fun onStartTracking(progress: Float) {

                    }

                    override fun onStopTracking(progress: Float) {

                    }
                }
            }}
    }

    fun exoPlayerListener()
    {

        lifecycleScope.launch(Dispatchers.IO)
        {
            delay(500)
            while (true)
            {
                withContext(Dispatchers.Main)
                {
                    // Duration and position are in milliseconds, so dividing by 1000 gives whole
                    // seconds for formatElapsedTime; for example, 95000 ms shows as 01:35.
                    binding.timeStampEnd.text= DateUtils.formatElapsedTime(player.duration/1000)
                     // Progress is a percentage: a position of 30000 ms in a 120000 ms track gives
                     // (30000 / 120000) * 100 = 25.0.
                     val  currentProgress =    (player.currentPosition.toDouble()  / player.duration.toDouble())*100
                    binding.timeStampStart.text= DateUtils.formatElapsedTime(player.currentPosition/1000)
                    Log.d(TAG, "audioPlayer: PERCENATGE  IS  ${currentProgress}")

                        binding.wave.progress = (currentProgress.toFloat())
                        Log.d(
                            TAG,
                            "audioPlayer: wave progress avg ${player.currentPosition}" + "  max is " + "${player.duration} " + (currentProgress).toString()
                        )
                }
                // Updates run twice a second, and the loop lives in lifecycleScope, so the delay
                // is cancelled when the activity is destroyed.
                delay(500)
            }
        }

    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun getByteArrayFromAudioPath(audioPath: String): ByteArray? {
        var inputStream: InputStream? = null
        return try {
            // getUriForFile throws IllegalArgumentException unless a provider with authority
            // packageName + ".provider" covers the file's directory.
            val audioUri = FileProvider.getUriForFile(applicationContext, packageName + ".provider", File(audioPath))
            inputStream = contentResolver.openInputStream(audioUri)
            val buffer = ByteArray(1024)
            val byteArrayOutputStream = ByteArrayOutputStream()
            inputStream?.let {
                // Bytes are copied in chunks of up to 1024 until read returns -1; for example, a
                // 2500-byte file is copied as 1024, 1024 and 452 bytes.
                var bytesRead = it.read(buffer)
                while (bytesRead != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                    bytesRead = it.read(buffer)
                }
            }

            byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            // Closing in finally releases the stream after both a successful read and an
            // IOException.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player exists only once the file is loaded; leaving earlier leaves nothing to release.
        if (!::player.isInitialized) return
        player.stop()
        player.release()
    }
}
