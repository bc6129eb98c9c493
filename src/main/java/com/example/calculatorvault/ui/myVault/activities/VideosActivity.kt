/*
 * Lists the device's videos from MediaStore in a vertical RecyclerView and opens a preview screen
 * when one is tapped. onCreate sets up the binding and list. It then either queries straight away
 * or asks for storage read permission through Dexter, whose granted callback runs the same query.
 * getVideos reads every row on the IO dispatcher and turns duration, size and modification time
 * into display strings with timeConversion, getFileSize and getDate. It then switches to the main
 * thread to attach the adapter. A tap hands the loaded list to VideoPreviewActivity through a
 * shared static field plus a position extra, and a long press opens a folder chooser sheet.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityVideosBinding
import com.example.calculatorvault.managers.AnalyticsManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.VideoAdapter
import com.example.calculatorvault.ui.myVault.models.VideoModel
import com.example.calculatorvault.utils.ShowBottomSheet
import com.google.android.gms.ads.AdSize
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PermissionListener so the Dexter request in onCreate reports its result back to this
 * same instance.
 */
class VideosActivity : BaseActivity(), PermissionListener {

    private var videoArrayList = ArrayList<VideoModel>()
    lateinit var binding: ActivityVideosBinding
    /**
     * Both fields point at this activity and are passed wherever a Context or Activity is needed,
     * such as toasts, the banner call and the folder sheet.
     */
    private val context: Context = this
    val activity: Activity = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {

            binding = DataBindingUtil.setContentView(this.activity, R.layout.activity_videos)
            Log.d(TAG, "onCreate: VideoActivityInit ")
            binding.rvVideos.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvVideos.itemAnimator = DefaultItemAnimator()
            videoArrayList = ArrayList()
            Log.d(TAG, "onCreate: before permission ")
            // On Android 11 and above checkPermission returns true, so the query starts at once.
            // Below that, Dexter asks the user, and getVideos runs later from onPermissionGranted.
            if (checkPermission()) {
                getVideos()
            } else {
                Dexter.withContext(this.activity)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(this)
                    .check()
            }

        } catch (ex: Exception) {

            Log.d(TAG, "onCreate: Error " + ex.localizedMessage)

            Toast.makeText(context, ex.localizedMessage, Toast.LENGTH_SHORT).show()
        }

