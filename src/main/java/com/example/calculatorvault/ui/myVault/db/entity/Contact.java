package com.example.calculatorvault.ui.myVault.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One hidden contact: a name, a phone number as typed or picked, and an optional picture (a path
 * or URI string that Glide loads; null shows the placeholder). The id is 0 until it is inserted.
 */
@Entity
public class Contact {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String name;

    private String number;

    private String image;

    public Contact() {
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
