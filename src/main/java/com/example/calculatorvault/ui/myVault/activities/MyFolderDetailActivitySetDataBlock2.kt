package com.example.calculatorvault.ui.myVault.activities

import android.view.View

import com.example.calculatorvault.utils.Constants

class MyFolderDetailActivitySetDataBlock2(private val activity: MyFolderDetailActivity) {

    fun execute() {

        // A missing list and an empty one get the same result: the placeholder shows and the list
        // is hidden.
        if (activity.myFilesList != null) {

            if (activity.myFilesList!!.size > 0) {

                activity.binding?.llNoFiles?.visibility = View.GONE
                activity.binding?.rvFiles?.visibility = View.VISIBLE
                // Items are handed to the adapter before it is attached, and it is attached only
                // when there is at least one file.
                activity.myFoldersDetailAdapter?.addList(activity.myFilesList)
                activity.binding?.rvFiles?.adapter = activity.myFoldersDetailAdapter
            } else {

                activity.binding?.llNoFiles?.visibility = View.VISIBLE
                activity.binding?.rvFiles?.visibility = View.GONE
            }

        } else {

            activity.binding?.llNoFiles?.visibility = View.VISIBLE
            activity.binding?.rvFiles?.visibility = View.GONE
        }
        activity.binding?.tvTitle?.text = activity.folderModel?.folderName
        activity.myFoldersDetailAdapter?.setOnItemClickListener { positon, view, any ->
            Constants.folderInterCounter++
            activity.openPreview(positon, view!!, any!!)
        }


        // An empty folder hides the ad frame, and any files at all trigger an ad load.
        if (activity.myFilesList.isEmpty()) {
            activity.binding?.adFrame?.visibility = View.GONE
        } else {
            activity.loadAd()
        }

    }

}
