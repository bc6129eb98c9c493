/*
 * Binds a list of MyFile records to a RecyclerView with four row kinds: image, video, document and
 * other file, numbered 0 to 3 by getItemViewType. Creation inflates one layout per kind, and
 * binding looks up each file's path by folder and name. Glide then draws pictures for images and
 * videos, and icons chosen by extension are shown for documents and other files. Taps go to a
 * single optional listener that receives the row position and its MyFile. The list passed to the
 * constructor is the one shown and edited, by removeAt for one row or by addList for the whole
 * content.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;
import com.example.calculatorvault.utils.FilesOperations;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class RecycleBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Passed to Glide.with when loading pictures; inflation takes the parent's context instead.
     */
    Context context;
    /**
     * The same list object the caller passed in, so any edit here is visible to the caller, and
     * getItemCount reports its size.
     */
    List<MyFile> myFileList;
    /**
     * Left null until setOnItemClickListener is called; the click handlers test it before calling.
     */
    public OnItemClickListener onItemClickListener;

    public RecycleBinAdapter(Context context, List<MyFile> myFileList) {
        this.context = context;
        this.myFileList = myFileList;
    }

    /**
     * notifyItemRemoved runs first to animate the row away, then notifyItemRangeChanged rebinds
     * the later rows so their click handlers get current positions. Example: 3 items, removeAt(0)
     * leaves 2, and rows from 0 onward are rebound with a count of 2. An index outside the list
     * makes List.remove throw.
     */
    public void removeAt(int position) {
        myFileList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, myFileList.size());
    }
    /**
     * Clears the list, copies every record from myFiles in order, and refreshes all rows; an empty
     * argument leaves nothing shown. A null argument fails at the size call.
     */
    public void addList(List<MyFile>  myFiles) {
        myFileList.clear();
        if (myFiles.size() > 0) {
            for (int i = 0; i < myFiles.size(); i++) {
                myFileList.add(myFiles.get(i));
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Builds the holder for kind 0 to 3 with its own layout. These numbers must stay in step with
     * getItemViewType and with the cases in onBindViewHolder, which cast by them.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder  = null;
        View view;

        switch (viewType) {
            case 3:
                view = layoutInflater.inflate(R.layout.item_my_file, parent, false);
                viewHolder = new OtherFileViewHolder(view);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.item_my_document, parent, false);
                viewHolder = new DocumentViewHolder(view);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.item_my_video, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 0:
                view = layoutInflater.inflate(R.layout.item_image, parent, false);
                viewHolder = new ImageViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Turns the record's type string into a row kind with exact, case-sensitive matching: "other"
     * 3, "document" 2, "video" 1, "image" 0.
     */
    @Override
    public int getItemViewType(int position) {
        switch (myFileList.get(position).getType()) {
            case "other":
                return 3;
            case "document":
                return 2;
            case "video":
                return 1;
            case "image":
                return 0;
            default:
                return -1;
        }
    }

    /**
     * The holder's stored view type decides the branch, so each cast matches the holder built for
     * that kind.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder mainHolder, final int position) {

        final MyFile file = myFileList.get(position);

        switch (mainHolder.getItemViewType()) {
            case 3:
                // The nested holder is named through RecycleBinAdapter; the plain name would
                // resolve to the same inner class.
                RecycleBinAdapter.OtherFileViewHolder otherFileHolder = (RecycleBinAdapter.OtherFileViewHolder) mainHolder;
                // The lookup gets folder path and file name joined directly. When it returns null,
                // icon and name are skipped and only the tap handler is set.
                String otherFilePath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (otherFilePath != null) {
                    Uri uri = Uri.parse(otherFilePath);
                    Log.d("urii", "onBindViewHolder: " + uri);

                    // Each test is contains on the full path, tried top to bottom, and the first
                    // match sets the icon. Example: "x.pptx" passes the ".ppt" test. Anything
                    // unmatched gets the generic other-files icon.
                    if (otherFilePath.contains(".doc") || otherFilePath.contains(".docx")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_doc);

                    } else if (otherFilePath.contains(".ppt") || otherFilePath.contains(".pptx")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_ppt);

                    } else if (otherFilePath.contains(".xlx") || otherFilePath.contains(".xls")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_excel);

                    } else if (otherFilePath.contains(".pdf")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_pdf);

                    } else if (otherFilePath.contains(".zip") || otherFilePath.contains(".rar")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_zip);

                    }
                    else if (otherFilePath.contains(".mp3") || otherFilePath.contains(".wav")) {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_audio_file);

                    }else {
                        otherFileHolder.img_photo.setImageResource(R.drawable.ic_place_holder_other_files);

                    }

                    otherFileHolder.tvFileName.setText(file.getFileName());

                }

                // The position and file captured at bind time are what the listener receives on a
                // tap.
                otherFileHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, view, file);
                        }
                    }
                });

                break;
            case 2:
                RecycleBinAdapter.DocumentViewHolder documentHolder = (RecycleBinAdapter.DocumentViewHolder) mainHolder;
                // Same lookup and icon chain as the other-file branch, applied to the document
                // holder's views.
                String documentPath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (documentPath != null) {
                    Uri uri = Uri.parse(documentPath);
                    Log.d("urii", "onBindViewHolder: " + uri);

                    if (documentPath.contains(".doc") || documentPath.contains(".docx")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_doc);

                    } else if (documentPath.contains(".ppt") || documentPath.contains(".pptx")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_ppt);

                    } else if (documentPath.contains(".xlx") || documentPath.contains(".xls")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_excel);

                    } else if (documentPath.contains(".pdf")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_pdf);

                    } else if (documentPath.contains(".zip") || documentPath.contains(".rar")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_zip);

                    }
                    else if (documentPath.contains(".mp3") || documentPath.contains(".wav")) {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_audio_file);

                    }else {
                        documentHolder.img_photo.setImageResource(R.drawable.ic_place_holder_other_files);

                    }

                    documentHolder.tvFileName.setText(file.getFileName());

                }

                documentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, view, file);
                        }
                    }
                });

                break;
            case 1:
                RecycleBinAdapter.VideoViewHolder videoHolder = (RecycleBinAdapter.VideoViewHolder) mainHolder;
                // Video rows show only a picture; their holder has no name view.
                String videoPath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (videoPath != null) {
                    Uri uri = Uri.parse(videoPath);
                    Log.d("urii", "onBindViewHolder: " + uri);
                    // The "file:" prefix makes Glide read the path as a local file, and the white
                    // placeholder stays until the load completes.
                    Glide
                            .with(context)
                            .load("file:" + uri)
                            .placeholder(R.drawable.ic_place_holder_img_white)
                            .into(videoHolder.img_photo);
                }

                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, view, file);
                        }
                    }
                });
                break;
            case 0:
                RecycleBinAdapter.ImageViewHolder imageHolder = (RecycleBinAdapter.ImageViewHolder) mainHolder;
                // Image rows follow the video steps: look up the path, load it with Glide if
                // found, then set the tap handler.
                String imagePath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (imagePath != null) {
                    Uri uri = Uri.parse(imagePath);
                    Log.d("urii", "onBindViewHolder: " + uri);
                    Glide
                            .with(context)
                            .load("file:" + uri)
                            .placeholder(R.drawable.ic_place_holder_img_white)
                            .into(imageHolder.img_photo);
                }

                imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, view, file);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        return myFileList.size();
    }


    /**
     * A later call replaces the listener, and null stops click reports.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The adapter always passes the bound MyFile as obj, so an implementation can cast it back to
     * MyFile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, Object obj);
    }


    /**
     * Views are found once in the constructor and reused on every bind; img_photo receives the
     * Glide picture.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img_photo;
        CheckBox cb_image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            img_photo = itemView.findViewById(R.id.img_photo);
            cb_image = itemView.findViewById(R.id.cb_image);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img_photo;
        CheckBox cb_image;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            img_photo = itemView.findViewById(R.id.img_photo);
            cb_image = itemView.findViewById(R.id.cb_image);
        }
    }

    /**
     * Like the other-file holder, this one also holds tvFileName for the record's name.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img_photo;
        CheckBox cb_image;
        TextView tvFileName;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);

            img_photo = itemView.findViewById(R.id.img_photo);
            cb_image = itemView.findViewById(R.id.cb_image);
            tvFileName = itemView.findViewById(R.id.tvFileName);
        }
    }

    public class OtherFileViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img_photo;
        CheckBox cb_image;
        TextView tvFileName;

        public OtherFileViewHolder(@NonNull View itemView) {
            super(itemView);

            img_photo = itemView.findViewById(R.id.img_photo);
            cb_image = itemView.findViewById(R.id.cb_image);
            tvFileName = itemView.findViewById(R.id.tvFileName);
        }
    }
}
