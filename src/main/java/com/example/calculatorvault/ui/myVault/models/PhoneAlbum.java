package com.example.calculatorvault.ui.myVault.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One device image album (a MediaStore bucket): its name, the path of the cover photo and all its
 * photos. Serializable, because the whole album is passed to the photo grid in the "my_obj" extra.
 */
public class PhoneAlbum implements Serializable {
    private int id;
    private String name;
    private String coverUri;
    // Starts empty; photos are added to this same list while the albums are built.
    private ArrayList<PhonePhoto> albumPhotos = new ArrayList<>();

    public PhoneAlbum() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public ArrayList<PhonePhoto> getAlbumPhotos() {
        return albumPhotos;
    }
}
