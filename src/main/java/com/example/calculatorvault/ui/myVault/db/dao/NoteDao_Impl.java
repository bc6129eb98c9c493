/*
 * Backs NoteDao with SQLite statements over the Note table, whose columns are id, title and
 * description. The constructor builds one insert, one delete and one update adapter that every
 * write method reuses; each write runs in a transaction of its own that commits only if the
 * adapter returns without throwing. The upsert overrides wrap the inherited insert-then-update in
 * an outer transaction. Reads borrow a pooled query, map rows into new Note objects or single
 * strings, and close the cursor. getNotesCount instead hands back a LiveData that reruns its count
 * query when the table changes.
 */
package com.example.calculatorvault.ui.myVault.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.calculatorvault.ui.myVault.db.entity.Note;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl extends NoteDao {
  // Database that runs every statement here and, for getNotesCount, tracks writes to Note.
  private final RoomDatabase __db;

  // INSERT prepared once and shared by insert, insert(List) and insertNote, so all three follow
  // the ignore-on-conflict rule.
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  // DELETE keyed on the id alone; the title and description of the passed Note are ignored.
  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  // UPDATE that rewrites id, title and description of the row with the matching id.
  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  public NoteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Note entity) {
        // Placeholders 1 to 3 follow the column order id, title, description in createQuery's
        // text.
        statement.bindLong(1, entity.getId());
        // Null text goes in as SQL NULL because bindString does not take null.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new note gets a fresh row id. A conflicting row
        // is skipped, and insertAndReturnId reports -1 for it.
        return "INSERT OR IGNORE INTO `Note` (`id`,`title`,`description`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Note entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        // Matched by id alone. handle returns 0 when no row has that id.
        return "DELETE FROM `Note` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Note entity) {
        // Placeholders 1 to 3 fill the SET list in the insert's order; changing the column order
        // in one place and not the other would mix up title and description.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // The WHERE placeholder holds the same id as placeholder 1, so the key never changes.
        statement.bindLong(4, entity.getId());
      }

      @Override
      protected String createQuery() {
        // A constraint failure aborts the statement and throws; an id with no row updates nothing
        // and returns 0.
        return "UPDATE OR ABORT `Note` SET `id` = ?,`title` = ?,`description` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final Note obj) {
    // Rejects a call from inside a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // New row id, or -1 when a row with this id exists. Example: a Note with id 0 may come back
      // as 3; passing it again with id 3 gives -1.
      final long _result = __insertionAdapterOfNote.insertAndReturnId(obj);
      // Reached only if the adapter did not throw; otherwise endTransaction in finally rolls the
      // write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Note> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns ids aligned with the input by position, -1 where a row already existed; the
      // inherited list upsert relies on that alignment. All elements commit together or none do.
      final List<Long> _result = __insertionAdapterOfNote.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNote(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Identical to insert(Note); both use the same adapter.
      final long _result = __insertionAdapterOfNote.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Note obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; deleteNote returns it.
      __deletionAdapterOfNote.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNote(final Note profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // 0 or 1, since id is the primary key.
      final int _result = __deletionAdapterOfNote.handle(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Note obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes nothing, without an error, for an unknown id, which is why upsert tries the insert
      // first.
      __updateAdapterOfNote.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Note> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated in turn inside this single transaction, so one failure undoes them
      // all.
      __updateAdapterOfNote.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNote(final Note profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed, 0 when no note has this id.
      final int _result = __updateAdapterOfNote.handle(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Note obj) {
    // The insert and the fallback update of the inherited upsert commit or roll back together.
    __db.beginTransaction();
    try {
      // The inherited method calls this class's insert and then, if needed, its update; their
      // transactions nest inside this one.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<Note> objList) {
    __db.beginTransaction();
    try {
      // Example: for ids [0, 4] where 4 already exists, insert gives something like [9, -1] and
      // only the second note is updated.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Note> getAllNotes() {
    final String _sql = "SELECT * FROM Note";
    // Pooled query with no arguments; released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once; getColumnIndexOrThrow fails if a column is missing
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Presized from the row count; no notes yields an empty list, not null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Note getNote(final int id) {
    final String _sql = "SELECT * FROM Note WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding; an unknown id gives an empty cursor.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final Note _result;
      // Only the first row is read. If no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Note();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getNotesCount() {
    final String _sql = "select count(*) from Note";
    // This one query object is reused by every rerun of the callable below, so it is not released
    // after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever the Note table is written, so observers see a fresh count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Note"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) without GROUP BY yields exactly one row, 0 for an empty table, so the value
          // is the number of notes.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A missing row and a NULL column both give null.
  @Override
  public String getTitle(final int id) {
    final String _sql = "Select title from Note where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound id selects at most one row, since id is the primary key.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getTitle on the description column: null for a missing row and for a NULL value
  // alike.
  @Override
  public String getDescription(final int id) {
    final String _sql = "Select description from Note where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected List<Note> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The columns depend on the caller's query, so each row goes through the converter below,
    // which tolerates missing columns. The caller owns the query, so it is not released here.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Note> result = new ArrayList<Note>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Note item = __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityNote(cursor);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a primitive or a String, so no type converters are needed.
    return Collections.emptyList();
  }

  // Maps one row using only the columns present; an absent column leaves the field as the
  // constructor set it.
  private Note __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityNote(
      final Cursor cursor) {
    final Note entity = new Note();
    // getColumnIndex returns -1 for a column the query did not select; the checks below skip those
    // columns.
    final int indexId = CursorUtil.getColumnIndex(cursor, "id");
    final int indexTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int indexDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (indexId != -1) {
      entity.setId(cursor.getInt(indexId));
    }
    if (indexTitle != -1) {
      final String _tmp;
      if (cursor.isNull(indexTitle)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexTitle);
      }
      entity.setTitle(_tmp);
    }
    if (indexDescription != -1) {
      final String _tmp;
      if (cursor.isNull(indexDescription)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexDescription);
      }
      entity.setDescription(_tmp);
    }
    return entity;
  }
}
