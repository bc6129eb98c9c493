package com.example.calculatorvault.ui.myVault.models;

import android.net.Uri;

import java.io.Serializable;

/**
 * One vault folder (a directory under .CalculatorVault) or one of the category tiles on the vault
 * home. itemCount is the number of direct entries shown as "n items", and imageUri the icon a tile
 * shows (null for real folders). It is passed between screens as a Serializable extra; Uri is not
 * Serializable, so imageUri must be null by then.
 */
public class FolderModel implements Serializable {
    private String folderName;
    private int itemCount;
    private String dateModified;
    private Uri imageUri;

    public FolderModel() {
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
