/*
 * Passes contact reads and writes straight to the shared ContactRepository, with no logic of its
 * own. The constructor fetches that repository once with the Application, and every later call
 * goes to it. Each method returns the repository's result unchanged, so the meaning of each number
 * or list is set by the repository.
 */
package com.example.calculatorvault.ui.myVault.db.viewModels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.calculatorvault.ui.myVault.db.entity.Contact;
import com.example.calculatorvault.ui.myVault.db.repository.ContactRepository;

import java.util.List;

public class ContactViewModel extends AndroidViewModel {
    private Context context;
    private ContactRepository contactRepository;
    public LiveData<List<Contact>> allContacts = new MutableLiveData<>();


    public ContactViewModel(@NonNull Application application) {
        super(application);
        // The Application is used rather than an activity, so the repository is not tied to any
        // one screen's lifetime.
        contactRepository = ContactRepository.getInstance(application);
        context = application;
    }

    public Long insertContact(Contact contact) {
        return contactRepository.insertContact(contact);
    }

    /**
     * The number of rows deleted; ContactsFragment treats 0 as a delete that did not happen.
     */
    public int deleteContact(Contact contact) {
        return contactRepository.deleteContact(contact);
    }

    public Contact getContact(int id) {
        return contactRepository.getContact(id);
    }

    public Long updateContact(Contact contact) {
        return contactRepository.updateContact(contact);
    }

    /**
     * Returns a plain List, not LiveData, so callers see later changes only by calling again;
     * ContactsFragment does this in onResume.
     */
    public List<Contact> getAllContacts() {
        return contactRepository.getAllContacts();
    }

}
