/*
 * Backs ContactDao with SQLite statements over the Contact table. Three prepared-statement
 * adapters are built once in the constructor and shared by all write methods; they bind a
 * Contact's fields to placeholders in the column order id, name, number, image. Each write method
 * opens its own transaction, marks it successful only after the adapter returns, and ends it in
 * finally, so an exception rolls the write back. The named reads borrow a pooled query, map each
 * cursor row to a new Contact, then close the cursor and release the query. upsert wraps the
 * inherited insert-then-update so both steps share one outer transaction.
 */
package com.example.calculatorvault.ui.myVault.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.calculatorvault.ui.myVault.db.entity.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  // Database that every statement and transaction here runs on; the three adapters are bound to it
  // in the constructor.
  private final RoomDatabase __db;

  // Single prepared INSERT reused by insert, insert(List) and insertContact, so all three follow
  // the same conflict rule.
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  // DELETE that binds only the id, so the other fields of the passed Contact play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  // UPDATE that rewrites all four columns of the row whose id matches the passed Contact.
  private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

  public ContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Contact entity) {
        // Placeholders 1 to 4 follow the column order id, name, number, image in createQuery;
        // changing one without the other would put values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // A null field is bound as SQL NULL, since bindString does not accept null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNumber());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new contact gets a fresh row id. A conflicting
        // row is skipped, and insertAndReturnId reports -1 for it.
        return "INSERT OR IGNORE INTO `Contact` (`id`,`name`,`number`,`image`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Contact entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        // Matched by id alone. handle returns 0 when no row has that id.
        return "DELETE FROM `Contact` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Contact entity) {
        // Placeholders 1 to 4 feed the SET list in the same order as the insert binding.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNumber());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        // The WHERE placeholder holds the same id as placeholder 1, so the key never changes.
        statement.bindLong(5, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw, so the surrounding transaction is not marked
        // successful and rolls back. An id with no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Contact` SET `id` = ?,`name` = ?,`number` = ?,`image` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final Contact obj) {
    // Throws if the caller is inside a suspending transaction, before this blocking call opens its
    // own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the id already exists. Example: a Contact with id 0
      // might come back as 5; inserting it again with id 5 gives -1.
      final long _result = __insertionAdapterOfContact.insertAndReturnId(obj);
      // Reached only when the adapter did not throw; otherwise endTransaction in finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Contact> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element in input order, -1 for each skipped one; the inherited list upsert
      // pairs these with the input by index. An empty list gives an empty result, and all elements
      // commit or roll back together.
      final List<Long> _result = __insertionAdapterOfContact.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same statement and conflict rule as insert(Contact), so the two return the same values.
      final long _result = __insertionAdapterOfContact.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Contact obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count is discarded here; deleteContact returns it.
      __deletionAdapterOfContact.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // At most 1, because id is the primary key; 0 when no row has this id.
      final int _result = __deletionAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Contact obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id is not an error here, so the inherited upsert inserts first and updates only
      // when the insert was skipped.
      __updateAdapterOfContact.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Contact> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element in turn inside this one transaction, so a failure on any element
      // undoes the earlier ones too.
      __updateAdapterOfContact.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed: 1 for an existing id, 0 otherwise.
      final int _result = __updateAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Contact obj) {
    // The insert and the fallback update of the inherited upsert commit or roll back together.
    __db.beginTransaction();
    try {
      // The inherited method calls this class's insert and update, whose own begin and end calls
      // nest inside this transaction.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<Contact> objList) {
    __db.beginTransaction();
    try {
      // Example: ids [0, 7] with 7 already stored give insert results like [12, -1], so only the
      // second contact is updated.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Contact> getAllContacts() {
    final String _sql = "SELECT * FROM Contact";
    // Borrows a pooled query object with no arguments; release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once before the loop; a missing column throws rather than
      // letting the getters read the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.setImage(null);
        } else {
          _item.setImage(_cursor.getString(_cursorIndexOfImage));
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
  public Contact getContact(final int id) {
    final String _sql = "SELECT * FROM Contact WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A negative or unknown id just matches no row.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final Contact _result;
      // Only the first row is read. If no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Contact();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.setImage(null);
        } else {
          _result.setImage(_cursor.getString(_cursorIndexOfImage));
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
  protected List<Contact> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query may select any subset of columns, so rows go through the lenient
    // converter below instead of fixed indexes. The query belongs to the caller and is not
    // released here.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Contact> result = new ArrayList<Contact>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Contact item = __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityContact(cursor);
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
  private Contact __entityCursorConverter_comExampleCalculatorvaultUiMyVaultDbEntityContact(
      final Cursor cursor) {
    final Contact entity = new Contact();
    // getColumnIndex gives -1 for a column absent from the result, and each branch below checks
    // for that.
    final int indexId = CursorUtil.getColumnIndex(cursor, "id");
    final int indexName = CursorUtil.getColumnIndex(cursor, "name");
    final int indexNumber = CursorUtil.getColumnIndex(cursor, "number");
    final int indexImage = CursorUtil.getColumnIndex(cursor, "image");
    if (indexId != -1) {
      entity.setId(cursor.getInt(indexId));
    }
    if (indexName != -1) {
      final String _tmp;
      if (cursor.isNull(indexName)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexName);
      }
      entity.setName(_tmp);
    }
    if (indexNumber != -1) {
      final String _tmp;
      if (cursor.isNull(indexNumber)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexNumber);
      }
      entity.setNumber(_tmp);
    }
    if (indexImage != -1) {
      final String _tmp;
      if (cursor.isNull(indexImage)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(indexImage);
      }
      entity.setImage(_tmp);
    }
    return entity;
  }
}
