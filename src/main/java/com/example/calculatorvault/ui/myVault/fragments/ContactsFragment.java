/*
 * Lists the vault's stored contacts, with prefix search, a per-row menu to dial or delete, and a
 * button that opens the contact creation screen. onCreateView runs initComponents first, so the
 * views and ContactViewModel exist before the search listeners are attached. onResume then loads
 * every contact from the view model into contactsList and the adapter. Search text narrows what
 * the adapter shows through filter, which always reads from contactsList, and a delete removes
 * from that list and applies the current search again.
 */
package com.example.calculatorvault.ui.myVault.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.CreateContactActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.adapter.ContactsAdapter;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;
import com.example.calculatorvault.ui.myVault.db.viewModels.ContactViewModel;
import com.example.calculatorvault.utils.Listeners.IPopUpMenuItemClickListener;
import com.example.calculatorvault.utils.SessionManager;
import com.example.calculatorvault.utils.ShowPopupMenus;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private SessionManager sessionManager;
    private Activity activity;

    private ContactViewModel contactViewModel;

    private LinearLayout ll_no_contacts;
    private RecyclerView rv_contacts;
    private LinearLayout ll_add_contact;
    private ContactsAdapter contactsAdapter;

    /**
     * Source list for search and delete; it starts as the list handed to the adapter, then
     * getAllContacts replaces it with the view model's result.
     */
    private List<Contact> contactsList = new ArrayList<>();
    private TextView tv_hide_contacts;

    private EditText et_search_box;
    private ImageView img_search, img_cancel_search;
    private boolean isSearching = false;


    public ContactsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Must come before the listeners below, because it looks up et_search_box and the search
        // icons they use.
        initComponents(view);

        et_search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reruns the search, including the empty text set on cancel, which
                // brings back the full list.
                filter(editable.toString());
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening search swaps the title text and the search icon for the search box and
                // its cancel icon.
                isSearching = true;
                et_search_box.setVisibility(View.VISIBLE);
                img_cancel_search.setVisibility(View.VISIBLE);
                img_search.setVisibility(View.GONE);
                tv_hide_contacts.setVisibility(View.GONE);
            }
        });


        img_cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSearching = false;
                // setText(null) leaves the box empty and fires afterTextChanged, so filter("")
                // restores every contact before the box is hidden.
                et_search_box.setText(null);
                et_search_box.setVisibility(View.GONE);
                img_cancel_search.setVisibility(View.GONE);
                img_search.setVisibility(View.VISIBLE);
                tv_hide_contacts.setVisibility(View.VISIBLE);

            }
        });


        return view;
    }


    /**
     * Keeps contacts whose name starts with the text, ignoring case, and hands the adapter a new
     * list. Example: "jo" keeps "John" and "JOAN" but not "Mojo"; an empty string keeps all, since
     * every string starts with "".
     */
    private void filter(String text){
        List<Contact> filtered_list =new ArrayList<>();

        for (Contact contact : contactsList){
            if (contact.getName().toLowerCase().startsWith(text.toLowerCase())){
                filtered_list.add(contact);
            }
        }

        contactsAdapter.filterList(filtered_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on each return, for example from CreateContactActivity,
        // so a newly saved contact appears.
        getAllContacts();
    }

    private void getAllContacts() {
        contactsList.clear();
        // The old list is cleared before the reference is swapped; the size of the new list
        // decides whether the list or the empty-state layout is shown.
        contactsList = contactViewModel.getAllContacts();
        if (contactsList.size() > 0) {
            // Reached only when there is at least one contact; the empty branch changes visibility
            // but leaves the adapter's contents alone.
            contactsAdapter.addAll(contactsList);
            rv_contacts.setVisibility(View.VISIBLE);
            ll_no_contacts.setVisibility(View.GONE);
        } else {
            rv_contacts.setVisibility(View.GONE);
            ll_no_contacts.setVisibility(View.VISIBLE);
        }
    }

    private void initComponents(View view) {
        sessionManager = new SessionManager(getContext());
        context = getContext();
        activity = getActivity();

        // Calling the factory's create directly builds a new ContactViewModel each time the view
        // is created, rather than one held in a ViewModelStore.
        contactViewModel = new ViewModelProvider
                .AndroidViewModelFactory(activity.getApplication())
                .create(ContactViewModel.class);

        rv_contacts = view.findViewById(R.id.rv_contacts);
        ll_no_contacts = view.findViewById(R.id.ll_no_contacts);

        ll_add_contact = view.findViewById(R.id.ll_add_contact);
        ll_add_contact.setOnClickListener(this);

        // The adapter gets the current contactsList object before any data is loaded; onResume
        // fills it later.
        contactsAdapter = new ContactsAdapter(activity, contactsList);
        rv_contacts.setLayoutManager(new LinearLayoutManager(context));
        rv_contacts.setAdapter(contactsAdapter);

        contactsAdapter.setOnClickListeners(new ContactsAdapter.IClicks() {
            @Override
            public void onMenuClick(View view, Contact contact, int position) {
                // Delete goes through the confirmation dialog in showDeleteMenu; Call opens the
                // dialer for this row's contact.
                ShowPopupMenus.showContactMenu(activity, view, new IPopUpMenuItemClickListener() {
                    @Override
                    public void onItemDeleteClick(Object obj) {
                        showDeleteMenu(contact, position);
                    }

                    @Override
                    public void onItemCallClick(Object obj) {
                        MainVaultActivity.IS_FIRST_TIME = true;
                        // ACTION_DIAL opens the dialer with the number from the "tel:" URI filled
                        // in; the user still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + contact.getNumber()));
                        context.startActivity(intent);
                    }
                });
            }
        });

        //search
        tv_hide_contacts = view.findViewById(R.id.tv_hide_contacts);
        et_search_box = view.findViewById(R.id.et_search_box);
        img_search = view.findViewById(R.id.img_search);
        img_cancel_search = view.findViewById(R.id.img_cancel_search);
    }

    private void showDeleteMenu(Contact contact, int position) {
        // Reuses the dialog_sure_to_unhide layout with new text; the window is centered, full
        // width and content height, and its background is transparent so only the layout's own
        // drawing shows.
        Dialog alertDialog = new Dialog(activity);
        alertDialog.setContentView(R.layout.dialog_sure_to_unhide);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_text = alertDialog.findViewById(R.id.tv_text);
        tv_text.setText("Are you sure you want to Delete?");

        alertDialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete runs only on Yes; No just closes the dialog.
                int status = contactViewModel.deleteContact(contact);
                // The repository gives the number of rows deleted: 0 (nothing deleted or a failed
                // task) leaves the list and views untouched. The dialog still closes.
                if (status > 0) {
                    Toast.makeText(activity, "Contact deleted!", Toast.LENGTH_SHORT).show();

                    // The contact itself is removed, since position indexes the adapter's (maybe
                    // searched) list; the search is then applied again to what is left.
                    contactsList.remove(contact);
                    filter(et_search_box.getText().toString());

                    // The empty state appears only when no contacts are left at all; a search that
                    // matches nothing still leaves the list visible.
                    if (contactsList.size() == 0) {
                        ll_no_contacts.setVisibility(View.VISIBLE);
                        rv_contacts.setVisibility(View.GONE);
                    }
                }

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only ll_add_contact is registered with this listener, in initComponents; the session
        // flag is saved before the creation screen starts, and onResume reloads the list on
        // return.
        switch (view.getId()) {
            case R.id.ll_add_contact:
                sessionManager.saveIsUsingApp(true);
                startActivity(new Intent(activity, CreateContactActivity.class));
                break;
        }
    }
}
