package com.example.calculatorvault.ui.myVault.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One hidden file. appFolderPath is the vault directory (with a trailing '/'), fileName the bare
 * name inside it, internalPath the directory the file came from (with a trailing '/'),
 * fileFolderName the vault folder ("Secure Folder", a user folder or "RecycleBin") and type one of
 * "image", "video", "document" or "other". Serializable, because screens hand it on in the
 * "my_obj" extra.
 */
@Entity
public class MyFile implements Serializable {
    // 0 until the row is inserted; the insert turns 0 into a fresh row id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String internalPath;

    private String appFolderPath;

    private String fileFolderName;

    private String type;

    private String fileName;

    public MyFile() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInternalPath() {
        return internalPath;
    }

    public void setInternalPath(String internalPath) {
        this.internalPath = internalPath;
    }

    public String getAppFolderPath() {
        return appFolderPath;
    }

    public void setAppFolderPath(String appFolderPath) {
        this.appFolderPath = appFolderPath;
    }

    public String getFileFolderName() {
        return fileFolderName;
    }

    public void setFileFolderName(String fileFolderName) {
        this.fileFolderName = fileFolderName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
