/*
 * Declares Room queries and writes for the Note table on top of BaseDao<Note>: a full list, a
 * lookup by id, a single title or description, a LiveData row count, and annotated insert, delete
 * and update.
 */
package com.example.calculatorvault.ui.myVault.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.calculatorvault.ui.myVault.db.entity.Note;

import java.util.List;

@Dao
public abstract class NoteDao extends BaseDao<Note> {
    @Query("SELECT * FROM Note")
    public abstract List<Note> getAllNotes();

    @Query("SELECT * FROM Note WHERE id =:id")
    public abstract Note getNote(int id);

    /**
     * IGNORE skips a conflicting row, and the method then returns -1 instead of a new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertNote(Note note);

    @Delete
    public abstract int deleteNote(Note profile);

    @Update
    public abstract int updateNote(Note profile);

    @Query("select count(*) from Note")
    public abstract LiveData<Integer> getNotesCount();

    @Query("Select title from Note where id=:id")
    public abstract String getTitle(int id);

    @Query("Select description from Note where id=:id")
    public abstract String getDescription(int id);
}
