/*
 * Wraps the shared NoteRepository so screens can insert, fetch, update, delete and list notes. The
 * repository is fetched once in the constructor with the Application. Every method then forwards
 * to it and returns its result as is.
 */
package com.example.calculatorvault.ui.myVault.db.viewModels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.calculatorvault.ui.myVault.db.entity.Note;
import com.example.calculatorvault.ui.myVault.db.repository.NoteRepository;

import java.util.List;

public class NoteViewModel extends AndroidViewModel {
    private Context context;
    private NoteRepository noteRepository;
    public LiveData<List<Note>> allNotes = new MutableLiveData<>();


    public NoteViewModel(@NonNull Application application) {
        super(application);
        noteRepository = NoteRepository.getInstance(application);
        context = application;
    }

    public Long insertNote(Note note) {
        return noteRepository.insertNote(note);
    }

    public Note getNote(int id) {
        return noteRepository.getNote(id);
    }

    public Long updateNote(Note note) {
        return noteRepository.updateNote(note);
    }

    /**
     * NotesFragment calls this from its delete dialog and then updates its own list and views.
     */
    public int deleteNote(Note note) {
        return noteRepository.deleteNote(note);
    }

    /**
     * A plain List read once per call; NotesFragment calls this again in onResume to pick up
     * changes.
     */
    public List<Note> getAllNotes() {
        return noteRepository.getAllNotes();
    }


}
