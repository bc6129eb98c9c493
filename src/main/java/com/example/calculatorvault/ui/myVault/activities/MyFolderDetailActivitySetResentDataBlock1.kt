package com.example.calculatorvault.ui.myVault.activities

import android.view.View

import com.example.calculatorvault.utils.Constants

class MyFolderDetailActivitySetResentDataBlock1(private val activity: MyFolderDetailActivity) {

    fun execute() {

        if (activity.myFilesList != null) {

            if (activity.myFilesList.size > 0) {

                activity.binding?.llNoFiles?.visibility = View.GONE
                activity.binding?.rvFiles?.visibility = View.VISIBLE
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

        // The title is fixed here rather than taken from folderModel.
        activity.binding?.tvTitle?.text = "Recent Files"
        // Every tap opens the item, as in the folder view; the shared counter still advances.
        activity.myFoldersDetailAdapter?.setOnItemClickListener { positon, view, any ->


            Constants.folderInterCounter++
            activity.onClickItemFolder(positon, view!!, any!!)

        }
        // The ad follows the same rule as the folder view and stays hidden when there are no
        // files.
        if (activity.myFilesList.isEmpty()) {
            activity.binding?.adFrame?.visibility = View.GONE
        } else {
            activity.loadAd()
        }


    }

}
