/*
 * Lists contacts by name and number and narrows them with a name search. setList stores the given
 * list as the displayed list and keeps a copy in ListFull. The filter always searches ListFull and
 * writes its matches back into the displayed list, so clearing the search brings back every
 * contact. A tap on a row reports that contact's number and name through onContactListener.
 */
package com.example.calculatorvault.ui.myVault.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.models.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class AllContactAdapter extends RecyclerView.Adapter<AllContactAdapter.ContactViewHolder> implements Filterable {

    private List<ContactModel> list = new ArrayList<>();
    private onContactListener contactListener;
    /**
     * Unfiltered copy made in setList. It stays null until setList is called, so filtering before
     * that fails.
     */
    private List<ContactModel> ListFull;
    private Filter contactFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ContactModel> filterList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filterList.addAll(ListFull);
            } else {
                // Matching is a case-insensitive substring test on the name, and only the query is
                // trimmed. Example: the query " AN " becomes "an", which matches "Anna" and
                // "Joanna" but not "Ben".
                String pattern = constraint.toString().toLowerCase().trim();
                for (ContactModel item : ListFull) {
                    if (item.getContactname().toLowerCase().contains(pattern)) {
                        filterList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // list is the same object that was passed to setList, so this clear and refill also
            // change the caller's ArrayList.
            if (list != null) {
                list.clear();
                list.addAll((List) results.values);
            }
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // The row layout also carries menu and lock icons. They are hidden here but keep their
        // space, because INVISIBLE is used rather than GONE.
        holder.menuImg.setVisibility(View.INVISIBLE);
        holder.lockImg.setVisibility(View.INVISIBLE);
        ContactModel contactModel = list.get(position);
        holder.ContactName.setText(contactModel.getContactname());
        holder.PhoneNumber.setText(contactModel.getContactnum());
        holder.itemView.setOnClickListener(v -> {
            // The phone number is passed as contactNumber. setClickListener must be
            // called before any row is tapped, since there is no null check here.
            contactListener.onContactListClick(contactModel.getContactnum(), contactModel.getContactname());
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(ArrayList<ContactModel> contactsList) {
        list = contactsList;
        // Taking a copy here means that later filtering of list never removes contacts from the
        // search source.
        ListFull = new ArrayList<>(list);
        notifyDataSetChanged();

    }

    @Override
    public Filter getFilter() {
        return contactFilter;
    }

    public void setClickListener(onContactListener contactListener) {
        this.contactListener = contactListener;
    }

    public interface onContactListener {
        void onContactListClick(String contactNumber, String contactName);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView ContactName, PhoneNumber;
        ImageView menuImg;
        ImageView lockImg;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            menuImg = itemView.findViewById(R.id.img_menu);
            ContactName = itemView.findViewById(R.id.tv_contact_name);
            PhoneNumber = itemView.findViewById(R.id.tv_contact_number);
            lockImg = itemView.findViewById(R.id.lockImg);

        }
    }


}
