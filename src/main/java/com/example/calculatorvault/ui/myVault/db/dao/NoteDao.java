package com.example.calculatorvault.ui.myVault.db.dao;

import androidx.lifecycle.LiveData;

import com.example.calculatorvault.ui.myVault.db.entity.Note;

import java.util.List;

/**
 * These are note-specific reads and writes added to the generic BaseDao methods. Lookups here take
 * an int id.
 */
public abstract class NoteDao extends BaseDao<Note> {
    public abstract List<Note> getAllNotes();

    public abstract Note getNote(int id);

    public abstract long insertNote(Note note);

    public abstract int deleteNote(Note profile);

    public abstract int updateNote(Note profile);

    public abstract LiveData<Integer> getNotesCount();

    public abstract String getTitle(int id);

    public abstract String getDescription(int id);
}
