/*
 * Lists the vault's saved notes, with search by title, a per-row menu for deletion, and a floating
 * button that opens the note editor. onCreateView calls initComponents to find views, build
 * NoteViewModel and wire the adapter, then attaches the search listeners that need those views.
 * onResume reloads notesList from the view model on every return to the screen. filter and the
 * delete dialog both work on notesList, so the visible list is always derived from it and the
 * current search text.
 */
package com.example.calculatorvault.ui.myVault.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.CreateNoteActivity;
import com.example.calculatorvault.ui.myVault.adapter.NotesAdapter;
import com.example.calculatorvault.ui.myVault.db.entity.Note;
import com.example.calculatorvault.ui.myVault.db.viewModels.NoteViewModel;
import com.example.calculatorvault.utils.Listeners.IPopUpMenuItemClickListener;
import com.example.calculatorvault.utils.SessionManager;
import com.example.calculatorvault.utils.ShowPopupMenus;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class NotesFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private SessionManager sessionManager;
    private Activity activity;
    private NoteViewModel noteViewModel;
    /**
     * Given to the adapter at setup, then replaced in getAllNotes by the list the view model
     * returns; search and delete read from whichever list it holds.
     */
    private List<Note> notesList = new ArrayList<>();
    private LinearLayout ll_no_notes;
    private RecyclerView rv_notes;
    private NotesAdapter notesAdapter;
    private FloatingActionButton fl_add_note;
    private TextView tv_note;
    private EditText et_search_box;
    private ImageView img_search, img_cancel_search;
    private boolean isSearching = false;

    public NotesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);

        // Has to run first: the search box and icons used by the listeners below are found there.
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
                // Each change to the text reruns the title search; clearing the text shows every
                // note again.
                filter(editable.toString());
            }
        });


        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing the search box hides the tv_note title and the search icon in its place.
                isSearching = true;
                et_search_box.setVisibility(View.VISIBLE);
                img_cancel_search.setVisibility(View.VISIBLE);
                img_search.setVisibility(View.GONE);
                tv_note.setVisibility(View.GONE);
            }
        });


        img_cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSearching = false;
                // Setting null text empties the box and triggers afterTextChanged, which refills
                // the adapter with all notes.
                et_search_box.setText(null);
                et_search_box.setVisibility(View.GONE);
                img_cancel_search.setVisibility(View.GONE);
                img_search.setVisibility(View.VISIBLE);
                tv_note.setVisibility(View.VISIBLE);

            }
        });

        return view;
    }

    /**
     * Case-insensitive prefix match on each note's title over notesList. Example: "sh" keeps
     * "Shopping" and "shoes" but not "Wish list"; "" keeps every note.
     */
    private void filter(String text) {
        List<Note> filtered_list = new ArrayList<>();

        for (Note note : notesList){
            if (note.getTitle().toLowerCase().startsWith(text.toLowerCase())){
                filtered_list.add(note);
            }
        }
        notesAdapter.filterList(filtered_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on first display and after returning from CreateNoteActivity, so new or edited
        // notes show up.
        getAllNotes();
    }

    private void getAllNotes() {
        notesList.clear();
        // The previous list is cleared, then replaced; its size picks whether the list or the
        // empty-state layout is visible.
        notesList = noteViewModel.getAllNotes();
        if (notesList.size() > 0) {
            ll_no_notes.setVisibility(View.GONE);
            rv_notes.setVisibility(View.VISIBLE);
            // Only in the non-empty branch; with no notes the adapter keeps whatever it already
            // holds.
            notesAdapter.addAll(notesList);
        } else {
            ll_no_notes.setVisibility(View.VISIBLE);
            rv_notes.setVisibility(View.GONE);
        }
    }

    private void initComponents(View view) {
        sessionManager = new SessionManager(getContext());
        context = getContext();
        activity = getActivity();

        // Using the factory's create directly yields a fresh NoteViewModel each time the view is
        // created, not one retained by a ViewModelStore.
        noteViewModel = new ViewModelProvider
                .AndroidViewModelFactory(activity.getApplication())
                .create(NoteViewModel.class);

        rv_notes = view.findViewById(R.id.rv_notes);
        fl_add_note = view.findViewById(R.id.fl_add_note);
        ll_no_notes = view.findViewById(R.id.ll_no_notes);


        // The floating button is routed to this fragment's onClick, which handles only
        // fl_add_note.
        fl_add_note.setOnClickListener(this);

        // The adapter starts with the empty notesList; rows appear once onResume loads notes.
        notesAdapter = new NotesAdapter(activity, notesList);
        rv_notes.setLayoutManager(new LinearLayoutManager(context));
        rv_notes.setAdapter(notesAdapter);

        notesAdapter.setOnClickListeners(new NotesAdapter.IClicks() {
            @Override
            public void onMenuClick(View view, Note note, int position) {
                // The note menu offers only delete here, which opens the confirmation dialog.
                ShowPopupMenus.showPopUpMenu(activity, view, new IPopUpMenuItemClickListener() {
                    @Override
                    public void onItemDeleteClick(Object obj) {
                        showDeleteMenu(note, position);
                    }
                });
            }
        });

        tv_note = view.findViewById(R.id.tv_note);

        //search
        et_search_box = view.findViewById(R.id.et_search_box);
        img_search = view.findViewById(R.id.img_search);
        img_cancel_search = view.findViewById(R.id.img_cancel_search);
    }

    private void showDeleteMenu(Note note, int position) {
        // Shares the dialog_sure_to_unhide layout with ContactsFragment; the window is centered,
        // stretched to full width, sized to its content and given a transparent background.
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
                // Runs only when Yes is pressed; No closes the dialog without changes.
                noteViewModel.deleteNote(note);
                // The note itself is removed, since position indexes the adapter's (maybe
                // searched) list; the search is then applied again to what is left.
                notesList.remove(note);
                filter(et_search_box.getText().toString());

                // The empty-state layout is shown only once notesList itself is empty, not when
                // the search alone matches nothing.
                if (notesList.size() == 0) {
                    ll_no_notes.setVisibility(View.VISIBLE);
                    rv_notes.setVisibility(View.GONE);
                }

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_add_note:
                // The session flag is saved before the editor opens; onResume refreshes the list
                // when the user comes back.
                sessionManager.saveIsUsingApp(true);
                startActivity(new Intent(activity, CreateNoteActivity.class));
                break;
        }
    }


}
