package com.example.calculatorvault.ui.myVault.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.calculatorvault.R;
import com.example.calculatorvault.databinding.ActivityCreateContactBinding;
import com.example.calculatorvault.ui.myVault.adapter.AllContactAdapter;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;
import com.example.calculatorvault.ui.myVault.db.viewModels.ContactViewModel;
import com.example.calculatorvault.ui.myVault.models.ContactModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adds a hidden contact. The name and number are typed, or filled in by tapping one of the
 * phone's contacts in the searchable list below them. Saving stores the contact through
 * ContactViewModel and closes the screen; the contacts list reloads on return.
 */
public class CreateContactActivity extends BaseActivity implements PermissionListener {
    private ActivityCreateContactBinding binding;
    private ContactViewModel contactViewModel;
    private AllContactAdapter allContactAdapter;
    // The phone's contacts are read off the main thread, one load at a time.
    private final ExecutorService contactsExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_contact);

        contactViewModel = new ViewModelProvider
                .AndroidViewModelFactory(getApplication())
                .create(ContactViewModel.class);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveContact();
            }
        });

        initPhoneContactsList();

        // The list loads at once if access is already held. Otherwise loading waits for
        // onPermissionGranted; typing a contact works either way.
        if (checkPermission()) {
            loadPhoneContacts();
        } else {
            // The permission dialog is part of using the app, so the lock is not shown after it.
            sessionManager.saveIsUsingApp(true);
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.READ_CONTACTS)
                    .withListener(this)
                    .check();
        }
    }

    private void initPhoneContactsList() {
        allContactAdapter = new AllContactAdapter();
        // The adapter's search reads the full list that setList copies, so it gets one, still
        // empty, before any text can be typed.
        allContactAdapter.setList(new ArrayList<>());
        allContactAdapter.setClickListener(new AllContactAdapter.onContactListener() {
            @Override
            public void onContactListClick(String contactNumber, String contactName) {
                binding.etName.setText(contactName);
                binding.etNumber.setText(contactNumber);
                binding.etName.setError(null);
                binding.etNumber.setError(null);
            }
        });
        binding.rvPhoneContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhoneContacts.setAdapter(allContactAdapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-insensitive match anywhere in the name; empty text shows every contact.
                allContactAdapter.getFilter().filter(editable.toString());
            }
        });
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void loadPhoneContacts() {
        contactsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<ContactModel> phoneContacts = readPhoneContacts();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPhoneContacts(phoneContacts);
                    }
                });
            }
        });
    }

    /**
     * One entry per phone number in the address book, sorted by name. A contact without a name
     * is listed under its number.
     */
    private ArrayList<ContactModel> readPhoneContacts() {
        ArrayList<ContactModel> phoneContacts = new ArrayList<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                while (cursor.moveToNext()) {
                    String number = cursor.getString(numberColumn);
                    if (number == null || number.trim().isEmpty()) {
                        continue;
                    }
                    String name = cursor.getString(nameColumn);
                    if (name == null || name.trim().isEmpty()) {
                        name = number;
                    }
                    phoneContacts.add(new ContactModel(name, number));
                }
            } finally {
                cursor.close();
            }
        }
        return phoneContacts;
    }

    private void showPhoneContacts(ArrayList<ContactModel> phoneContacts) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        allContactAdapter.setList(phoneContacts);
        // Text typed while the list was loading still narrows it.
        String searchText = binding.etSearch.getText().toString();
        if (!searchText.isEmpty()) {
            allContactAdapter.getFilter().filter(searchText);
        }
        showPhoneContactsEmpty(phoneContacts.isEmpty());
    }

    private void showPhoneContactsEmpty(boolean isEmpty) {
        binding.rvPhoneContacts.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvNoPhoneContacts.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Name and number are both required: an empty one gets a field error and nothing is saved.
     */
    private void saveContact() {
        String name = binding.etName.getText().toString().trim();
        String number = binding.etNumber.getText().toString().trim();

        boolean isValid = true;
        if (name.isEmpty()) {
            binding.etName.setError(getString(R.string.field_required));
            isValid = false;
        } else {
            binding.etName.setError(null);
        }
        if (number.isEmpty()) {
            binding.etNumber.setError(getString(R.string.field_required));
            isValid = false;
        } else {
            binding.etNumber.setError(null);
        }
        if (!isValid) {
            return;
        }

        Contact contact = new Contact();
        contact.setName(name);
        contact.setNumber(number);
        // null means the task failed, -1 that the row was not inserted.
        Long contactId = contactViewModel.insertContact(contact);
        if (contactId == null || contactId == -1) {
            Toast.makeText(this, "Error in saving contact!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Contact saved!", Toast.LENGTH_SHORT).show();
        // Leaving through onBackPressed sets the is-using-app flag on this path too.
        onBackPressed();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        loadPhoneContacts();
    }

    /**
     * Without access the phone's contacts stay hidden; typing a contact still works.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        showPhoneContactsEmpty(true);
        Toast.makeText(this, "Allow contacts access to pick from your phone's contacts",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
                                                   PermissionToken permissionToken) {
        // Asks again; the system dialog itself explains the request.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onBackPressed() {
        sessionManager.saveIsUsingApp(true);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        contactsExecutor.shutdown();
        super.onDestroy();
    }
}
