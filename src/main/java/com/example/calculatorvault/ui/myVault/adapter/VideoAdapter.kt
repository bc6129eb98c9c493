package com.example.calculatorvault.ui.myVault.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.models.VideoModel

/**
 * Rows of the phone's videos: thumbnail, title, duration and size. A tap reports the row to play
 * it; a long press reports the row with its VideoModel to hide it.
 */
class VideoAdapter(
    private val context: Context,
    private val videoList: ArrayList<VideoModel>
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgThumbnail: ImageView = itemView.findViewById<ImageView>(R.id.img_thumbnail)!!
        val tvVideoTitle: TextView = itemView.findViewById<TextView>(R.id.tv_video_title)!!
        val tvVideoDuration: TextView = itemView.findViewById<TextView>(R.id.tv_video_duration)!!
        val tvVideoSize: TextView = itemView.findViewById<TextView>(R.id.tv_video_size)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoModel = videoList[position]
        holder.tvVideoTitle.text = videoModel.videoTitle
        holder.tvVideoDuration.text = videoModel.videoDuration
        holder.tvVideoSize.text = videoModel.videoSize

        // Glide takes a frame of the video behind the content URI as its thumbnail.
        Glide.with(context)
            .load(videoModel.videoUri)
            .centerCrop()
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder)))
            .into(holder.imgThumbnail)

        // The position is read when the click happens, so it stays right after rows move.
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(clicked, it)
            }
        }
        holder.itemView.setOnLongClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemLongPress(clicked, it, videoList[clicked])
            }
            true
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)

        fun onItemLongPress(position: Int, view: View, videoModel: Any)
    }
}
