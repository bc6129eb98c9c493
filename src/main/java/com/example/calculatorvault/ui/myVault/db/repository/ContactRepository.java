/*
 * Gives the app blocking access to stored contacts through one shared repository object.
 * getInstance creates that object once and, on every call, re-reads the ContactDao from
 * AppDatabase into a static field, so it must run before any instance method is used. Each public
 * method wraps that DAO in a new AsyncTask, starts it with execute and then waits on get. The DAO
 * call therefore runs on AsyncTask's background thread while the calling thread stays blocked
 * until the result comes back. Errors are printed and turned into a default return value instead
 * of being thrown.
 */
package com.example.calculatorvault.ui.myVault.db.repository;

import android.content.Context;
import android.os.AsyncTask;

import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.dao.ContactDao;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ContactRepository {

    /**
     * Shared by every caller and overwritten on each getInstance call; each task copies it in its
     * constructor, so a running task keeps the DAO it was built with.
     */
    private static ContactDao contactDao;
    private static ContactRepository contactRepository;
    private static final String TAG = "ContactRepository";
    /**
     * Only the first call creates the repository, but the DAO lookup below runs on every call, so
     * the DAO used by later operations is whatever the latest Context produced.
     */
    public static ContactRepository getInstance(Context context) {
        if (contactRepository == null) {
            contactRepository = new ContactRepository();
        }
        contactDao = AppDatabase.getInstance(context).getContactDao();

        return contactRepository;
    }
    public Long insertContact(Contact contact) {
        Long contactId = null;
        try {
            // A new task is built per call because an AsyncTask can be executed only once; get
            // blocks until doInBackground returns the DAO's Long result.
            contactId = new InsertContactAsync(contactDao).execute(contact).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Puts back the interrupt flag that throwing InterruptedException cleared, so code
            // further up the stack can still see it; the method then returns null.
            Thread.currentThread().interrupt();
        }
        return contactId;
    }
    /**
     * Returns the DAO's Integer row count unboxed to int and widened to long, or 0 when the task
     * threw or the wait was interrupted.
     */
    public long updateContact(Contact contact) {
        int updatedRows = 0;
        try {
            updatedRows = new UpdateContactAsync(contactDao).execute(contact).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return updatedRows;
    }

    /**
     * Blocks until the lookup for contactId finishes; null comes back both when the DAO returns
     * null and when the task fails.
     */
    public Contact getContact(Integer contactId) {
        Contact contact = null;
        try {
            contact = new GetContactAsync(contactDao).execute(contactId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return contact;
    }
    /**
     * execute() takes no arguments because GetAllContactsAsync takes none; a failed task leaves
     * the result null rather than an empty list.
     */
    public List<Contact> getAllContacts() {
        List<Contact> contacts = null;
        try {
            contacts = new GetAllContactsAsync(contactDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return contacts;
    }
    /**
     * Returns the DAO's delete count, or 0 when the task threw or the wait was interrupted.
     */
    public int deleteContact(Contact contact) {
        int deleteSize = 0;
        try {
            deleteSize = new DeleteContactAsync(contactDao).execute(contact).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return deleteSize;
    }
    /**
     * Static so the task holds no hidden reference to the repository; only the first element of
     * the varargs reaches the DAO, and any further contacts passed to execute are ignored.
     */
    private static class InsertContactAsync extends AsyncTask<Contact, Void, Long> {
        private ContactDao myContactDao;
        public InsertContactAsync(ContactDao myContactDao) {
            this.myContactDao = myContactDao;
        }

        @Override
        protected Long doInBackground(Contact... contacts) {
            return myContactDao.insertContact(contacts[0]);
        }
    }
    private static class UpdateContactAsync extends AsyncTask<Contact, Void, Integer> {
        private ContactDao myContactDao;
        public UpdateContactAsync(ContactDao myContactDao) {
            this.myContactDao = myContactDao;
        }

        @Override
        protected Integer doInBackground(Contact... contacts) {
            return myContactDao.updateContact(contacts[0]);
        }
    }
    private static class GetContactAsync extends AsyncTask<Integer, Void, Contact> {
        private ContactDao myContactDao;
        public GetContactAsync(ContactDao myContactDao) {
            this.myContactDao = myContactDao;
        }

        @Override
        protected Contact doInBackground(Integer... contactIds) {
            return myContactDao.getContact(contactIds[0]);
        }
    }
    private static class GetAllContactsAsync extends AsyncTask<Void, Void, List<Contact>> {
        private ContactDao myContactDao;
        public GetAllContactsAsync(ContactDao myContactDao) {
            this.myContactDao = myContactDao;
        }

        @Override
        protected List<Contact> doInBackground(Void... voids) {
            return myContactDao.getAllContacts();
        }
    }
    private static class DeleteContactAsync extends AsyncTask<Contact, Void, Integer> {
        private ContactDao myContactDao;
        public DeleteContactAsync(ContactDao myContactDao) {
            this.myContactDao = myContactDao;
        }

        @Override
        protected Integer doInBackground(Contact... contacts) {
            return myContactDao.deleteContact(contacts[0]);
        }
    }
}
