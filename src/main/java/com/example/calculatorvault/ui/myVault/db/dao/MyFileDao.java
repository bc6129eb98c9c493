/*
 * Declares reads and writes of MyFile rows, by SQL text and by annotation, on top of the inherited
 * BaseDao methods. The three single-column lookups each select one field of the row whose id is
 * fileId. getSpecificFolderFiles filters by the exact fileFolderName text, and getMyFileCount
 * gives observers a LiveData row count.
 */
package com.example.calculatorvault.ui.myVault.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.calculatorvault.ui.myVault.db.entity.MyFile;

import java.util.List;

/**
 * Reads and writes of the hidden-file records, on top of the generic BaseDao methods. Lookups
 * here take an int id.
 */
@Dao
public abstract class MyFileDao extends BaseDao<MyFile> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insertMyFile(MyFile note);

    @Delete
    public abstract int deleteMyFile(MyFile profile);

    @Update
    public abstract int updateMyFile(MyFile profile);

    @Query("select count(*) from MyFile")
    public abstract LiveData<Integer> getMyFileCount();

    @Query("Select internalPath from MyFile where id=:fileId")
    public abstract String getInternalPath(int fileId);

    @Query("Select appFolderPath from MyFile where id=:fileId")
    public abstract String getAppFolderPath(int fileId);

    @Query("Select type from MyFile where id=:fileId")
    public abstract String getFileType(int fileId);

    /**
     * Matches by plain equality, so a folder name that differs in case or spacing finds nothing.
     */
    @Query("Select * from MyFile where fileFolderName=:folderName")
    public abstract List<MyFile> getSpecificFolderFiles(String folderName);

    @Query("SELECT * FROM MyFile WHERE id =:fileId")
    public abstract MyFile getFile(int fileId);

    @Query("SELECT * FROM MyFile")
    public abstract List<MyFile> getAllMyFile();
}
