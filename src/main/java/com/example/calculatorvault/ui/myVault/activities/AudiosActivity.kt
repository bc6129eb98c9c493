/*
 * Reads the device's audio tracks from MediaStore on a background coroutine. Each track gets a
 * scaled-down picture from loadAlbumArt, and the finished list goes to MusicListRvAdapter on the
 * main thread. The adapter reports ticks through onClickMusic, which replaces selectedPaths, and
 * the hide button hands a copy of those paths to the folder chooser. Reading starts in onCreate
 * when storage access is held or not needed; otherwise it starts when Dexter reports the grant.
 * Leaving by back marks the exit as purposeful in SessionManager.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityAudiosBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.MusicListRvAdapter
import com.example.calculatorvault.ui.myVault.models.AudioDataClass
import com.example.calculatorvault.utils.SelectMusic
import com.example.calculatorvault.utils.ShowBottomSheet
import com.google.android.gms.ads.AdSize
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the phone's audio files. The user ticks tracks, and the hide button opens the folder
 * chooser that moves the ticked files into the vault; a successful move closes this screen.
 */
class AudiosActivity : BaseActivity(), PermissionListener, SelectMusic {

    /**
     * The activity itself, used as the Context both on the main thread and inside the IO
     * coroutine.
     */
    private val context: Context = this
    /**
     * Inflated on first access, which is setContentView in onCreate, so click handlers and the
     * coroutine later share that same view tree.
     */
    private val binding: ActivityAudiosBinding by lazy {
        ActivityAudiosBinding.inflate(layoutInflater)
    }

    /**
     * Paths of the ticked tracks, as last reported by the adapter.
     */
    private var selectedPaths = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.audiosRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.hideBtn.setOnClickListener {
            // An empty selection only shows a toast. The chooser gets a copy of the list, so ticks
            // made after it opens do not change what is moved.
            if (selectedPaths.isNotEmpty()) {
                // "other" is the type the vault lists audio files under.
                ShowBottomSheet.showChooseFolderDialog(this, it, ArrayList(selectedPaths), "other", true)
            } else {
                Toast.makeText(context, "Please select audio first!", Toast.LENGTH_SHORT).show()
            }
        }

        // Without access, loading waits for onPermissionGranted; a denial leaves the list empty.
        if (checkPermission()) {
            getAudios()
        } else {
            Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(this)
                .check()
        }

