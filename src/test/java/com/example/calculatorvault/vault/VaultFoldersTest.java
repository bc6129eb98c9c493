package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.card;
import static com.example.calculatorvault.vault.Vault.folder;
import static com.example.calculatorvault.vault.Vault.grid;
import static com.example.calculatorvault.vault.Vault.idle;
import static com.example.calculatorvault.vault.Vault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** Jobs 3 and 4: create a folder from the add sheet, delete one from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class VaultFoldersTest {

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    /** The add sheet's "new folder" row, then the create-folder dialog. */
    private static Dialog openCreateFolderDialog(MainVaultActivity activity) {
        activity.findViewById(R.id.rl_add_data).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_new_folder).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Long press on the card, "Delete" in its menu: the confirm dialog. */
    private static Dialog openDeleteDialog(MainVaultActivity activity, String name) {
        assertTrue(card(activity, name).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete?",
                ((TextView) confirm.findViewById(R.id.tv_text)).getText().toString());
        return confirm;
    }

    @Test
    public void newFolderFromTheAddSheetAppearsInTheGrid() {
        MainVaultActivity activity = start();

        Dialog dialog = openCreateFolderDialog(activity);
        ((EditText) dialog.findViewById(R.id.et_folder_name)).setText("  Trips ");
        dialog.findViewById(R.id.btn_create).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertTrue(folder("Trips").isDirectory());
        assertEquals(activity.getString(R.string.folder_created), ShadowToast.getTextOfLatestToast());
        assertEquals("0 items", grid(activity).get("Trips"));
    }

    @Test
    public void aBlankNameIsRefusedAndTheTenthFolderIsTheLimit() {
        MainVaultActivity activity = start();

        Dialog dialog = openCreateFolderDialog(activity);
        EditText name = dialog.findViewById(R.id.et_folder_name);
        name.setText("   ");
        dialog.findViewById(R.id.btn_create).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.field_required), name.getError().toString());
        assertEquals(1, folder("").list().length);
        dialog.dismiss();

        // Nine of the user's own folders next to Secure Folder: the limit of ten is reached.
        for (int i = 1; i <= 9; i++) {
            folder("Folder " + i).mkdirs();
        }
        activity = start();
        activity.findViewById(R.id.rl_add_data).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_new_folder).performClick();
        idle();
        assertEquals("You Already Created Sufficient Folders", ShadowToast.getTextOfLatestToast());
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void deleteFromTheFolderMenuRemovesTheFolderAndItsFiles() throws Exception {
        Vault.hide("Trips", "t.jpg");
        MainVaultActivity activity = start();

        Dialog confirm = openDeleteDialog(activity, "Trips");
        confirm.findViewById(R.id.btn_yes).performClick();
        idle();

        assertFalse(confirm.isShowing());
        assertFalse(folder("Trips").exists());
        assertEquals(activity.getString(R.string.folder_deleted), ShadowToast.getTextOfLatestToast());
        Map<String, String> cards = grid(activity);
        assertNull(cards.get("Trips"));
        assertTrue(cards.containsKey("Secure Folder"));
        assertTrue(cards.containsKey("Photos"));
    }

    @Test
    public void noKeepsTheFolderAndDeletingTheLastOneShowsTheEmptyState() {
        MainVaultActivity activity = start();

        Dialog confirm = openDeleteDialog(activity, "Secure Folder");
        confirm.findViewById(R.id.btn_no).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(folder("Secure Folder").isDirectory());

        openDeleteDialog(activity, "Secure Folder").findViewById(R.id.btn_yes).performClick();
        idle();
        assertFalse(folder("Secure Folder").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_folder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_folders).getVisibility());
    }
}
