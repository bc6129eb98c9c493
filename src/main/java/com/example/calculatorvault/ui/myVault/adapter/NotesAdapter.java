package com.example.calculatorvault.ui.myVault.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.CreateNoteActivity;
import com.example.calculatorvault.ui.myVault.db.entity.Note;
import com.example.calculatorvault.utils.SessionManager;

import java.util.List;

/**
 * Note rows showing the title and the start of the text. Tapping a row opens the note in
 * CreateNoteActivity for editing; the menu icon and a long press report the row through IClicks.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    private List<Note> data;
    private Activity activity;
    private IClicks iClicks;

    /**
     * Takes the given list by reference, so removals the caller makes on it show after a notify.
     */
    public NotesAdapter(Activity activity, List<Note> notesList) {
        this.data = notesList;
        this.activity = activity;
    }

    /**
     * Shows tempList instead of the current rows, for example the notes matching a search.
     */
    public void filterList(List<Note> tempList) {
        data = tempList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference instead of appending to it.
     */
    public void addAll(List<Note> noteList) {
        data = noteList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        Note note = data.get(position);
        holder.tv_note_title.setText(note.getTitle());
        holder.tv_note_text.setText(note.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving for another screen of the app, so the lock is not shown on return.
                new SessionManager(activity).saveIsUsingApp(true);
                Intent intent = new Intent(activity, CreateNoteActivity.class);
                intent.putExtra(CreateNoteActivity.NOTE_ID, note.getId());
                activity.startActivity(intent);
            }
        });

        // Consumed, so the press does not also open the editor when the finger lifts.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (iClicks != null) {
                    // position is the index at bind time.
                    iClicks.onMenuClick(view, note, position);
                }
                return true;
            }
        });

        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClicks != null) {
                    iClicks.onMenuClick(view, note, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        TextView tv_note_title;
        TextView tv_note_text;
        ImageView img_menu;

        public NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_note_title = itemView.findViewById(R.id.tv_note_title);
            tv_note_text = itemView.findViewById(R.id.tv_note_text);
            img_menu = itemView.findViewById(R.id.img_menu);
        }
    }

    public void setOnClickListeners(IClicks iClicks) {
        this.iClicks = iClicks;
    }

    /**
     * Receives the tapped view, the note and its position at bind time.
     */
    public interface IClicks {
        void onMenuClick(View view, Note note, int position);
    }
}
