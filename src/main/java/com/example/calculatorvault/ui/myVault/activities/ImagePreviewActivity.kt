/*
 * Shows one hidden image full-screen and lets the user either restore it or send it to the recycle
 * bin, each after a yes/no dialog. The file record arrives as a serialized intent extra and is
 * read before the image is loaded. Both dialogs then share that record. Each action moves the file
 * on the IO dispatcher, then switches to the main thread to change the database row through a view
 * model, show a toast, set RESULT_OK and close. A banner ad is requested on creation, and back
 * navigation marks the session as in use.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityImagePreviewBinding
import com.example.calculatorvault.managers.AnalyticsManager
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.utils.CheckAddShowing
import com.example.calculatorvault.utils.FilesOperations
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewActivity : BaseActivity() ,CheckAddShowing{
    companion object {
        const val TAG = "ImagePreviewActivity"
    }

    /**
     * Both references point at this instance: context serves Glide and the files directory,
     * activity serves dialogs, toasts and the view model factory.
     */
    private val context: Context = this
    val activity: Activity = this
    /**
     * Null until onCreate sets the content view; setData dereferences it with !!, so it must run
     * after setContentView.
     */
    private var binding: ActivityImagePreviewBinding? = null
    /**
     * Filled by getIntentData; setData skips loading when it is null, while both dialog actions
     * read it with !!.
     */
    var myFile: MyFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_image_preview
        )


        // Must come before setData, which reads myFile.
        getIntentData()

        setData()
        // loadAd looks up ad_view and shimmer_layout with !!, so the inflated layout has to
        // contain both ids.
        loadAd()

        binding?.btnDelete?.let {
            it.setOnClickListener {
                AnalyticsManager.logEvent("Click_On_Delete_Image", null)

                SHOW_RECYCLE_DIALOG()
            }
        }
        binding?.btnUnhide?.let {
            it.setOnClickListener {
                AnalyticsManager.logEvent("Click_On_Un_Hide_Image", null)

                SHOW_UN_HIDE_DIALOG()
            }
        }

    }

    /**
     * Hands the banner container and its shimmer placeholder to the application-wide ads manager,
     * with a large banner size and the banner unit id from string resources.
     */
    private fun loadAd() {

        val adsManager = MyApplication.mInstance.getAdsManager()
        adsManager.showBanner(
            this@ImagePreviewActivity,
            AdSize.LARGE_BANNER,
            findViewById(R.id.ad_view)!!,
            getString(R.string.ADMOB_BANNER_V2),
            findViewById(R.id.shimmer_layout)!!
        )


    }

    private fun setData() {

        if (myFile != null) {

            // The path is plain concatenation with no separator, so appFolderPath must end in a
            // slash, e.g. ".../Images/" + "a.jpg". If the lookup returns null, Glide is never
            // called and no placeholder is shown.
            val filePath = FilesOperations.getFileFromSpecificPath(myFile!!.appFolderPath + myFile!!.fileName)
            if (filePath != null) {
                val uri: Uri = Uri.parse(filePath)
                Log.d("urii", "onBindViewHolder: $uri")

                // Prefixing "file:" turns the plain path into a file-scheme string for Glide; the
                // placeholder shows until decoding finishes.
                Glide.with(context)
                    .load("file:$uri")
                    .placeholder(R.drawable.ic_place_holder_img_white)
                    .into(binding!!.imgToPreview)
            }

        }


    }

    private fun getIntentData() {
        if (intent != null) {
            // The nullable cast makes a missing extra give null instead of throwing a cast
            // exception.
            myFile = intent.getSerializableExtra("my_obj") as MyFile?
        }

    }

    override fun onBackPressed() {

        // Records through sessionManager that the app is still in use before the normal back
        // handling runs.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()

    }


    /**
     * The dialog is centered, full width and content height, with a transparent window so only the
     * layout's own background shows.
     */
    fun SHOW_UN_HIDE_DIALOG() {


        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_sure_to_unhide)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            dialog.dismiss()


            // The coroutine is tied to the activity lifecycle, so the file work is cancelled if
            // the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                // The source is the vault location (appFolderPath + fileName), and the destination
                // is the record's internalPath. That value is passed under the parameter name
                // appFolderPath, so here it names where the file goes back to.
                val isFileMoved = FilesOperations.unhideFile(
                    internalPath = myFile!!.appFolderPath+ myFile!!.fileName,
                    myFile!!.fileName,
                    appFolderPath = myFile!!.internalPath,
                    activity
                )


                // Toasts, setResult and finish need the main thread. When the move reports false,
                // nothing is shown and the screen stays open.
                withContext(Dispatchers.Main) {
                    if (isFileMoved) {

                        // The row is deleted only after the move reports success, and a return of
                        // 0L (no row deleted) is treated as failure.
                        val deletedRows = ViewModelProvider.AndroidViewModelFactory(activity.application)
                            .create(MyFileViewModel::class.java)
                            .deleteMyFile(myFile)
                        if (deletedRows == 0L) {

                            Toast.makeText(
                                activity,
                                "Error in Un-hide file!",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: Error in Adding with internal Path=" + myFile!!.appFolderPath
                            )


                        } else {
                            Toast.makeText(
                                activity,
                                "File Un-hide Successfully!",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: File Un-hide with internal Path=" + myFile!!.appFolderPath
                            )

                            // Reported to the launching activity if it started this screen for a
                            // result.
                            setResult(RESULT_OK)

                            showInterstitials()
                            finish()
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
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            dialog.dismiss()

            // Recycle bin folder under the app's private files directory; it ends in a slash so
            // later path concatenation stays valid.
            val path =  context.filesDir.absolutePath + "/.CalculatorVault//RecycleBin/"
            lifecycleScope.launch(Dispatchers.IO) {

                // Uses the application context rather than the activity for the move.
                val isFileMoved = FilesOperations.moveFile(
                    internalPath = myFile!!.appFolderPath+ myFile!!.fileName,
                    myFile!!.fileName,
                    appFolderPath = path,
                    applicationContext
                )


                withContext(Dispatchers.Main) {
                    if (isFileMoved) {


                        val viewModel: MyFileViewModel =
                            ViewModelProvider.AndroidViewModelFactory(activity.application).create(
                                MyFileViewModel::class.java)


                        // The record is changed in memory only after the move succeeds, so the
                        // updated row points at the recycle bin folder and at the "RecycleBin"
                        // folder name.
                        myFile!!.appFolderPath = path
                        myFile!!.fileFolderName = "RecycleBin"

                        // As with unhiding, 0L (no row updated) is treated as failure.
                        var updatedRows =  viewModel.updateMyFile(
                            myFile
                        )
                        if (updatedRows == 0L) {

                            Toast.makeText(
                                activity,
                                "Error moveing file!",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: Error in Adding with internal Path=" + myFile!!.appFolderPath
                            )


                        } else {
                            Toast.makeText(
                                activity,
                                "File moved to RecycleBin!",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                TAG,
                                "onItemClickListener: File Un-hide with internal Path=" + myFile!!.fileName
                            )
                            setResult(RESULT_OK)
                            finish()
                            showInterstitials()
                        }

                    }

                }

            }
            // These run as soon as the coroutine is launched. The main-thread block that reassigns
            // appFolderPath cannot run until this click handler returns, so they log the pre-move
            // path.
            Log.d(TAG, "onItemClickListener: InternalPath=" + myFile!!.appFolderPath)
            Log.d(TAG, "onItemClickListener: FolderPath=" + path)

        }
        dialog.show()

    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Routes a view click through onBackPressed, so the session flag is set as well.
     */
    fun onClick(v: View) {
        onBackPressed()
    }

    /**
     * When the ad reports it is showing, the screen is left through the same back path.
     */
    override fun onAdShowing() {
        onBackPressed()

    }

    fun showInterstitials() {
    }

}
