/*
 * Lists the vault files recorded under the "RecycleBin" folder in a three-column grid and lets the
 * user restore or permanently delete each one. Tapping an item stores its index in itemPosition
 * and opens a dialog whose buttons call restoreItem or deleteItem. Each of those works in the same
 * order: change the file on disk, then delete the database record, then remove the same index from
 * both myFilesList and the adapter. When the list becomes empty, an empty-state view replaces the
 * grid.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.ActivityRecycleBinBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.RecycleBinAdapter
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel
import com.example.calculatorvault.utils.CheckAddShowing
import com.example.calculatorvault.utils.FilesOperations
import com.google.android.gms.ads.AdSize
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecycleBinActivity : BaseActivity(), CheckAddShowing {

    lateinit var binding: ActivityRecycleBinBinding
    /**
     * Index of the tapped item, set by the click listener and read by restoreItem and deleteItem
     * to remove that row. After a successful removal it is reset to -1.
     */
    var itemPosition: Int = 0
    private lateinit var myFileViewModel: MyFileViewModel
    lateinit var recycleBinAdapter: RecycleBinAdapter
    private val context: Context = this
    val activity: Activity = this
    /**
     * Replaced in setData by the list the view model returns, so later removals act on that
     * returned list.
     */
    var myFilesList : MutableList<MyFile?>? = ArrayList<MyFile?>()
    companion object{
        const val TAG = "RecycleBinActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_recycle_bin)
        // Calling the factory's create directly builds a new view model instance rather than one
        // kept in the activity's ViewModelStore. restoreItem and deleteItem each build their own
        // instance in the same way.
        myFileViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
            .create(MyFileViewModel::class.java)

        setData()
        showBanner()
        binding?.imgBack?.setOnClickListener {
            onBackPressed()
        }


    }



    /**
     * Hands the app-wide ads manager a large banner size, the adFrame container, the banner unit
     * id string and the shimmer layout to show while it loads.
     */
    private fun showBanner() {
        MyApplication.mInstance.getAdsManager().showBanner(
            this,
            AdSize.LARGE_BANNER,
            binding.adFrame,
            getString(R.string.ADMOB_BANNER_V2), binding.shimmerLayout
        )
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The adapter is created before the list is fetched, so it receives the cleared list first and
     * gets the fetched rows through addList. If the view model returns null, neither branch runs
     * and both views keep their layout visibility.
     */
    private fun setData() {
        myFilesList!!.clear()
        binding.rvFiles.layoutManager = GridLayoutManager(this, 3)
        binding.rvFiles.itemAnimator = DefaultItemAnimator()
        recycleBinAdapter = RecycleBinAdapter(context, myFilesList)
        myFilesList = myFileViewModel.getSpecificFolderFiles("RecycleBin")
        myFilesList?.let {
            if (myFilesList!!.size > 0) {
                recycleBinAdapter.addList(myFilesList)
                binding.llNoFiles.visibility = View.GONE
                binding.rvFiles.visibility = View.VISIBLE
                binding.rvFiles.adapter = recycleBinAdapter
            } else {
                binding.llNoFiles.visibility = View.VISIBLE
                binding.rvFiles.visibility = View.GONE
                // With no files, the ad container is hidden along with the grid.
                binding.adFrame.visibility = View.GONE
            }
        }
        recycleBinAdapter.setOnItemClickListener(object : RecycleBinAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?, obj: Any?) {
                // The cast throws if the adapter passes anything other than a MyFile.
                val file = obj as MyFile
                itemPosition = position
                SHOW_RESTORE_DIALOG(file)
            }
        })


    }

    /**
     * Builds a full-width, centred dialog with a transparent background that shows the file name.
     * Both buttons leave the dialog open until their operation succeeds.
     */
    private fun SHOW_RESTORE_DIALOG(myFile: MyFile) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_restore_options)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.tv_name).text = myFile.fileName

        FilesOperations.getFileFromSpecificPath(myFile.appFolderPath + myFile.fileName)


        dialog.findViewById<View>(R.id.btn_restore).setOnClickListener {
            loadAd {
                restoreItem(myFile, dialog)
            }
        }
        dialog.findViewById<View>(R.id.btn_delete).setOnClickListener {
            loadAd {
                deleteItem(myFile, dialog)
            }
        }

        dialog.show()
    }

    /**
     * Moves the file out of the vault on the IO dispatcher, then switches to the main thread for
     * the database call and the UI updates. If unhideFile returns false, nothing else happens:
     * there is no toast and the dialog stays open.
     */
    fun restoreItem(myFile: MyFile, alertDialog: Dialog) {
        lifecycleScope.launch(Dispatchers.IO) {
            val internalFileResult = FilesOperations.unhideFile(
                myFile.appFolderPath + myFile.fileName,
                myFile.fileName,
                myFile.internalPath, activity
            )
            withContext(Dispatchers.Main) {
                if (internalFileResult) {
                    val myFileViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
                        .create(MyFileViewModel::class.java)
                    var resultDb = myFileViewModel.deleteMyFile(myFile)
                    // A 0 result (no row deleted) is treated as failure. The dialog then stays
                    // open and the list is left unchanged.
                    if (resultDb != 0L) {
                        Toast.makeText(activity, "File Un-hide to Phone Storage", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "onItemClickListener: File Un-hide with internal Path=" + myFile.appFolderPath)
                        alertDialog.dismiss()
                        // The list and the adapter must drop the same index to stay aligned. For
                        // example, with three items and position 1 tapped, both keep the items at
                        // 0 and 2.
                        myFilesList!!.removeAt(itemPosition)
                        recycleBinAdapter.removeAt(itemPosition)
                        itemPosition = -1
                        if (myFilesList!!.size == 0) {
                            binding.llNoFiles.visibility = View.VISIBLE
                            binding.rvFiles.visibility = View.GONE

                        }
                    } else {
                        Toast.makeText(activity, "Error in Un-hide file!", Toast.LENGTH_SHORT).show()
                        Log.d(TAG, "onItemClickListener: Error in Adding with internal Path=" + myFile.appFolderPath)
                    }

                }
            }
        }
    }

    /**
     * Runs entirely on the calling thread, which is the main thread when reached from the dialog
     * button. The file on disk is deleted first, and the record is deleted only if that succeeds.
     */
    fun deleteItem(myFile: MyFile, alertDialog: Dialog) {
        var recycleBinFolderPath = context.filesDir.absolutePath + "/.CalculatorVault//RecycleBin/"
        var result: Boolean = FilesOperations.deleteFile(
            File(myFile.appFolderPath + myFile.fileName), activity
        )
        if (result) {
            val myFileViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
                .create(MyFileViewModel::class.java)

            // The record's folder fields are overwritten with the recycle-bin values before it is
            // passed to deleteMyFile. Because of this, the log lines at the end print the
            // recycle-bin path after a successful file deletion.
            myFile.appFolderPath = recycleBinFolderPath
            myFile.fileFolderName = "RecycleBin"
            var resultDb = myFileViewModel.deleteMyFile(myFile)
            if (resultDb != 0L) {
                Toast.makeText(activity, "File deleted Permanently!", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "onItemClickListener: File Un-hide with internal Path=" + myFile.fileName)
                alertDialog.dismiss()
                myFilesList!!.removeAt(itemPosition)
                recycleBinAdapter.removeAt(itemPosition)
                itemPosition = -1
                if (myFilesList!!.size == 0) {
                    binding.llNoFiles.visibility = View.VISIBLE
                    binding.rvFiles.visibility = View.GONE

                }
            } else {
                Toast.makeText(activity, "Error moveing file!", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "onItemClickListener: Error in Adding with internal Path=" + myFile.appFolderPath)
            }
        }
        // These two log lines run whether or not the file was deleted.
        Log.d(TAG, "onItemClickListener: InternalPath=" + myFile.appFolderPath)
        Log.d(TAG, "onItemClickListener: FolderPath=" + recycleBinFolderPath)
    }



    /**
     * Runs the callback immediately. No ad is loaded or shown before the restore or delete action.
     */
    private fun loadAd(function: () -> Unit) {
        function()
    }

    override fun onBackPressed() {
        // Records true through the session manager before the default back handling finishes the
        // activity.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }

    /**
     * Empty implementation required by CheckAddShowing.
     */
    override fun onAdShowing() {
    }


}
