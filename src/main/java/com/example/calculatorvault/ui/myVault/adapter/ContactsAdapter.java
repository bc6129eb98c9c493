/*
 * Shows saved Contact rows with a name, a number and a photo loaded through Glide, and sends menu
 * actions for a row to an IClicks listener. The adapter holds data by reference. filterList and
 * addAll swap in a new list, while addList, add, remove, removeAt and the loading-footer methods
 * change the current list in place and notify the RecyclerView. Each bound row captures its
 * position for the callback, so a removal must renumber the rows after it. A long press, the menu
 * icon and the lock icon all call the same onMenuClick, and the listener tells them apart by the
 * view passed in.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.FolderViewHolder> {
    private List<Contact> data;
    private Context context;
    private Activity activity;
    private boolean isLoadingAdded;
    private IClicks iClicks;


    /**
     * Swaps in tempList without copying it, so later edits through this adapter change the
     * caller's list.
     */
    public void filterList(List<Contact> tempList) {
        data = tempList;
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        data.remove(position);
        // The range change makes the rows after the removed one rebind, so their click listeners
        // get their new positions. Without it they would keep stale positions.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size());
    }

    /**
     * Appends in place, so data must be a mutable list. An empty argument still triggers a full
     * refresh.
     */
    public void addList(List<Contact> contacts) {
        if (contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                data.add(contacts.get(i));
            }
        }
        notifyDataSetChanged();
    }


    public ContactsAdapter(Activity activity, List<Contact> contactsList) {
        this.data = contactsList;
        this.context = activity;
        this.activity = activity;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        return new FolderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        Contact contact = data.get(position);
        holder.tv_contact_name.setText(contact.getName());
        holder.tv_contact_number.setText(contact.getNumber());

        // DiskCacheStrategy.RESOURCE caches the decoded, cropped image on disk, and the
        // placeholder shows while the image loads.
        Glide
                .with(context)
                .load(contact.getImage())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.ic_baseline_account_circle_24)
                .into(holder.img_contact);


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (iClicks != null) {
                    iClicks.onMenuClick(view, contact, position);
                }
                // Returning false does not mark the long press as handled.
                return false;
            }
        });

        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClicks != null) {
                    iClicks.onMenuClick(view, contact, position);
                }

            }
        });
        holder.lockImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClicks != null) {
                    iClicks.onMenuClick(view, contact, position);
                }

            }
        });

    }

    /*
   Helpers
    */
    public void add(Contact contact) {
        data.add(contact);
        if (data.size() > 0) {
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<Contact> contactList) {
        data = contactList;
        notifyDataSetChanged();
    }

    public void remove(Contact contact) {
        // Removes the first element that equals contact. Does nothing if it is absent.
        int position = data.indexOf(contact);
        if (position > -1) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes from the front until the list is empty. Each pass goes through remove, which
        // notifies the view of every deletion.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The footer is a blank Contact appended at the end, so it is bound like any other row.
        isLoadingAdded = true;
        add(new Contact());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever item is last, whether or not it is the footer. data must not be empty,
        // or getItem(-1) throws.
        int position = data.size() - 1;
        Contact item = getItem(position);

        if (item != null) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Contact getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_contact_name;
        TextView tv_contact_number;
        ImageView img_contact;
        ImageView img_menu;
        ImageView lockImg;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            lockImg = itemView.findViewById(R.id.lockImg);
            tv_contact_name = itemView.findViewById(R.id.tv_contact_name);
            tv_contact_number = itemView.findViewById(R.id.tv_contact_number);
            img_contact = itemView.findViewById(R.id.img_contact);
            img_menu = itemView.findViewById(R.id.img_menu);

        }
    }


    public void setOnClickListeners(IClicks iClicks) {
        this.iClicks = iClicks;
    }

    public interface IClicks {
        void onMenuClick(View view, Contact contact, int pos);
    }
}
