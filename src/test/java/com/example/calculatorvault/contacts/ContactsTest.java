/*
 * Exercises the vault's Contacts tab and the CreateContactActivity editor against the real Room
 * database, which setUp empties before each test. Contacts are stored through ContactRepository
 * directly or through the editor. The tests then compare the repository's list with the rows the
 * RecyclerView lays out, after laidOut forces a measure and layout so the child views exist to
 * read. PhoneBook answers contact queries with three fixed rows, one of them without a name. Row
 * menus and the confirm dialog are driven through Robolectric's latest-popup and latest-dialog
 * shadows.
 */
package com.example.calculatorvault.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.CreateContactActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.entity.Contact;
import com.example.calculatorvault.ui.myVault.db.repository.ContactRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Contacts tab of the vault, as MainVaultActivity loads it, and the contact editor. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause and resume the vault to make it reload after direct inserts.
     */
    private ActivityController<MainVaultActivity> controller;
    private MainVaultActivity vault;

    /** The phone's address book: display name and number per phone row. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            cursor.addRow(new Object[]{"Alice Brown", "+1 555 0101"});
            cursor.addRow(new Object[]{"Bob Jones", "555 0202"});
            // A row with no display name. The editor then shows its number in the name column as
            // well.
            cursor.addRow(new Object[]{null, "555 0303"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Run off the main thread and joined, because Room refuses clearAllTables on the main
        // thread.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        MainVaultActivity.Companion.setNavItemIndex(0);
    }

    /** Opens the vault on its Contacts tab (index 1 of its bottom menu). */
    private void openContactsTab() {
        // Set before building, because the vault reads the index when it starts.
        MainVaultActivity.Companion.setNavItemIndex(1);
        controller = Robolectric.buildActivity(MainVaultActivity.class).setup();
        vault = controller.get();
        idle();
        // Drops screens the vault started on its own, so a test's next started activity is one it
        // caused.
        shadowOf(vault).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 20 ms pauses, about 4 s in all, idling each time so results a
        // background load posted get applied.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Re-checked after the loop, so a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private Contact store(String name, String number) {
        Contact contact = new Contact();
        contact.setName(name);
        contact.setNumber(number);
        // The id returned by the insert is set on the contact, so a later deleteContact can refer
        // to the stored row.
        contact.setId(ContactRepository.getInstance(app).insertContact(contact).intValue());
        return contact;
    }

    private List<String> stored() {
        List<String> all = new ArrayList<>();
        for (Contact contact : ContactRepository.getInstance(app).getAllContacts()) {
            // Names and numbers come in the repository's order as "name/number", the format rows()
            // uses for the screen.
            all.add(contact.getName() + "/" + contact.getNumber());
        }
        return all;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Runs pending adapter work first. The exact 480 by 2000 size is enough for the few rows
        // these tests store.
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private RecyclerView list() {
        return laidOut(vault.findViewById(R.id.rv_contacts));
    }

    /** Name/number of each row on screen. */
    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_contact_name)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.tv_contact_number)).getText());
        }
        return rows;
    }

    private void search(String text) {
        // The search icon shows the box, then the text drives the filter.
        vault.findViewById(R.id.img_search).performClick();
        ((EditText) vault.findViewById(R.id.et_search_box)).setText(text);
        idle();
    }

    /** Opens the row's menu through the given mark and picks the item. */
    private void pickFromMenu(int index, int markId, int itemId) {
        // The index is a position among the rows on screen, so during a search it refers to the
        // filtered list.
        list().getChildAt(index).findViewById(markId).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is passed straight to the popup's listener, the same path as tapping it in the
        // shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    private void deleteShownRow(int index) {
        pickFromMenu(index, R.id.img_menu, R.id.menu_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete?",
                ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        idle();
    }

    private CreateContactActivity openEditor() {
        vault.findViewById(R.id.ll_add_contact).performClick();
        // The editor is built from the vault's own intent, so it gets whatever extras the vault
        // sent.
        Intent intent = shadowOf(vault).getNextStartedActivity();
        assertEquals(CreateContactActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateContactActivity.class, intent).setup().get();
    }

    private static void typeAndSave(CreateContactActivity editor, String name, String number) {
        ((EditText) editor.findViewById(R.id.et_name)).setText(name);
        ((EditText) editor.findViewById(R.id.et_number)).setText(number);
        editor.findViewById(R.id.btn_save).performClick();
        idle();
    }

    @Test
    public void contactsTabShowsEmptyStateThenNameNumberAndPlaceholder() {
        openContactsTab();
        // With no contacts the empty-state view replaces the list.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.ll_no_contacts).getVisibility());
        assertEquals(View.GONE, vault.findViewById(R.id.rv_contacts).getVisibility());

        store("Alice Brown", "+1 555 0101");
        store("Bob Jones", "555 0202");
        // The contacts were inserted behind the vault's back, so pause and resume make it reload
        // them.
        controller.pause().resume();
        assertEquals(View.GONE, vault.findViewById(R.id.ll_no_contacts).getVisibility());
        assertEquals(List.of("Alice Brown/+1 555 0101", "Bob Jones/555 0202"), rows(list()));
        ImageView picture = list().getChildAt(0).findViewById(R.id.img_contact);
        // A contact with no picture shows the account-circle placeholder.
        assertEquals(R.drawable.ic_baseline_account_circle_24,
                shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addContactSavesTypedNameAndNumberAndTheListShowsIt() {
        openContactsTab();
        CreateContactActivity editor = openEditor();
        // The name is typed with spaces around it and stored as "Carol", so surrounding blanks are
        // trimmed.
        typeAndSave(editor, " Carol ", "555 0404");

        assertTrue(editor.isFinishing());
        assertEquals("Contact saved!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Carol/555 0404"), stored());
        controller.pause().resume();
        assertEquals(List.of("Carol/555 0404"), rows(list()));
    }

    @Test
    public void anEmptyNameOrNumberIsRefused() {
        openContactsTab();
        CreateContactActivity editor = openEditor();
        // A number of blanks only is refused, and only the number field shows an error.
        typeAndSave(editor, "Carol", "  ");
        assertNotNull(((EditText) editor.findViewById(R.id.et_number)).getError());
        assertNull(((EditText) editor.findViewById(R.id.et_name)).getError());
        typeAndSave(editor, "", "555 0404");
        assertNotNull(((EditText) editor.findViewById(R.id.et_name)).getError());

        // A refused save keeps the editor open and stores nothing.
        assertFalse(editor.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aPhoneContactPickedFromTheSearchableListIsSaved() throws Exception {
        // Registers PhoneBook under the contacts authority and grants READ_CONTACTS, so the editor
        // can load the phone's list.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        openContactsTab();
        CreateContactActivity editor = openEditor();
        RecyclerView phone = editor.findViewById(R.id.rv_phone_contacts);
        // The phone list fills asynchronously, so the test waits until all three rows are laid
        // out.
        waitFor(() -> laidOut(phone).getChildCount() == 3);
        assertEquals("555 0303/555 0303", rows(phone).get(2));

        ((EditText) editor.findViewById(R.id.et_search)).setText("JONES");
        waitFor(() -> laidOut(phone).getChildCount() == 1);
        phone.getChildAt(0).performClick();
        // Tapping a phone row fills the name field, and the save below stores that row's number as
        // well.
        assertEquals("Bob Jones", ((EditText) editor.findViewById(R.id.et_name)).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();

        assertTrue(editor.isFinishing());
        assertEquals(List.of("Bob Jones/555 0202"), stored());
    }

    @Test
    public void searchByNamePrefixWithNoMatchAndCancel() {
        store("Alice Brown", "1");
        store("Bob Jones", "2");
        store("alan", "3");
        openContactsTab();
        // "AL" finds "Alice Brown" and "alan", so the vault search ignores case.
        search("AL");
        assertEquals(View.GONE, vault.findViewById(R.id.tv_hide_contacts).getVisibility());
        assertEquals(List.of("Alice Brown/1", "alan/3"), rows(list()));
        // "jones" finds nothing although "Bob Jones" contains it, so the vault search matches only
        // the start of a name.
        search("jones");
        assertEquals(List.of(), rows(list()));

        vault.findViewById(R.id.img_cancel_search).performClick();
        assertEquals(View.VISIBLE, vault.findViewById(R.id.tv_hide_contacts).getVisibility());
        // Cancel brings back all three rows and the hide-contacts label.
        assertEquals(3, list().getChildCount());
    }

    @Test
    public void deleteAfterConfirmAndCallOpensTheDialerWithTheNumber() {
        store("Alice Brown", "+1 555 0101");
        store("Bob Jones", "555 0202");
        openContactsTab();
        // The call item sits under the lockImg mark, while delete sits under img_menu.
        pickFromMenu(1, R.id.lockImg, R.id.menu_call);
        Intent dial = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into the tel: uri as stored, space included.
        assertEquals("tel:555 0202", dial.getDataString());

        pickFromMenu(0, R.id.img_menu, R.id.menu_delete);
        // No closes the dialog without deleting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(2, stored().size());
        deleteShownRow(0);
        assertEquals("Contact deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Bob Jones/555 0202"), stored());
        assertEquals(List.of("Bob Jones/555 0202"), rows(list()));
        deleteShownRow(0);
        // Deleting the last contact brings back the empty-state view.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.ll_no_contacts).getVisibility());
    }

    @Test
    public void deleteWhileSearchingRemovesTheTappedContact() {
        store("Alice Brown", "1");
        store("Bob Jones", "2");
        store("alan", "3");
        openContactsTab();
        search("al");
        // While "al" is typed, shown row 1 is "alan", but row 1 of the full list is "Bob Jones".
        // Removing "alan" shows that the delete follows the filtered row.
        deleteShownRow(1);
        assertEquals(List.of("Alice Brown/1", "Bob Jones/2"), stored());
        assertEquals(List.of("Alice Brown/1"), rows(list()));

        vault.findViewById(R.id.img_cancel_search).performClick();
        // After cancelling, row 1 is "Bob Jones" again.
        deleteShownRow(1);
        assertEquals(List.of("Alice Brown/1"), stored());
        assertEquals(List.of("Alice Brown/1"), rows(list()));
    }

    @Test
    public void aContactAlreadyGoneIsNotReportedDeleted() {
        Contact gone = store("Alice Brown", "1");
        openContactsTab();
        // Removed from the database while the vault still shows its row.
        ContactRepository.getInstance(app).deleteContact(gone);
        deleteShownRow(0);
        // No toast was shown at all, so a delete that removes nothing does not report success.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