        binding.imgBack.setOnClickListener {

            onBackPressed()
        }
        // Runs after the try block, so the banner is requested whether or not the list setup
        // succeeded.
        loadAd()

    }

    private fun loadAd() {
        // Passes the shimmer layout along with the ad container so showBanner gets both views of
        // the banner area.
        MyApplication.mInstance.adsManager.showBanner(
            context,
            AdSize.LARGE_BANNER,
            binding!!.adView,
            getString(R.string.ADMOB_BANNER_V2),
           shimmerLayout = binding.shimmerLayout
        )
    }

    fun getVideos() {
        Log.d(TAG, "getVideos: Init")
        // The query and cursor walk run off the main thread. lifecycleScope cancels this coroutine
        // if the activity is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                // A null projection returns all columns, so every column looked up by name below
                // is present in the cursor.
                val projection = null

                val cursor = contentResolver.query(
                    videoUri,
                    projection,
                    null,
                    null,
                    null
                )
                Log.d(TAG, "getVideos: before cursor do while ")
                val videoModels = ArrayList<VideoModel>()
                // use closes the cursor even when a row throws. A null cursor skips the loop, and
                // an empty list is still handed to the adapter.
                cursor?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val title =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                            val videoDurationLong =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))

                            val id =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                            val path =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                            val videoSize =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))

                            val dateModified =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))


                            val mimeType =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))

                            Log.d(TAG, "getVideos: before withAppendedId")
                            // Builds the item's content URI by appending its id to the collection
                            // URI, for example id 42 gives the collection path ending in /42.
                            val uri = ContentUris.withAppendedId(videoUri, id)
                            val videoModel = VideoModel()

                            videoModel.videoTitle = title
                            videoModel.videoUri = uri
                            videoModel.path = path
                            videoModel.id = id

                            // A null duration becomes an empty string. Otherwise the milliseconds
                            // are formatted, for example "95000" gives "01:35". A value that does
                            // not parse as a Long throws and ends the whole load in the catch
                            // below, so no adapter is set.
                            val videoDuration = videoDurationLong?.toLong()?.let {
                                videoDurationLong?.let {
                                    timeConversion(it.toLong())
                                }
                            } ?: run {
                                ""
                            }
                            videoModel.videoDuration = videoDuration
                            Log.d(TAG, "getVideos: after videoModel")
                            val videoSizeVal = videoSize?.toLong()?.let {
                                Companion.getFileSize(it)
                            } ?: run {
                                ""
                            }
                            videoModel.videoSize = videoSizeVal
                            // DATE_MODIFIED holds seconds, and getDate scales it to milliseconds
                            // before formatting.
                            videoModel.dateModified = dateModified?.toLong()?.let {

                                getDate(it)
                            } ?: run {
                                ""
                            }
                            videoModel.mimeType = mimeType


                            videoModels.add(videoModel)
                        } while (cursor.moveToNext())
                    }
                }

                // The adapter is created and attached on the main thread because RecyclerView must
                // only be touched from the UI thread.
                withContext(Dispatchers.Main) {
                    val videoAdapter = VideoAdapter(this@VideosActivity, videoModels)
                    binding?.rvVideos?.adapter = videoAdapter
                    videoAdapter.setOnItemClickListener(object : VideoAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int, view: View) {


                            AnalyticsManager.logEvent("Click_On_Play_Video", null)

                            // VideoPreviewActivity reads this shared list using the "pos" extra as
                            // its index. It has to be assigned before startActivity, or the
                            // position could point into a different list.
                            VideoPreviewActivity.VIDEO_LIST = videoModels
                            sessionManager.saveIsUsingApp(true)

                            val videoPlay =
                                Intent(applicationContext, VideoPreviewActivity::class.java)
                            videoPlay.putExtra("pos", position)
                            startActivity(videoPlay)

                        }

                        // Passes the activity, the pressed row view and the row's model to the
                        // folder chooser sheet.
                        override fun onItemLongPress(position: Int, view: View, videoModel: Any) {


                            ShowBottomSheet.showChooseFolderDialog(
                                activity, view,  videoModel
                            )

                        }
                    })
                }
            } catch (ex: Exception) {

                Log.d(TAG, "getVideos: ERROR" + ex.localizedMessage)

            }


        }

    }


    /**
     * Splits milliseconds into hours, minutes within the hour and seconds within the minute. For
     * example 3,725,000 gives hrs 1, mns 62 % 60 = 2 and scs 5, which is "01:02:05". Under an hour
     * the hours field is dropped, so 95,000 gives "01:35". toInt truncates values above
     * Int.MAX_VALUE milliseconds.
     */
    fun timeConversion(value: Long): String? {
        val songTime: String
        val dur = value.toInt()
        val hrs = dur / 3600000
        val mns = dur / 60000 % 60
        val scs = dur % 60000 / 1000
        songTime = if (hrs > 0) {
            String.format("%02d:%02d:%02d", hrs, mns, scs)
        } else {
            String.format("%02d:%02d", mns, scs)
        }
        return songTime
    }

    /**
     * Takes epoch seconds and formats the day in the default time zone as day-month-year. For
     * example 86400 gives "02-01-1970" when the zone is UTC.
     */
    private fun getDate(time: Long): String {
        val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = time * 1000
        return DateFormat.format("dd-MM-yyyy", cal).toString()
    }


    /**
     * From Android 11 on, no runtime check is made here and true is returned. Earlier versions
     * report whether READ_EXTERNAL_STORAGE is granted.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * getVideos only launches a coroutine, so failures during the query are caught inside it
     * rather than by this try.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        try {
            getVideos()
        } catch (e: Exception) {

            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Denial only shows a message, and the list is left without an adapter.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse) {

        Toast.makeText(
            context,
            resources.getString(R.string.need_acces_to_load_videos),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
        // Continues the request without showing an explanation, so the system permission prompt is
        // shown.
        token.continuePermissionRequest()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The back arrow in onCreate also routes here, so both paths save the flag before the default
     * back handling.
     */
    override fun onBackPressed() {
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }
    companion object {
        private const val TAG = "VideosActivity"

         /**
          * digitGroups is the whole part of log base 1024 of the size and picks the unit. For
          * example 1,572,864 bytes gives log1024 of about 2.06, so 2, and 1,572,864 / 1024² = 1.5,
          * which is "1.5 MB". Zero or negative sizes return "0" with no unit.
          */
         fun getFileSize(size: Long): String? {
            if (size <= 0) return "0"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            // The pattern groups thousands and keeps at most one decimal, so 1000 bytes, still
            // below 1024, prints as "1,000 B".
            return DecimalFormat("#,##0.#").format(
                size / Math.pow(1024.0, digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }

    }

}
