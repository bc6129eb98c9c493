/*
 * Room's concrete database for AppDatabase. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates the MyFile, Note and Contact tables in a new file, checks their columns when the
 * database opens, and passes create, open and destructive-migration events on to any registered
 * callbacks. The invalidation tracker watches the same three tables. Each DAO getter builds its
 * implementation on the first call and returns that instance afterwards. Table names, column lists
 * and the identity hash must agree across createAllTables, onValidateSchema and
 * createInvalidationTracker.
 */
package com.example.calculatorvault.ui.myVault.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.calculatorvault.ui.myVault.db.dao.ContactDao;
import com.example.calculatorvault.ui.myVault.db.dao.ContactDao_Impl;
import com.example.calculatorvault.ui.myVault.db.dao.MyFileDao;
import com.example.calculatorvault.ui.myVault.db.dao.MyFileDao_Impl;
import com.example.calculatorvault.ui.myVault.db.dao.NoteDao;
import com.example.calculatorvault.ui.myVault.db.dao.NoteDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by the name AppDatabase + "_Impl" and creates it with the
 * no-argument constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked read in getMyFileDao sees only a fully constructed DAO. The same
  // holds for the two fields below.
  private volatile MyFileDao _myFileDao;

  private volatile NoteDao _noteDao;

  private volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the version declared on AppDatabase. RoomOpenHelper
    // compares it with the file's stored version to decide between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns follow the entities' field order, which is also the order the DAO
        // implementations bind and read them in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `internalPath` TEXT, `appFolderPath` TEXT, `fileFolderName` TEXT, `type` TEXT, `fileName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `image` TEXT)");
        // Room keeps the identity hash in room_master_table under row id 42. On each later open it
        // reads that row back and compares it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper below, or opening
        // an existing database fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2185d495e67522b7460faa778783e607')");
      }

      // Drops only the entity tables and keeps room_master_table. RoomOpenHelper calls this before
      // createAllTables when it rebuilds the schema destructively.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MyFile`");
        _db.execSQL("DROP TABLE IF EXISTS `Note`");
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new database file, after createAllTables has built the tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before anything else so that the callbacks and the tracker that follow can use
        // the open database.
        mDatabase = _db;
        // The invalidation tracker needs the open database for its triggers, which drive the
        // count LiveData of the DAOs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before a migration. No FTS entities are declared
      // here, so none are expected.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to happen after a migration, because no FTS or view state has to be rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table read from the database must match the entity's columns exactly: name, type,
        // NOT NULL and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsMyFile = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, NOT NULL, and primary-key position. Only id has
        // position 1 and is NOT NULL; the text columns use 0 and may be null.
        _columnsMyFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFile.put("internalPath", new TableInfo.Column("internalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFile.put("appFolderPath", new TableInfo.Column("appFolderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFile.put("fileFolderName", new TableInfo.Column("fileFolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFile.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFile = new TableInfo("MyFile", _columnsMyFile, _foreignKeysMyFile, _indicesMyFile);
        // TableInfo.read builds the same description from the file's own table metadata, so the
        // equals check below compares like with like.
        final TableInfo _existingMyFile = TableInfo.read(_db, "MyFile");
        if (! _infoMyFile.equals(_existingMyFile)) {
          // On a mismatch, RoomOpenHelper throws an IllegalStateException carrying this
          // expected-versus-found text, and the database is not opened.
          return new RoomOpenHelper.ValidationResult(false, "MyFile(com.example.calculatorvault.ui.myVault.db.entity.MyFile).\n"
                  + " Expected:\n" + _infoMyFile + "\n"
                  + " Found:\n" + _existingMyFile);
        }
        // Same check for Note: three columns, with id as the only key.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(3);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "Note");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "Note(com.example.calculatorvault.ui.myVault.db.entity.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // Same check for Contact: four columns, with id as the only key.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(4);
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (! _infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "Contact(com.example.calculatorvault.ui.myVault.db.entity.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2185d495e67522b7460faa778783e607", "469b248e05d1fda774b3f48dc1473a1c");
    // The name comes from the builder, so the file is the one AppDatabase names.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the builder's default unless one was given. The helper opens the file lazily,
    // on the first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only the three entity tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. The tracker adds change triggers per
    // table and matches query table names against this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyFile","Note","Contact");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all three tables are emptied or, if a statement fails, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyFile`");
      _db.execSQL("DELETE FROM `Note`");
      _db.execSQL("DELETE FROM `Contact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction, so the deletions are copied from the write-ahead
      // log into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer transaction, the
      // compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Checked by RoomDatabase.init against the converters given to the builder; every list is
    // empty, so none are needed.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to the converters it requires, and all three lists are empty.
    _typeConvertersMap.put(MyFileDao.class, MyFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MyFileDao getMyFileDao() {
    // Fast path without locking once the DAO exists.
    if (_myFileDao != null) {
      return _myFileDao;
    } else {
      // The lock is this database object, shared by all three getters, so at most one DAO is being
      // built at a time.
      synchronized(this) {
        if(_myFileDao == null) {
          _myFileDao = new MyFileDao_Impl(this);
        }
        return _myFileDao;
      }
    }
  }

  @Override
  public NoteDao getNoteDao() {
    // Same once-only creation as getMyFileDao, for the note DAO.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public ContactDao getContactDao() {
    // Same once-only creation as getMyFileDao, for the contact DAO.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }
}
