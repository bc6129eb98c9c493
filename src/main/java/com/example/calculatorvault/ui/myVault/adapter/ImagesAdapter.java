/*
 * Shows album photos as a grid of thumbnails, each with a checkbox, and reports every check change
 * to an OnItemClickListener. The checked state is kept on each PhonePhoto, so it survives view
 * recycling. A tap anywhere on the row toggles the checkbox. The listener must be set before the
 * user touches a row, because it is called without a null check.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.models.PhonePhoto;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.viewHolder> {

    Context context;
    ArrayList<PhonePhoto> photoList;
    public OnItemClickListener onItemClickListener;

    public ImagesAdapter(Context context, ArrayList<PhonePhoto> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_image_selectable, viewGroup, false);
        return new viewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        PhonePhoto image = photoList.get(position);
        // The photo path is turned into a file URI by prefixing "file:".
        Glide.with(context)
                .load("file:" + image.getPhotoUri())
                .placeholder(R.drawable.ic_place_holder_img_white)
                .into(holder.img_photo);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire a callback for a different photo and change the selection.
        holder.cb_image.setOnCheckedChangeListener(null);
        holder.cb_image.setChecked(image.isChecked());
        holder.cb_image.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is stored on the model first, so a row that is rebound after scrolling
                // shows the same tick.
                image.setChecked(isChecked);
                if (isChecked) {
                    onItemClickListener.onItemClick(position, compoundButton, image, true);
                } else {

                    onItemClickListener.onItemClick(position, compoundButton, image, false);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes through the checkbox click, so the change listener above runs and
                // the selection stays in step with the tick.
                holder.cb_image.performClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }


    public class viewHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView img_photo;
        CheckBox cb_image;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img_photo = itemView.findViewById(R.id.img_photo);
            cb_image = itemView.findViewById(R.id.cb_image);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v, Object obj, boolean checked);
    }

}
