package com.example.calculatorvault.ui.myVault.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes shared by every DAO. Inserts skip a row whose id already exists and report -1 for it, so
 * upsert can fall back to an update for exactly those rows.
 */
public abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(T obj);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insert(List<T> obj);

    @Update
    public abstract void update(T obj);

    @Update
    public abstract void update(List<T> obj);

    @Delete
    public abstract void delete(T obj);

    /**
     * Inserts obj, or updates the existing row with its id when the insert was skipped.
     */
    @Transaction
    public void upsert(T obj) {
        long id = insert(obj);
        if (id == -1) {
            update(obj);
        }
    }

    /**
     * Inserts the whole list at once, then updates only the entries whose insert was skipped.
     */
    @Transaction
    public void upsert(List<T> objList) {
        List<Long> insertResult = insert(objList);
        List<T> updateList = new ArrayList<>();

        for (int i = 0; i < insertResult.size(); i++) {
            if (insertResult.get(i) == -1) {
                updateList.add(objList.get(i));
            }
        }

        if (!updateList.isEmpty()) {
            update(updateList);
        }
    }

    @RawQuery
    protected abstract List<T> doFindAll(SupportSQLiteQuery query);
}
