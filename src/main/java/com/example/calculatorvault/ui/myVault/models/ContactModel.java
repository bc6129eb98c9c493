package com.example.calculatorvault.ui.myVault.models;

/**
 * One contact read from the phone's address book: the display name and one phone number, shown by
 * the contact picker list.
 */
public class ContactModel {
    private String contactname;
    private String contactnum;

    public ContactModel(String contactname, String contactnum) {
        this.contactname = contactname;
        this.contactnum = contactnum;
    }

    public String getContactname() {
        return contactname;
    }

    public String getContactnum() {
        return contactnum;
    }
}
