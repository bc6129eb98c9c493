/*
 * Lists phone albums as rows with a cover thumbnail, a name and a photo count, and reports taps to
 * an OnItemClickListener by position. The click listener is attached once for each view holder and
 * reads the position at tap time, so it stays correct after items move.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.models.PhoneAlbum;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class ImagesAlbumsAdapter extends RecyclerView.Adapter<ImagesAlbumsAdapter.viewHolder> {

    Context context;
    ArrayList<PhoneAlbum> phoneAlbums;
    public OnItemClickListener onItemClickListener;

    public ImagesAlbumsAdapter(Context context, ArrayList<PhoneAlbum> phoneAlbums) {
        this.context = context;
        this.phoneAlbums = phoneAlbums;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_image_folder, viewGroup, false);
        return new viewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        PhoneAlbum album = phoneAlbums.get(position);
        holder.tv_folder_name.setText(album.getName());
        // The count text is built directly from the list size: 3 photos show "3 items" and 1 photo
        // shows "1 items". getAlbumPhotos must not return null.
        holder.tv_item_count.setText(album.getAlbumPhotos().size() + " items");
        // The cover path is turned into a file URI by prefixing "file:".
        Glide.with(context)
                .load("file:" + album.getCoverUri())
                .placeholder(R.drawable.ic_place_holder_img_white)
                .into(holder.img_folder);

    }

    @Override
    public int getItemCount() {
        return phoneAlbums.size();
    }


    public class viewHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView img_folder;
        TextView tv_folder_name;
        TextView tv_item_count;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);
            tv_item_count = itemView.findViewById(R.id.tv_item_count);
            img_folder = itemView.findViewById(R.id.img_folder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the tap
                    // arrives while the layout is being updated. The listener must already be set,
                    // since it is called without a null check.
                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }
}
