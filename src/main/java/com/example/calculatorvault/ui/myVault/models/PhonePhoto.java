package com.example.calculatorvault.ui.myVault.models;

import java.io.Serializable;

/**
 * One image on the device: its MediaStore id, the album (bucket) it belongs to and its file path.
 * isChecked keeps the selection state of the photo grid.
 */
public class PhonePhoto implements Serializable {
    private int id;
    private String albumName;
    private String photoUri;
    private boolean isChecked;

    public PhonePhoto() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
