/*
 * Plays one video full screen and, when a hidden vault file was passed in, lets the user unhide it
 * or send it to the recycle bin. onCreate reads the serialized MyFile extra and shows a banner ad.
 * Once read permission is available, setVideo binds the player views and starts playback from
 * either the MyFile path or the shared VIDEO_LIST entry at the 'pos' index. Two handlers share the
 * main thread: one drives a once-a-second progress loop that starts when the player is prepared,
 * and the other hides the controls after five seconds. The unhide and recycle dialogs move the
 * file on the IO dispatcher, then update the database on the main thread and finish with
 * RESULT_OK.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityVideoPreviewBinding
import com.example.calculatorvault.managers.AnalyticsManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.ui.myVault.models.VideoModel
import com.example.calculatorvault.utils.CheckAddShowing
import com.example.calculatorvault.utils.FilesOperations
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CheckAddShowing so that an ad shown over this screen closes it through onBackPressed.
 */
class VideoPreviewActivity: BaseActivity(), CheckAddShowing {
    private val context: Context = this
    /**
     * Null until onCreate inflates the layout; the control hiding and the dialogs reach llButtons
     * and the buttons through it.
     */
    private var binding: ActivityVideoPreviewBinding? = null
    /**
     * These player views stay null or uninitialized until setVideo runs, which happens only after
     * the permission check passes; code that touches them earlier would throw.
     */
    var videoView: VideoView? = null
    private lateinit var prev: ImageView
    var next: ImageView? = null
    private lateinit var pause: ImageView
    var seekBar: SeekBar? = null
    var current: TextView? = null
    private lateinit var total: TextView
    private lateinit var showProgress: LinearLayout
    var relativeLayout: RelativeLayout? = null
    /**
     * Index into VIDEO_LIST taken from the 'pos' extra, used only when no MyFile was passed.
     */
    private var videoIndex = 0
    /**
     * Drives the progress loop and is cleared in onDestroy.
     */
    var handler: Handler? = null
    /**
     * Drives the five second auto-hide of the progress bar and buttons.
     */
    private var mHandler: Handler? = null
    /**
     * Positions are kept in milliseconds, the unit VideoView reports.
     */
    var currentPos = 0.0
    private var totalDuration = 0.0
    /**
     * Set from the 'my_obj' extra. Null means the video came from VIDEO_LIST, and the unhide and
     * recycle actions dereference it with !!.
     */
    var myFile: MyFile? = null
    val activity: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview)
        getIntentData()
        // Opened from the phone's video list there is no hidden file to unhide or recycle.
        if (myFile == null) listOf(binding?.btnUnhide, binding?.btnDelete).forEach { it?.visibility = View.GONE }
        loadAd()
        // On API 30 and up this returns true at once. Below that, a missing grant starts a
        // request, and setVideo runs later from onRequestPermissionsResult.
        if (checkPermission())
            setVideo()

        binding?.imgBack?.setOnClickListener {
            // RESULT_CANCELED tells the caller nothing changed, unlike the RESULT_OK set after an
            // unhide or recycle.
            setResult(RESULT_CANCELED)
            onBackPressed()
        }

        binding?.btnDelete?.setOnClickListener {
            AnalyticsManager.logEvent("Click_On_Delete_Video",null)
            SHOW_RECYCLE_DIALOG()
        }

        binding?.btnUnhide?.setOnClickListener {
            AnalyticsManager.logEvent("Click_On_Un_Hide_Video",null)
            SHOW_UN_HIDE_DIALOG()
        }

    }

    private fun getIntentData() {
        if (intent!=null) {
            // A missing extra gives null, which switches playback to VIDEO_LIST.
            myFile = intent.getSerializableExtra("my_obj") as MyFile?
        }
    }

    fun setVideo() {
        videoView = findViewById(R.id.videoview)
        prev = findViewById(R.id.prev)
        next = findViewById(R.id.next)
        pause = findViewById(R.id.pause)
        seekBar = findViewById(R.id.seekbar)
        current = findViewById(R.id.current)
        total = findViewById(R.id.total)
        showProgress = findViewById(R.id.showProgress)
        relativeLayout = findViewById(R.id.relative)

        // Defaults to 0, the first entry of VIDEO_LIST.
        videoIndex = intent.getIntExtra("pos", 0)
        mHandler = Handler()
        handler = Handler()

        // The views must be bound before this call because playVideo sets the pause icon.
        playVideo()
        // VideoView only reports a duration once the player is prepared, so the seek bar range and
        // the progress loop are set up here.
        videoView!!.setOnPreparedListener {
            setVideoProgress()
        }

        setPause()
        hideLayout()
    }

    private fun loadAd() {
        MyApplication.mInstance.adsManager.showBanner(
            this,
            AdSize.LARGE_BANNER,
            findViewById<FrameLayout>(R.id.ad_view),
            getString(R.string.ADMOB_BANNER_V2),
            findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        )
    }

    fun playVideo() {
        try {
            // The full path is folder plus file name, so appFolderPath has to end with a
            // separator, as the recycle bin path does.
            // Opened from the phone's video list there is no MyFile: VIDEO_LIST[pos] is played.
            val fileName = if (myFile == null) VIDEO_LIST[videoIndex].path!! else myFile!!.appFolderPath + myFile!!.fileName
            // A null result leaves the player idle and shows no message.
            val path = FilesOperations.getFileFromSpecificPath(fileName)
            if (path!=null) {
                videoView!!.setVideoURI(Uri.parse(path))
                videoView!!.start()
                pause.setImageResource(R.drawable.ic_baseline_pause_24)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun setVideoProgress() {
        currentPos = videoView!!.currentPosition.toDouble()
        totalDuration = videoView!!.duration.toDouble()
        total.text = timeConversion(totalDuration.toLong())
        current!!.text = timeConversion(currentPos.toLong())
        // The bar works in milliseconds. A 95,000 ms video gives a max of 95000, so the progress
        // and seekTo use the same unit.
        seekBar!!.max = totalDuration.toInt()
        val handler = this.handler!!
        // Fires once a second and re-posts itself, so the seek bar and current time follow
        // playback. An IllegalStateException from the player ends the loop, since no re-post
        // happens then. A new preparation replaces the running loop, and onDestroy ends it.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    currentPos = videoView!!.currentPosition.toDouble()
                    current!!.text = timeConversion(currentPos.toLong())
                    seekBar!!.progress = currentPos.toInt()
                    handler.postDelayed(this, 1000)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

            }
        }, 1000)
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int,
                    fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeks only when the drag ends, so moving the thumb does not seek at every step; the
            // loop then advances the bar from the new position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                currentPos = seekBar.progress.toDouble()
                videoView!!.seekTo(currentPos.toInt())
            }
        })
    }

    private fun setPause() {
        pause.setOnClickListener {
            // The icon shows the action the next tap will take.
            if (videoView!!.isPlaying) {
                videoView!!.pause()
                pause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            } else {
                videoView!!.start()
                pause.setImageResource(R.drawable.ic_baseline_pause_24)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun timeConversion(value: Long): String {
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
     * Tracks whether the progress bar and buttons are shown. It starts true because they are
     * visible at launch.
     */
    private var isVisibleLayout = true
    private fun hideLayout() {
        val runnable = Runnable {
            showProgress.visibility = View.GONE
            binding!!.llButtons.visibility = View.GONE
            isVisibleLayout = false
        }
        // The controls hide themselves five seconds after the video opens.
        mHandler!!.postDelayed(runnable, 5000)
        relativeLayout!!.setOnClickListener {
            // The pending hide is removed first so that a hide queued by an earlier show cannot
            // fire early. Each reshow then gets a full five seconds.
            mHandler!!.removeCallbacks(runnable)
            if (isVisibleLayout) {
                showProgress.visibility = View.GONE
                binding!!.llButtons.visibility = View.GONE
                isVisibleLayout = false
            } else {
                showProgress.visibility = View.VISIBLE
                binding!!.llButtons.visibility = View.VISIBLE
                mHandler!!.postDelayed(runnable, 5000)
                isVisibleLayout = true
            }
        }
    }

    private fun checkPermission(): Boolean {
        // From API 30 (R) on, no READ_EXTERNAL_STORAGE request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true else if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_READ
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, which matches the single permission that was requested.
        if (requestCode == PERMISSION_READ && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(applicationContext, "Please allow storage permission", Toast.LENGTH_LONG).show()
            } else {
                // When the grant arrives later, playback starts here instead of in onCreate.
                setVideo()
            }
        }
    }

    fun SHOW_UN_HIDE_DIALOG() {
        // The confirmation dialog is centered and full width, with a transparent window so that
        // the layout's own background shows.
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_sure_to_unhide)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            dialog.dismiss()
            var isMoved = false
            // The file work runs on the IO dispatcher; the database call and UI updates switch
            // back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // Moves the file from its vault path to myFile.internalPath.
                isMoved = FilesOperations.unhideFile(myFile!!.appFolderPath + myFile!!.fileName,myFile!!.fileName,myFile!!.internalPath , activity)

                withContext(Dispatchers.Main) {
                    // If the move fails, nothing is shown and the dialog is already closed.
                    if (isMoved) {
                        val model = ViewModelProvider.AndroidViewModelFactory(activity.application)
                            .create(MyFileViewModel::class.java)
                        // A return of 0 counts as failure and keeps the activity open.
                        val result = model.deleteMyFile(myFile)

                        if (result != 0L) {
                            Toast.makeText(activity, "File Un-hide Successfully!", Toast.LENGTH_SHORT).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: File Un-hide with internal Path=" + myFile!!.appFolderPath
                            )
                            // RESULT_OK tells the calling screen that the file left the vault.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            Toast.makeText(activity, "Error in Un-hide file!", Toast.LENGTH_SHORT).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: Error in Adding with internal Path=" + myFile!!.appFolderPath
                            )
                        }
                    }
                }
            }
        }
        dialog.show()
    }

    fun SHOW_RECYCLE_DIALOG() {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_sure_to_recyclebin)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            dialog.dismiss()
            // The recycle bin folder sits inside the app's private files directory.
            val folderPath = context.filesDir.absolutePath + "/.CalculatorVault/" + "/RecycleBin/"
            lifecycleScope.launch(Dispatchers.IO) {
                // The file keeps its name and moves into folderPath.
                val isMoved = FilesOperations.moveFile(myFile!!.appFolderPath + myFile!!.fileName,myFile!!.fileName, folderPath, applicationContext)

                withContext(Dispatchers.Main) {
                    if (isMoved) {
                        val model = ViewModelProvider.AndroidViewModelFactory(activity.application)
                            .create(MyFileViewModel::class.java)
                        // The entity is pointed at the recycle bin folder before the update, so
                        // the stored path follows the moved file. A result of 0 (no row updated)
                        // counts as failure and the activity stays open.
                        myFile!!.appFolderPath = folderPath
                        myFile!!.fileFolderName = "RecycleBin"
                        val result = model.updateMyFile(myFile)

                        if (result != 0L) {
                            Toast.makeText(activity, "File moved to RecycleBin!", Toast.LENGTH_SHORT).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: File Un-hide with internal Path=" + myFile!!.fileName
                            )
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            Toast.makeText(activity, "Error moveing file!", Toast.LENGTH_SHORT).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: Error in Adding with internal Path=" + myFile!!.appFolderPath
                            )
                        }
                    }
                }
            }
            // These logs run right after the coroutine is launched, before the move finishes.
            Log.d(TAG, "onItemClickListener: InternalPath=" + myFile!!.appFolderPath)
            Log.d(TAG, "onItemClickListener: FolderPath=$folderPath")
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The player is only set up once storage permission is granted
        if (videoView != null && videoView!!.isPlaying) {
            // When the screen resumes with playback running, the video is paused and the icon
            // switches to play.
            videoView!!.pause()
            pause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the progress loop so that it no longer reads the player after the activity is
        // gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // Saved on every back press, including the back arrow and an ad closing the screen.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }

    override fun onAdShowing() {
        onBackPressed()
    }

    companion object{
        /**
         * Read here by index but never filled in this class. When no MyFile is passed, it must
         * hold an entry at the 'pos' index.
         */
        var VIDEO_LIST = ArrayList<VideoModel>()
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        val PERMISSION_READ = 0
        const val TAG = "VideoPreviewActivity"
    }
}
