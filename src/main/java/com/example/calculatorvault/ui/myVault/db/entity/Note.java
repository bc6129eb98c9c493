package com.example.calculatorvault.ui.myVault.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One note: a title and its text. The id is 0 until the note is inserted.
 */
@Entity
public class Note {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String description;

    public Note() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
