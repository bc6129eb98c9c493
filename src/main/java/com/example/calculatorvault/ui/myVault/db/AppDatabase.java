package com.example.calculatorvault.ui.myVault.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.calculatorvault.ui.myVault.db.dao.ContactDao;
import com.example.calculatorvault.ui.myVault.db.dao.MyFileDao;
import com.example.calculatorvault.ui.myVault.db.dao.NoteDao;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;
import com.example.calculatorvault.ui.myVault.db.entity.Note;

/**
 * The vault's one database: hidden-file records, notes and contacts. Queries must not run on the
 * main thread; the repositories run every DAO call on an AsyncTask.
 */
@Database(entities = {MyFile.class, Note.class, Contact.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "calculator_vault_db";
    private static AppDatabase instance;

    /**
     * Builds the database on first use, from the application context so no activity is kept
     * alive by it. Every later call returns the same instance.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, DATABASE_NAME)
                    .build();
        }
        return instance;
    }

    public abstract MyFileDao getMyFileDao();

    public abstract NoteDao getNoteDao();

    public abstract ContactDao getContactDao();
}
