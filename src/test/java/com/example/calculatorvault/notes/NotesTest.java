/*
 * Runs the vault's Notes tab and the note editor through Robolectric. A test stores notes through
 * NoteRepository, or writes them with the editor. It then checks both the stored title/description
 * pairs and the titles the list shows. The list is read only after a forced measure and layout,
 * and the main looper is pumped after each tap, because the screens update through posted work.
 * Returning to the tab is done by pausing and resuming the vault, which reloads the notes.
 */
package com.example.calculatorvault.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.CreateNoteActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.entity.Note;
import com.example.calculatorvault.ui.myVault.db.repository.NoteRepository;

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

import java.util.ArrayList;
import java.util.List;

/** The Notes tab of the vault, as MainVaultActivity loads it, and the note editor. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * All tests use this Application for the database and the repository.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainVaultActivity> controller;
    /**
     * Set by openNotesTab; tests call it before any helper that reads the screen.
     */
    private MainVaultActivity vault;

    @Before
    public void setUp() throws Exception {
        // Room refuses the main thread, so the tables are cleared on a separate thread.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        // Joining waits for the clear to finish, so each test starts with no notes.
        clear.join();
    }

    @After
    public void tearDown() {
        // The tab index lives on the companion, so it is put back to 0 for any vault built later.
        MainVaultActivity.Companion.setNavItemIndex(0);
    }

    /** Opens the vault on its Notes tab (index 2 of its bottom menu). */
    private void openNotesTab() {
        // The index must be set before the activity is built, since the vault reads it when it
        // sets itself up.
        MainVaultActivity.Companion.setNavItemIndex(2);
        controller = Robolectric.buildActivity(MainVaultActivity.class).setup();
        vault = controller.get();
        idle();
        // Drops whatever the vault started while opening, so followToEditor sees only the editor.
        shadowOf(vault).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Note store(String title, String text) {
        Note note = new Note();
        note.setTitle(title);
        note.setDescription(text);
        // insertNote returns the new id as a Long; it is set on the note so the object matches the
        // stored row.
        note.setId(NoteRepository.getInstance(app).insertNote(note).intValue());
        return note;
    }

    private List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Pairs come in the order the repository returns them, each as "title/description".
        for (Note note : NoteRepository.getInstance(app).getAllNotes()) {
            titles.add(note.getTitle() + "/" + note.getDescription());
        }
        return titles;
    }

    private RecyclerView list() {
        RecyclerView rv = vault.findViewById(R.id.rv_notes);
        idle();
        // Without an exact measure and layout the RecyclerView creates no child views, and
        // getChildCount would be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // 2000 px high is enough for every note these tests store to be laid out.
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private List<String> shownTitles() {
        RecyclerView rv = list();
        List<String> titles = new ArrayList<>();
        // Reads only laid-out children, so these titles are what the screen shows, in screen
        // order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_note_title)).getText().toString());
        }
        return titles;
    }

    private void search(String text) {
        // The search box is opened before text is set in it; the text change drives the filtering.
        vault.findViewById(R.id.img_search).performClick();
        ((EditText) vault.findViewById(R.id.et_search_box)).setText(text);
        idle();
    }

    private CreateNoteActivity followToEditor() {
        Intent intent = shadowOf(vault).getNextStartedActivity();
        // Fails if anything but the editor was started next.
        assertEquals(CreateNoteActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the editor from the very intent the vault sent, so any note it passed is loaded.
        return Robolectric.buildActivity(CreateNoteActivity.class, intent).setup().get();
    }

    private static void type(CreateNoteActivity editor, String title, String text) {
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_note)).setText(text);
        // Save runs the editor's checks; the tests read errors or isFinishing afterwards.
        editor.findViewById(R.id.btn_save).performClick();
        idle();
    }

    private void backToNotes() {
        // Pause and resume make the vault reload the tab from the database.
        controller.pause().resume();
        idle();
    }

    /** Taps the row's menu mark, Delete in the menu, then Yes in the dialog. */
    private void deleteShownRow(int index) {
        list().getChildAt(index).findViewById(R.id.img_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the Delete item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete?",
                ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        // Only Yes deletes; the delete test presses No first and checks that nothing went.
        dialog.findViewById(R.id.btn_yes).performClick();
        idle();
    }

    @Test
    public void notesTabShowsEmptyStateThenTheStoredNotes() {
        openNotesTab();
        // With no notes stored, the empty-state view shows in place of the list.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.ll_no_notes).getVisibility());
        assertEquals(View.GONE, vault.findViewById(R.id.rv_notes).getVisibility());

        store("Shopping", "milk");
        store("Wish list", "bike");
        // Notes stored after the tab opened appear only after it reloads.
        backToNotes();
        assertEquals(View.GONE, vault.findViewById(R.id.ll_no_notes).getVisibility());
        assertEquals(List.of("Shopping", "Wish list"), shownTitles());
        // Each row also shows its note's text under the title.
        assertEquals("milk", ((TextView) list().getChildAt(0).findViewById(R.id.tv_note_text)).getText().toString());
    }

    @Test
    public void addButtonWritesANoteThatTheListShowsOnReturn() {
        openNotesTab();
        vault.findViewById(R.id.fl_add_note).performClick();
        CreateNoteActivity editor = followToEditor();
        assertEquals("New Note", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        // The title is typed with spaces around it and stored as "Shopping", so it is trimmed.
        type(editor, "  Shopping ", "milk, eggs");

        assertTrue(editor.isFinishing());
        assertEquals(List.of("Shopping/milk, eggs"), storedTitles());
        backToNotes();
        assertEquals(List.of("Shopping"), shownTitles());
    }

    @Test
    public void aNoteWithAnEmptyTitleOrTextIsNotSaved() {
        openNotesTab();
        vault.findViewById(R.id.fl_add_note).performClick();
        CreateNoteActivity editor = followToEditor();
        // A title of only spaces counts as empty and sets an error on the field.
        type(editor, "   ", "milk");
        assertNotNull(((EditText) editor.findViewById(R.id.et_title)).getError());
        type(editor, "Shopping", "");
        assertNotNull(((EditText) editor.findViewById(R.id.et_note)).getError());

        // After both refusals the editor stays open and nothing is saved.
        assertFalse(editor.isFinishing());
        assertTrue(storedTitles().isEmpty());
    }

    @Test
    public void tappingARowEditsThatNoteInPlace() {
        store("Shopping", "milk");
        store("Wish list", "bike");
        openNotesTab();
        // Row 1 is "Wish list", the second note stored.
        list().getChildAt(1).performClick();
        CreateNoteActivity editor = followToEditor();
        assertEquals("Edit Note", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("bike", ((EditText) editor.findViewById(R.id.et_note)).getText().toString());
        type(editor, "Wishes", "bike, book");

        assertTrue(editor.isFinishing());
        // Still two notes: the edit changed the tapped note and added none.
        assertEquals(List.of("Shopping/milk", "Wishes/bike, book"), storedTitles());
        backToNotes();
        assertEquals(List.of("Shopping", "Wishes"), shownTitles());
    }

    @Test
    public void searchNarrowsByTitlePrefixAndCancelShowsAllAgain() {
        store("Shopping", "milk");
        store("Wish list", "bike");
        store("shoes", "size 42");
        openNotesTab();
        // "SH" matches "Shopping" and "shoes": the match ignores case.
        search("SH");
        assertEquals(View.GONE, vault.findViewById(R.id.tv_note).getVisibility());
        assertEquals(List.of("Shopping", "shoes"), shownTitles());
        search("list");
        // "list" matches nothing although "Wish list" contains it, so only the start of a title
        // counts.
        assertEquals(List.of(), shownTitles());

        // Cancelling hides the box, brings back the header and shows every note again.
        vault.findViewById(R.id.img_cancel_search).performClick();
        idle();
        assertEquals(View.VISIBLE, vault.findViewById(R.id.tv_note).getVisibility());
        assertEquals(View.GONE, vault.findViewById(R.id.et_search_box).getVisibility());
        assertEquals(List.of("Shopping", "Wish list", "shoes"), shownTitles());
    }

    @Test
    public void deleteFromTheMenuRemovesTheNoteAndShowsEmptyStateAfterTheLast() {
        store("Shopping", "milk");
        store("Wish list", "bike");
        openNotesTab();
        list().getChildAt(0).findViewById(R.id.img_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        // No closes the dialog and both notes stay listed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(List.of("Shopping", "Wish list"), shownTitles());

        deleteShownRow(0);
        assertEquals(List.of("Wish list/bike"), storedTitles());
        assertEquals(List.of("Wish list"), shownTitles());
        // Deleting the last note brings back the empty-state view.
        deleteShownRow(0);
        assertTrue(storedTitles().isEmpty());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.ll_no_notes).getVisibility());
    }

    @Test
    public void deleteWhileSearchingRemovesTheNoteThatWasTapped() {
        store("Shopping", "milk");
        store("Wish list", "bike");
        store("shoes", "size 42");
        openNotesTab();
        // The filtered list shows "Shopping" and "shoes", so row 1 is "shoes".
        search("sh");
        deleteShownRow(1);

        // The note removed is "shoes", the row tapped in the filtered list, not "Wish list", which
        // is row 1 of the full list.
        assertEquals(List.of("Shopping/milk", "Wish list/bike"), storedTitles());
        // The search is still active after the delete, so only "Shopping" is shown.
        assertEquals(List.of("Shopping"), shownTitles());
        vault.findViewById(R.id.img_cancel_search).performClick();
        idle();
        assertEquals(List.of("Shopping", "Wish list"), shownTitles());
        // Without the search, row 1 is "Wish list", which is the note removed.
        deleteShownRow(1);
        assertEquals(List.of("Shopping"), shownTitles());
        assertEquals(List.of("Shopping/milk"), storedTitles());
    }
}