        // The banner is requested whatever the permission outcome.
        loadAd()
    }

    private fun loadAd() {
        // mInstance is set in MyApplication.onCreate, which runs before any activity is created.
        MyApplication.mInstance.adsManager.showBanner(
            context,
            AdSize.LARGE_BANNER,
            binding.adView,
            getString(R.string.ADMOB_BANNER_V2),
            binding.shimmerLayout
        )
    }

    /**
     * Reads every audio file from MediaStore off the main thread, newest first, then fills the
     * list on the main thread.
     */
    private fun getAudios() {
        binding.progress.visibility = View.VISIBLE
        // lifecycleScope ties the coroutine to this activity, and the IO dispatcher keeps the
        // blocking query and picture decoding off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val audios = ArrayList<AudioDataClass>()
            try {
                val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATA
                )
                // DATE_ADDED DESC puts the newest files first. A null cursor leaves the list
                // empty, and use closes the cursor even if a row throws.
                contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                    val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                    val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    while (cursor.moveToNext()) {
                        // A row without a file path cannot be moved, so it is not listed.
                        val path = cursor.getString(dataColumn) ?: continue
                        val id = cursor.getLong(idColumn)
                        // Built from the album id, not the track id, so all tracks of one album
                        // share the same URI.
                        val albumArtUri = ContentUris.withAppendedId(
                            Uri.parse("content://media/external/audio/albumart"),
                            cursor.getLong(albumIdColumn)
                        )
                        // A missing title falls back to the file name, so /sdcard/Music/song.mp3
                        // is listed as song.mp3. A missing album becomes empty text, and the byte
                        // size becomes short readable text.
                        audios.add(
                            AudioDataClass(
                                title = cursor.getString(titleColumn) ?: path.substringAfterLast('/'),
                                id = id.toString(),
                                album = cursor.getString(albumColumn) ?: "",
                                duration = cursor.getLong(durationColumn),
                                size = Formatter.formatShortFileSize(context, cursor.getLong(sizeColumn)),
                                path = path,
                                artUri = albumArtUri,
                                albumArtPath = loadAlbumArt(path)
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure ends the scan but keeps the rows already read, so a partial list is
                // still shown; the error is only logged.
                Log.d(TAG, "getAudios: ERROR " + e.localizedMessage)
            }

            // Views may be touched only on the main thread, so the list is handed back there.
            withContext(Dispatchers.Main) {
                binding.progress.visibility = View.GONE
                val adapter = MusicListRvAdapter()
                // A new adapter is built for each load; since this activity implements
                // SelectMusic, its onClickMusic receives the ticks.
                adapter.setUpAdapter(audios, this@AudiosActivity, this@AudiosActivity)
                binding.audiosRv.adapter = adapter
                if (audios.isEmpty()) {
                    Toast.makeText(context, "No audio files found!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The picture embedded in the file, scaled down to a thumbnail, or null when it has none.
     */
    private fun loadAlbumArt(path: String): Bitmap? {
        // Called on the IO thread once for each listed file, so a collection with many tracks
        // decodes many pictures before the list appears.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val picture = retriever.embeddedPicture ?: return null
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // This first pass only fills bounds with the picture's width and height, without
            // allocating pixels.
            BitmapFactory.decodeByteArray(picture, 0, picture.size, bounds)
            val options = BitmapFactory.Options()
            var sampleSize = 1
            // Doubles the sample size while half again still keeps both sides at least
            // THUMBNAIL_SIZE. A 1000x800 picture goes 1, 2, 4 and stops because 1000/8 is 125,
            // below 128, so it decodes at 250x200. Undecodable bounds leave the size at 1.
            while (bounds.outWidth / (sampleSize * 2) >= THUMBNAIL_SIZE &&
                bounds.outHeight / (sampleSize * 2) >= THUMBNAIL_SIZE
            ) {
                sampleSize *= 2
            }
            options.inSampleSize = sampleSize
            // Returns null when the bytes are not a decodable image.
            BitmapFactory.decodeByteArray(picture, 0, picture.size, options)
        } catch (e: Exception) {
            // An unreadable file or missing source gives a track without a picture instead of
            // ending the scan.
            null
        } finally {
            // Release is always attempted; its own failure is only logged, so it cannot replace
            // the returned bitmap.
            try {
                retriever.release()
            } catch (e: Exception) {
                Log.d(TAG, "loadAlbumArt: " + e.localizedMessage)
            }
        }
    }

    /**
     * The adapter hands over its own list of ticked paths on every tick and untick.
     */
    override fun onClickMusic(path: ArrayList<String>, trackName: String, position: Int) {
        // Keeps the adapter's list itself, not a copy; the hide button copies it when the chooser
        // opens.
        selectedPaths = path
    }

    private fun checkPermission(): Boolean {
        // As on the photo and video pickers: from Android R on, all-files access already covers
        // reading, so no runtime request is made.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        getAudios()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // Nothing asks again from this screen; the list stays empty until the screen is opened
        // again.
        Toast.makeText(context, "Need access to load audio files!", Toast.LENGTH_SHORT).show()
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
        // Goes straight on to the system dialog, with no explanation of its own.
        token.continuePermissionRequest()
    }

    override fun onBackPressed() {
        // Marks the exit as purposeful for the lock check in MyApplication; the next vault screen
        // to resume clears the flag again.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "AudiosActivity"
        /**
         * The smallest side, in pixels, that loadAlbumArt's sampling may shrink a picture to, when
         * the original is at least that large.
         */
        private const val THUMBNAIL_SIZE = 128
    }
}
