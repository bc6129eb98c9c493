/*
 * Shows folders as cards, each with its name, an "N items" count and an image loaded by Glide, and
 * passes taps and long presses to one IClicks listener. The adapter keeps a reference to the
 * caller's list rather than a copy: first the constructor list, then whatever addAll receives.
 * Because of that, add and remove change the caller's list too. Cards named Photos, Videos, Audios
 * or Files count as category tiles. A tap on one clears its imageUri before the listener is
 * called, and a long press on one does nothing.
 */
package com.example.calculatorvault.ui.myVault.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.models.FolderModel

class FoldersAdapter(
    private val activity: Activity,
    foldersList: ArrayList<FolderModel>,
) :
    RecyclerView.Adapter<FoldersAdapter.FolderViewHolder>() {
    /**
     * Assigning the list keeps the caller's list object, so changes made here and by the caller
     * are seen on both sides.
     */
    private var data: MutableList<FolderModel> = foldersList
    private val context: Context = activity
    private var isLoadingAdded = false
    /**
     * Stays null until setOnClickListeners is called, and taps made while it is null are dropped.
     */
    private var iClicks: IClicks? = null


    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_folder_name: TextView = itemView.findViewById(R.id.tv_folder_name)
        var tv_item_count: TextView = itemView.findViewById(R.id.tv_item_count)
        var img_folder: ImageView = itemView.findViewById(R.id.img_folder)
        var mainCard: CardView = itemView.findViewById(R.id.mainCard)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
        return FolderViewHolder(view)
    }

    /**
     * The click handlers capture this bind's model and position, so a card reports the position it
     * had when it was last bound.
     */
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        try {

            data.forEach {
                Log.d("FoldersAdapterTAG", "onBindViewHolder FOlders: ${it.folderName}")
            }
            val model: FolderModel = data[position]
            holder.tv_folder_name.text = model.folderName
            // A model with itemCount 3 shows "3 items".
            holder.tv_item_count.text = "${model.itemCount} items"

            // DiskCacheStrategy.RESOURCE caches the cropped, decoded image on disk, and
            // create_folder is shown until the load finishes.
            Glide.with(context)
                .load(model.imageUri)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.create_folder)
                .into(holder.img_folder)

            // The four category tiles, which are not folders on disk.
            val isCategoryTile = model.folderName == "Photos" || model.folderName == "Videos" || model.folderName == "Audios" || model.folderName == "Files"
            holder.mainCard.setOnClickListener {
                if (iClicks != null) {
                    Log.d(
                        "FoldersAdapterTAG",
                        "onClick:${model.folderName} URI IS:${model.imageUri}"
                    )

                    if (isCategoryTile){
                        // This changes the model inside the shared list, so later binds of the
                        // tile load a null imageUri.
                        model.imageUri = null
                    }

                    iClicks!!.onItemClickListener(it, model, position)

                }


            }

            // A long press opens the folder's menu. The category tiles have none.
            holder.mainCard.setOnLongClickListener {
                // Returning true consumes the long press, so a normal tap is not also fired on
                // release, category tile or not.
                if (!isCategoryTile) iClicks?.onMenuClickListener(it, model, position)
                true
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * Appends the folder to the end of the shared list and redraws the whole list.
     */
    fun add(folder: FolderModel) {
        data.add(folder)
        if (data.size > 0) {
            notifyItemInserted(0)
            notifyDataSetChanged()
        }
    }


    fun addAll(folderList: MutableList<FolderModel>) {
        folderList.forEach {
            Log.d("FoldersAdapterTAG", "addAll FOlders: ${it.folderName}")
        }
        // This replaces the list rather than appending to it. Later add and remove calls act on
        // folderList itself.
        data = folderList
        // A full refresh is needed because every item may have changed.
        notifyDataSetChanged()
    }

    fun remove(folder: FolderModel) {
        try {
            // indexOf matches with equals and finds only the first match. If the folder is absent,
            // -1 is returned and nothing changes.
            val position = data.indexOf(folder)
            if (position > -1) {
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * This is true when the current data list is empty, whether it came from the constructor or
     * from addAll.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    // Helpers -------------------------------------------------------------------------------------

    fun getItem(position: Int): FolderModel {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnClickListeners(iClicks: IClicks?) {
        this.iClicks = iClicks
    }


    /**
     * The adapter always passes the non-null model it bound, even though folder is declared
     * nullable.
     */
    interface IClicks {
        fun onItemClickListener(view: View, folder: FolderModel?,position: Int)
        fun onMenuClickListener(view: View, folder: FolderModel?,position: Int)

    }

}
