/*
 * Lists audio tracks with title, album and album art, plus two toggle views per row that change
 * the set of selected paths. setUpAdapter must run before any bind, because context and
 * onItemClick are lateinit and onBindViewHolder uses both. Until then the list is empty. Each
 * toggle tap updates selectedPaths, reports the whole list to SelectMusic, then swaps which toggle
 * view is visible.
 */
package com.example.calculatorvault.ui.myVault.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.calculatorvault.R
import com.example.calculatorvault.databinding.MusicListRvBinding
import com.example.calculatorvault.ui.myVault.models.AudioDataClass
import com.example.calculatorvault.utils.SelectMusic

class MusicListRvAdapter : RecyclerView.Adapter<MusicListRvAdapter.MusicListViewHolder>() {
    private var musicListRvArrayList: ArrayList<AudioDataClass> = ArrayList()
    lateinit var context: Context
    private var positionOfList: Int = 0
    lateinit var onItemClick: SelectMusic
    /**
     * The same list object goes to onClickMusic on every tap, so the listener sees every later
     * change. add does not check for duplicates, and remove takes out only one occurrence.
     */
    var selectedPaths = ArrayList<String>()
    val TAG = "MUSIC_LIST_LISTENER"
    fun setUpAdapter(
        musicList: ArrayList<AudioDataClass>, activityContext: Context, select: SelectMusic
    ) {

        // This does not notify the RecyclerView, so rows appear only when a layout or notify call
        // follows.
        this.musicListRvArrayList = musicList
        context = activityContext
        onItemClick = select

    }

    class MusicListViewHolder(val bindingMusicList: MusicListRvBinding) : RecyclerView.ViewHolder(
        bindingMusicList.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): MusicListViewHolder {
        val binding = MusicListRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicListViewHolder(binding)
    }

    /**
     * The handlers below use this position directly, and the suppression silences the lint warning
     * about that.
     */
    override fun onBindViewHolder(holder: MusicListViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindingMusicList.title.text = musicListRvArrayList[position].title
        holder.bindingMusicList.album.text = musicListRvArrayList[position].album

        // Load album art if available, otherwise use default icon
        Glide.with(context)
            .load(musicListRvArrayList[position].albumArtPath)
            .placeholder(R.drawable.audios)
            .error(R.drawable.audios)
            .into(holder.bindingMusicList.musicThumbnail)

        // Tapping radioUnchecked removes this track's path, reports the change, then hides
        // radioUnchecked and shows radioChecked.
        holder.bindingMusicList.radioUnchecked.setOnClickListener {
            Log.d(TAG, "onBindViewHolder: unChecked")
            selectedPaths.remove(musicListRvArrayList[position].path)
            onItemClick.onClickMusic(selectedPaths, musicListRvArrayList[position].title, position)
            holder.bindingMusicList.radioUnchecked.visibility = View.GONE
            holder.bindingMusicList.radioChecked.visibility = View.VISIBLE
        }

        // Tapping radioChecked adds this track's path, reports the change, then hides radioChecked
        // and shows radioUnchecked.
        holder.bindingMusicList.radioChecked.setOnClickListener {
            Log.d(TAG, "onBindViewHolder: Checked")
            selectedPaths.add(musicListRvArrayList[position].path)
            onItemClick.onClickMusic(selectedPaths, musicListRvArrayList[position].title, position)
            holder.bindingMusicList.radioUnchecked.visibility = View.VISIBLE
            holder.bindingMusicList.radioChecked.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return musicListRvArrayList.size
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for that same
     * position. The pos argument of onCreateViewHolder receives that position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
