/*
 * Lists vault folders in a bottom sheet as rows that show only a name, and reports the tapped
 * folder and its position to an IClicks listener. Row labels depend on MyApplication's current
 * process activity value, which can rename the "Secure Folder" row. The list is held by reference.
 * addList, add, remove, clear and the loading-footer methods change it in place, while addAll
 * swaps in a new list, and each change notifies the RecyclerView.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.models.FolderModel;

import java.util.ArrayList;
import java.util.List;

public class MoveToVaultFoldersAdapter extends RecyclerView.Adapter<MoveToVaultFoldersAdapter.FolderViewHolder> {
    private List<FolderModel> data;
    private Context context;
    private Activity activity;
    private boolean isLoadingAdded;
    private IClicks iClicks;

    /**
     * Appends in place to the list given to the constructor or to addAll, so the caller's list
     * grows too.
     */
    public void addList(List<FolderModel> folders) {
        if (folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                data.add(folders.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public MoveToVaultFoldersAdapter(Activity activity, ArrayList<FolderModel> foldersList) {
        this.data = foldersList;
        this.context = activity;
        this.activity = activity;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bottom_sheet_folders, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        FolderModel folder = data.get(position);
        // Label choice, traced: with the current value "Photos", a folder named "Photos" shows
        // "Photos", the "Secure Folder" row also shows "Photos", and any other folder shows its
        // own name. With an empty value, every folder shows its own name. The value is
        // dereferenced here, so it must not be null.
        if (MyApplication.Companion.getCurrentProcessActivity().equals(folder.getFolderName())) {
            holder.tv_folder_name.setText(folder.getFolderName());
        } else if (!MyApplication.Companion.getCurrentProcessActivity().isEmpty() && folder.getFolderName().equals("Secure Folder")) {
            holder.tv_folder_name.setText(MyApplication.Companion.getCurrentProcessActivity());
        } else {
            holder.tv_folder_name.setText(folder.getFolderName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClicks != null) {
                    // position is the one captured at bind time. remove and clear call
                    // notifyDataSetChanged, which rebinds the rows with fresh positions.
                    iClicks.onItemClickListener(view, folder, position);
                }
            }
        });
    }

    /*
   Helpers
    */
    public void add(FolderModel folder) {
        data.add(folder);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<FolderModel> folderList) {
        data = folderList;
        notifyDataSetChanged();
    }

    public void remove(FolderModel folder) {
        // Removes the first element that equals folder. Does nothing if it is absent.
        int position = data.indexOf(folder);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            // Each pass removes the current first item through remove, until getItemCount reaches
            // zero.
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new FolderModel());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Drops the last item, whatever it is. With an empty list, getItem(-1) throws.
        int position = data.size() - 1;
        FolderModel item = getItem(position);

        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public FolderModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_folder_name;


        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);

        }
    }


    public void setOnClickListeners(IClicks iClicks) {
        this.iClicks = iClicks;
    }

    public interface IClicks {
        void onItemClickListener(View view, FolderModel folderModel, int pos);
    }
}
