/*
 * Declares Contact reads by their SQL text and writes by annotation, with ContactDao_Impl
 * supplying the bodies. insertContact uses the same ignore-on-conflict insert as the inherited
 * insert, returning -1 for an id that already exists.
 */
package com.example.calculatorvault.ui.myVault.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.calculatorvault.ui.myVault.db.entity.Contact;

import java.util.List;

/**
 * Contact-specific reads and writes added to the generic BaseDao methods. Lookups here take an
 * int id.
 */
@Dao
public abstract class ContactDao extends BaseDao<Contact> {
    @Query("SELECT * FROM Contact")
    public abstract List<Contact> getAllContacts();

    @Query("SELECT * FROM Contact WHERE id =:id")
    public abstract Contact getContact(int id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertContact(Contact contact);

    /**
     * Both return how many rows matched the contact's id: 1 or 0.
     */
    @Delete
    public abstract int deleteContact(Contact contact);

    @Update
    public abstract int updateContact(Contact contact);
}
