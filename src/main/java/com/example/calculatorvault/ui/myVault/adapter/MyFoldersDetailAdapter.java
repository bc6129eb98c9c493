/*
 * Lists MyFile records in a RecyclerView, with one of four row layouts per item chosen from the
 * record's type string. getItemViewType turns that string into a number from 0 to 3.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it. Image
 * and video rows get a picture loaded from disk with Glide, while document and other-file rows get
 * a fixed icon picked from their path plus the file name. Every row reports taps through one
 * optional OnItemClickListener, and removeAt and addList change the shared list in place before
 * notifying the RecyclerView.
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

public class MyFoldersDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only Glide uses this context, in onBindViewHolder; inflation takes the parent's context
     * instead.
     */
    Context context;
    /**
     * Kept as the caller's own list, not a copy, so removeAt and addList change the caller's list
     * too; getItemCount and every bind read from it.
     */
    List<MyFile> myFileList;
    /**
     * May stay null; each click handler checks it first, so taps before a listener is set do
     * nothing.
     */
    public OnItemClickListener onItemClickListener;

    public MyFoldersDetailAdapter(Context context, List<MyFile> myFileList) {
        this.context = context;
        this.myFileList = myFileList;
    }

    /**
     * Removes one row and tells the RecyclerView in two steps: notifyItemRemoved animates the row
     * out, and notifyItemRangeChanged rebinds the rows after it. That rebind matters because each
     * click handler holds the position it was bound with. Example: with 5 items, removeAt(1)
     * leaves 4 and rebinds from position 1 with a count of 4. The position must lie in 0 to size -
     * 1, or List.remove throws.
     */
    public void removeAt(int position) {
        myFileList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, myFileList.size());
    }
    /**
     * Replaces the whole content with myFiles in the same order, then redraws every row; an empty
     * argument leaves the adapter empty. myFiles must not be null, since its size is read.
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
     * viewType values 0 to 3 come from getItemViewType and pick both the layout and the holder
     * class. onBindViewHolder casts by the same numbers, so all three mappings must change
     * together.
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
     * Maps the type string to a row kind: image 0, video 1, document 2, other 3. The String switch
     * compares with equals, so matching is exact and case sensitive, and "Image" falls to the
     * default.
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
     * Branches on the holder's own view type, which RecyclerView keeps from creation, so each cast
     * below matches the holder that onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder mainHolder, final int position) {

        final MyFile file = myFileList.get(position);

        switch (mainHolder.getItemViewType()) {
            case 3:
                OtherFileViewHolder otherFileHolder = (OtherFileViewHolder) mainHolder;
                // The folder path and file name are joined with nothing between them before the
                // lookup. On a null result, only the click handler below is set.
                String otherFilePath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (otherFilePath != null) {
                    Uri uri = Uri.parse(otherFilePath);
                    Log.d("urii", "onBindViewHolder: " + uri);

                    // The tests run in order and use contains, so an extension can match anywhere
                    // in the path and the first hit wins. A ".docx" path already passes the ".doc"
                    // test, and a path with none of the listed extensions gets the generic icon.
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

                    // The shown name comes from the record itself, not from the looked-up path.
                    otherFileHolder.tvFileName.setText(file.getFileName());

                }

                // The handler captures the position and file of this bind and hands the MyFile to
                // the listener as a plain Object.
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
                DocumentViewHolder documentHolder = (DocumentViewHolder) mainHolder;
                // Document rows use the same lookup and extension-to-icon chain as the other-file
                // rows above, writing into the document layout's views.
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
                VideoViewHolder videoHolder = (VideoViewHolder) mainHolder;
                // Video rows get no name text, only the picture loaded from the looked-up file.
                String videoPath = FilesOperations.getFileFromSpecificPath(file.getAppFolderPath() + file.getFileName());

                if (videoPath != null) {
                    Uri uri = Uri.parse(videoPath);
                    Log.d("urii", "onBindViewHolder: " + uri);
                    // Prefixing "file:" turns the path into a file-scheme string for Glide. For
                    // example, /a/b.mp4 becomes file:/a/b.mp4. The white placeholder shows until
                    // the load finishes.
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
                ImageViewHolder imageHolder = (ImageViewHolder) mainHolder;
                // Image rows bind exactly like video rows: Glide fills img_photo, and a null path
                // leaves only the click handler set.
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
     * Replaces any earlier listener; passing null turns click reports off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * obj is the bound MyFile typed as Object, so implementations cast it back; position is the
     * index at the time of binding.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, Object obj);
    }


    /**
     * Each holder looks up its views once at creation so that binding can reuse them; image and
     * video holders have no name view.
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
     * Document and other-file holders add tvFileName, which binding fills with the record's file
     * name.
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
