/*
 * Gives callers blocking create, read, update and delete calls for notes through one shared
 * repository object. getInstance creates the object on first use and copies the NoteDao from
 * AppDatabase into a static field on every call. For this reason getInstance must precede any
 * instance method. Each operation creates a fresh AsyncTask around that DAO, runs the DAO call on
 * the background thread, and blocks the caller on get until the result arrives. Caught exceptions
 * are printed and mapped to null or 0.
 */
package com.example.calculatorvault.ui.myVault.db.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.dao.NoteDao;
import com.example.calculatorvault.ui.myVault.db.entity.Note;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class NoteRepository {
    /**
     * Shared across all callers and overwritten by each getInstance call; tasks copy it at
     * construction, so a task already built keeps the older DAO.
     */
    private static NoteDao noteDao;
    private static final String TAG = "MyNotesRepository";
    private static NoteRepository noteRepository;
    /**
     * Creation happens once, but the DAO line below runs every time, so the latest Context passed
     * in decides the DAO all later operations use.
     */
    public static NoteRepository getInstance(Context context) {
        if (noteRepository == null) {
            noteRepository = new NoteRepository();
        }
        noteDao = AppDatabase.getInstance(context).getNoteDao();

        return noteRepository;
    }
    public Long insertNote(Note note) {
        Long noteId = null;
        try {
            // A new task is needed per insert since an AsyncTask instance can run only once; get
            // waits for the DAO's Long id, and noteId stays null if anything throws.
            noteId = new InsertNoteAsync(noteDao).execute(note).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Re-sets the interrupt flag cleared by InterruptedException, so the interruption is
            // not lost for code further up the stack.
            Thread.currentThread().interrupt();
        }
        return noteId;
    }
    /**
     * The DAO's Integer count is unboxed to int and widened to long; 0 is returned when the task
     * throws or the wait is interrupted.
     */
    public long updateNote(Note note) {
        int updatedRows = 0;
        try {
            updatedRows = new UpdateNoteAsync(noteDao).execute(note).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return updatedRows;
    }

    /**
     * Blocks until the note for noteId is loaded; null is returned for a null DAO result and for a
     * failed or interrupted task alike.
     */
    public Note getNote(Integer noteId) {
        Note note = null;
        try {
            note = new GetNoteAsync(noteDao).execute(noteId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return note;
    }
    /**
     * No arguments go to execute because GetAllNotesAsync takes none; a failure leaves the list
     * null rather than empty.
     */
    public List<Note> getAllNotes() {
        List<Note> notes = null;
        try {
            notes = new GetAllNotesAsync(noteDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return notes;
    }
    /**
     * Returns the DAO's deleted-row count, or 0 when the task throws or the wait is interrupted.
     */
    public int deleteNote(Note note) {
        int deleteSize = 0;
        try {
            deleteSize = new DeleteNoteAsync(noteDao).execute(note).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return deleteSize;
    }
    /**
     * Static so it holds no reference to the repository; doInBackground passes only the first note
     * in the varargs to the DAO.
     */
    private static class InsertNoteAsync extends AsyncTask<Note, Void, Long> {
        private NoteDao myNoteDao;
        public InsertNoteAsync(NoteDao myNoteDao) {
            this.myNoteDao = myNoteDao;
        }

        @Override
        protected Long doInBackground(Note... notes) {
            return myNoteDao.insertNote(notes[0]);
        }
    }
    private static class UpdateNoteAsync extends AsyncTask<Note, Void, Integer> {
        private NoteDao myNoteDao;
        public UpdateNoteAsync(NoteDao myNoteDao) {
            this.myNoteDao = myNoteDao;
        }

        @Override
        protected Integer doInBackground(Note... notes) {
            return myNoteDao.updateNote(notes[0]);
        }
    }
    private static class GetNoteAsync extends AsyncTask<Integer, Void, Note> {
        private NoteDao myNoteDao;
        public GetNoteAsync(NoteDao myNoteDao) {
            this.myNoteDao = myNoteDao;
        }

        @Override
        protected Note doInBackground(Integer... noteIds) {
            return myNoteDao.getNote(noteIds[0]);
        }
    }
    private static class GetAllNotesAsync extends AsyncTask<Void, Void, List<Note>> {
        private NoteDao myNoteDao;
        public GetAllNotesAsync(NoteDao myNoteDao) {
            this.myNoteDao = myNoteDao;
        }

        @Override
        protected List<Note> doInBackground(Void... voids) {
            return myNoteDao.getAllNotes();
        }
    }
    private static class DeleteNoteAsync extends AsyncTask<Note, Void, Integer> {
        private NoteDao myNoteDao;
        public DeleteNoteAsync(NoteDao myNoteDao) {
            this.myNoteDao = myNoteDao;
        }

        @Override
        protected Integer doInBackground(Note... notes) {
            return myNoteDao.deleteNote(notes[0]);
        }
    }
}
