/*
 * Maps MyFile entities to rows of the MyFile table and back, using the RoomDatabase passed to the
 * constructor. Writes go through three statement adapters built once in the constructor: insert,
 * delete by id and update by id. Each write call runs in its own transaction, which commits only
 * if the adapter returns without throwing. Reads take a pooled RoomSQLiteQuery, bind the id or
 * folder name, turn the cursor into MyFile objects or single strings, and close the cursor and
 * release the query in finally. The count query instead returns LiveData that reruns whenever the
 * MyFile table changes, and the two upsert methods run the inherited upsert logic inside one
 * transaction.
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

import com.example.calculatorvault.ui.myVault.db.entity.MyFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete MyFileDao: every query, transaction and statement below runs on the single database
 * held in __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFileDao_Impl extends MyFileDao {
  // Database that every statement and transaction here uses; it also supplies the invalidation
  // tracker that getMyFileCount observes.
  private final RoomDatabase __db;

  // INSERT OR IGNORE statement shared by both insert overloads and insertMyFile.
  private final EntityInsertionAdapter<MyFile> __insertionAdapterOfMyFile;

  // Delete keyed on id alone, shared by delete and deleteMyFile.
  private final EntityDeletionOrUpdateAdapter<MyFile> __deletionAdapterOfMyFile;

  // Full-row update keyed on id, shared by both update overloads and updateMyFile.
  private final EntityDeletionOrUpdateAdapter<MyFile> __updateAdapterOfMyFile;

  public MyFileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six columns in the order the INSERT lists them. A null String field binds SQL
    // NULL, and id is always bound as a long.
    this.__insertionAdapterOfMyFile = new EntityInsertionAdapter<MyFile>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final MyFile entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getInternalPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInternalPath());
        }
        if (entity.getAppFolderPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppFolderPath());
        }
        if (entity.getFileFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileFolderName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileName());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so where id is an INTEGER PRIMARY KEY
        // SQLite gives an unsaved entity the next rowid, while a non-zero id is kept. OR IGNORE
        // skips a row that breaks a constraint: inserting id 5 when id 5 already exists leaves the
        // table unchanged instead of throwing.
        return "INSERT OR IGNORE INTO `MyFile` (`id`,`internalPath`,`appFolderPath`,`fileFolderName`,`type`,`fileName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfMyFile = new EntityDeletionOrUpdateAdapter<MyFile>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final MyFile entity) {
        // Only the key is bound, so the other fields of the passed entity play no part; any MyFile
        // with the right id deletes that row.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `MyFile` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfMyFile = new EntityDeletionOrUpdateAdapter<MyFile>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final MyFile entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getInternalPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInternalPath());
        }
        if (entity.getAppFolderPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppFolderPath());
        }
        if (entity.getFileFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileFolderName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileName());
        }
        // Positions 1 and 7 both come from getId, so SET id = ? writes back the same key it
        // matches on, and the key cannot be changed through this adapter. An entity with id 12
        // rewrites the row with id 12, or changes nothing if no such row exists.
        statement.bindLong(7, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. In the calling method that skips
        // setTransactionSuccessful, so the transaction rolls back.
        return "UPDATE OR ABORT `MyFile` SET `id` = ?,`internalPath` = ?,`appFolderPath` = ?,`fileFolderName` = ?,`type` = ?,`fileName` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final MyFile obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new rowid, or -1 when OR IGNORE dropped the row.
      final long _result = __insertionAdapterOfMyFile.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful was reached; an exception from the adapter leads
      // to a rollback here instead.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<MyFile> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a thrown error undoes the whole batch. The list
      // holds one id per input, in input order, with -1 for each ignored row.
      final List<Long> _result = __insertionAdapterOfMyFile.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertMyFile(final MyFile note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path and shared statement as insert(MyFile).
      final long _result = __insertionAdapterOfMyFile.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyFile obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped here; deleteMyFile returns it.
      __deletionAdapterOfMyFile.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMyFile(final MyFile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed, which is 0 when no row has this entity's id.
      final int _result = __deletionAdapterOfMyFile.handle(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyFile obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyFile.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<MyFile> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and executed in turn within one transaction, so an abort on a later
      // element also undoes the earlier updates.
      __updateAdapterOfMyFile.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMyFile(final MyFile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed, which is 0 when no row has the entity's id.
      final int _result = __updateAdapterOfMyFile.handle(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final MyFile obj) {
    __db.beginTransaction();
    try {
      // Whatever statements the inherited upsert runs commit or roll back together under this
      // transaction.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<MyFile> objList) {
    __db.beginTransaction();
    try {
      // The whole list is upserted atomically: an exception for any element rolls back all of
      // them.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getMyFileCount() {
    final String _sql = "select count(*) from MyFile";
    // Acquired once and reused for every rerun of the Callable, so it cannot be released after a
    // single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns each time a write invalidates the MyFile table, and the LiveData emits
    // the fresh count. The false argument means each run does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MyFile"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns one row, so null appears only if the cursor is empty or the value is
          // NULL.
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

      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable is garbage collected, because
        // the LiveData may rerun it until then.
        _statement.release();
      }
    });
  }

  @Override
  public String getInternalPath(final int fileId) {
    final String _sql = "Select internalPath from MyFile where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, fileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null covers both a missing row and a row whose internalPath is NULL, so callers cannot
      // tell the two apart from the result.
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
      // The cursor is closed before the statement returns to the pool, and both happen even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAppFolderPath(final int fileId) {
    // Same lookup as getInternalPath; an unknown id gives null.
    final String _sql = "Select appFolderPath from MyFile where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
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
  public String getFileType(final int fileId) {
    // Same single-column lookup; returns null for an unknown id or a NULL type.
    final String _sql = "Select type from MyFile where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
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
  public List<MyFile> getSpecificFolderFiles(final String folderName) {
    final String _sql = "Select * from MyFile where fileFolderName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folderName binds NULL, and fileFolderName = NULL is never true in SQL. The result is
    // then an empty list, not the rows that have no folder.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a column absent from the result
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInternalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "internalPath");
      final int _cursorIndexOfAppFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFolderPath");
      final int _cursorIndexOfFileFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFolderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      // Sized to the row count; no match gives an empty list, never null.
      final List<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyFile _item;
        _item = new MyFile();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfInternalPath)) {
          _item.setInternalPath(null);
        } else {
          _item.setInternalPath(_cursor.getString(_cursorIndexOfInternalPath));
        }
        if (_cursor.isNull(_cursorIndexOfAppFolderPath)) {
          _item.setAppFolderPath(null);
        } else {
          _item.setAppFolderPath(_cursor.getString(_cursorIndexOfAppFolderPath));
        }
        if (_cursor.isNull(_cursorIndexOfFileFolderName)) {
          _item.setFileFolderName(null);
        } else {
          _item.setFileFolderName(_cursor.getString(_cursorIndexOfFileFolderName));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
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
  public MyFile getFile(final int fileId) {
    final String _sql = "SELECT * FROM MyFile WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInternalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "internalPath");
      final int _cursorIndexOfAppFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFolderPath");
      final int _cursorIndexOfFileFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFolderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final MyFile _result;
      // Only the first row is read, and null is returned when no row has this id.
      if(_cursor.moveToFirst()) {
        _result = new MyFile();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfInternalPath)) {
          _result.setInternalPath(null);
        } else {
          _result.setInternalPath(_cursor.getString(_cursorIndexOfInternalPath));
        }
        if (_cursor.isNull(_cursorIndexOfAppFolderPath)) {
          _result.setAppFolderPath(null);
        } else {
          _result.setAppFolderPath(_cursor.getString(_cursorIndexOfAppFolderPath));
        }
        if (_cursor.isNull(_cursorIndexOfFileFolderName)) {
          _result.setFileFolderName(null);
        } else {
          _result.setFileFolderName(_cursor.getString(_cursorIndexOfFileFolderName));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.setFileName(null);
        } else {
          _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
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
  public List<MyFile> getAllMyFile() {
    // Loads every row into one list, in whatever order SQLite returns them, since there is no
    // ORDER BY.
    final String _sql = "SELECT * FROM MyFile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInternalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "internalPath");
      final int _cursorIndexOfAppFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFolderPath");
      final int _cursorIndexOfFileFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFolderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final List<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyFile _item;
        _item = new MyFile();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfInternalPath)) {
          _item.setInternalPath(null);
        } else {
          _item.setInternalPath(_cursor.getString(_cursorIndexOfInternalPath));
        }
        if (_cursor.isNull(_cursorIndexOfAppFolderPath)) {
          _item.setAppFolderPath(null);
        } else {
          _item.setAppFolderPath(_cursor.getString(_cursorIndexOfAppFolderPath));
        }
        if (_cursor.isNull(_cursorIndexOfFileFolderName)) {
          _item.setFileFolderName(null);
        } else {
          _item.setFileFolderName(_cursor.getString(_cursorIndexOfFileFolderName));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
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
  protected List<MyFile> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<MyFile> result = new ArrayList<MyFile>(cursor.getCount());
      while(cursor.moveToNext()) {
        final MyFile item = __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityMyFile(cursor);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  // MyFile needs no TypeConverter, since every column binds as a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Unlike the fixed queries above, a column missing from the cursor gives index -1 and is
  // skipped, and its field keeps whatever new MyFile() set. For SELECT id, type FROM MyFile, only
  // id and type are filled, and the path and name fields keep their defaults.
  private MyFile __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityMyFile(
      final Cursor cursor) {
    final MyFile entity = new MyFile();
    final int indexId = CursorUtil.getColumnIndex(cursor, "id");
    final int indexInternalPath = CursorUtil.getColumnIndex(cursor, "internalPath");
    final int indexAppFolderPath = CursorUtil.getColumnIndex(cursor, "appFolderPath");
    final int indexFileFolderName = CursorUtil.getColumnIndex(cursor, "fileFolderName");
    final int indexType = CursorUtil.getColumnIndex(cursor, "type");
    final int indexFileName = CursorUtil.getColumnIndex(cursor, "fileName");
    if (indexId != -1) {
      entity.setId(cursor.getInt(indexId));
    }
    if (indexInternalPath != -1) {
      final String _tmp;
      if (cursor.isNull(indexInternalPath)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexInternalPath);
      }
      entity.setInternalPath(_tmp);
    }
    if (indexAppFolderPath != -1) {
      final String _tmp;
      if (cursor.isNull(indexAppFolderPath)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexAppFolderPath);
      }
      entity.setAppFolderPath(_tmp);
    }
    if (indexFileFolderName != -1) {
      final String _tmp;
      if (cursor.isNull(indexFileFolderName)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexFileFolderName);
      }
      entity.setFileFolderName(_tmp);
    }
    if (indexType != -1) {
      final String _tmp;
      if (cursor.isNull(indexType)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexType);
      }
      entity.setType(_tmp);
    }
    if (indexFileName != -1) {
      final String _tmp;
      if (cursor.isNull(indexFileName)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexFileName);
      }
      entity.setFileName(_tmp);
    }
    return entity;
  }
}
