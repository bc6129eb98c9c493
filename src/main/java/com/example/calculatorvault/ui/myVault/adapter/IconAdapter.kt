/*
 * Shows a grid of drawable resource ids, one image per cell, and reports a tapped cell to
 * onItemClick as its position. The caller looks up iconList at that position to find the icon.
 */
package com.example.calculatorvault.ui.myVault.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.calculatorvault.R

class IconAdapter(
    private val context: Context,
    private val iconList: List<Int>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        // Inflates with the constructor's context rather than parent's context, and attachToRoot
        // is false so RecyclerView can add the view itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.grid_item_icon, parent, false)
        return IconViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val iconResId = iconList[position]
        holder.iconImageView.setImageResource(iconResId)

        // The position captured here is the one from this bind, and no resource id is passed.
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return iconList.size
    }
}
