package com.example.calculatorvault.ui.myVault.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityCreateNoteBinding;
import com.example.calculatorvault.ui.myVault.db.entity.Note;
import com.example.calculatorvault.ui.myVault.db.viewModels.NoteViewModel;

/**
 * Writes a new note, or edits the note whose id arrives in the NOTE_ID extra. Saving stores the
 * title and text through NoteViewModel and closes the screen; the notes list reloads on return.
 */
public class CreateNoteActivity extends BaseActivity {
    /**
     * Extra holding the id of the note to edit. Without it (or for an id that no longer exists)
     * a new note is written.
     */
    public static final String NOTE_ID = "note_id";

    private ActivityCreateNoteBinding binding;
    private NoteViewModel noteViewModel;
    // The note being edited, or null while a new one is written.
    private Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_note);

        noteViewModel = new ViewModelProvider
                .AndroidViewModelFactory(getApplication())
                .create(NoteViewModel.class);

        getIntentData();

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNote();
            }
        });
    }

    private void getIntentData() {
        int noteId = getIntent().getIntExtra(NOTE_ID, 0);
        // Room gives ids from 1 up, so 0 means no note was passed.
        if (noteId > 0) {
            note = noteViewModel.getNote(noteId);
        }
        if (note != null) {
            binding.tvTitle.setText("Edit Note");
            binding.etTitle.setText(note.getTitle());
            binding.etNote.setText(note.getDescription());
        }
    }

    /**
     * Both fields are required: an empty one gets a field error and nothing is saved. The notes
     * list shows and searches notes by their title.
     */
    private void saveNote() {
        String title = binding.etTitle.getText().toString().trim();
        String text = binding.etNote.getText().toString().trim();

        boolean isValid = true;
        if (title.isEmpty()) {
            binding.etTitle.setError(getString(R.string.field_required));
            isValid = false;
        } else {
            binding.etTitle.setError(null);
        }
        if (text.isEmpty()) {
            binding.etNote.setError(getString(R.string.field_required));
            isValid = false;
        } else {
            binding.etNote.setError(null);
        }
        if (!isValid) {
            return;
        }

        if (note == null) {
            Note newNote = new Note();
            newNote.setTitle(title);
            newNote.setDescription(text);
            // null means the task failed, -1 that the row was not inserted.
            Long noteId = noteViewModel.insertNote(newNote);
            if (noteId == null || noteId == -1) {
                Toast.makeText(this, "Error in saving note!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "Note saved!", Toast.LENGTH_SHORT).show();
        } else {
            note.setTitle(title);
            note.setDescription(text);
            // The number of rows changed: 0 when the note is gone or the task failed.
            Long updated = noteViewModel.updateNote(note);
            if (updated == null || updated == 0) {
                Toast.makeText(this, "Error in saving note!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "Note updated!", Toast.LENGTH_SHORT).show();
        }
        // Leaving through onBackPressed sets the is-using-app flag on this path too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        sessionManager.saveIsUsingApp(true);
        super.onBackPressed();
    }
}
