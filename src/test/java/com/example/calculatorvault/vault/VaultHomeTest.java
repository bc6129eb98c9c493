/*
 * Robolectric tests of the vault home screen, built on the Vault helpers. Each test starts from
 * reset, seeds folders with hide or folder, and starts MainVaultActivity. It then taps views,
 * dialogs and menus and checks the grid's cards, toasts, started intents and the folders on disk.
 * The storage-access tests also build the permission screens from the intents the vault started
 * and feed them results. The after-step writes back the SDK_INT captured when the test instance
 * was made, undoing androidTen, because that static field would otherwise keep Q for the tests
 * that follow.
 */
package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.*;
import com.example.calculatorvault.ui.myVault.models.FolderModel;
import com.example.calculatorvault.utils.Constants;
import com.karumi.dexter.DexterActivity;
import com.valtavo.tikvpn.managers.AdEventManager;
import com.valtavo.tikvpn.managers.AdState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Jobs 1, 3, 4, 5, 9: home grid, new folder, delete folder, what the cards open, storage access. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class VaultHomeTest {

    /**
     * JUnit makes a new instance for each test, so this captures the runtime's SDK_INT before the
     * test can change it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @After
    public void restoreSdk() {
        // Restores the SDK_INT captured in the field above once the test is done.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Returns the latest dialog overall, not one opened by this click. If the click opened none,
     * an earlier dialog comes back, which tenFoldersAreTheLimit checks with assertSame.
     */
    private static Dialog tap(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The add sheet's "new folder" row: the create-folder dialog. */
    private static Dialog createFolderDialog(MainVaultActivity activity) {
        // The inner tap opens the add sheet; the outer tap clicks that sheet's new-folder row.
        return tap(tap(activity.findViewById(R.id.rl_add_data)).findViewById(R.id.ll_new_folder));
    }

    /** Long press on the card, "Delete" in its menu: the confirm dialog. */
    private static Dialog deleteDialog(MainVaultActivity activity, String name) {
        // The long press must report itself handled. The menu's listener is then called directly
        // with the delete item, instead of clicking a shown menu, and the confirm dialog is read
        // with no idle in between.
        assertTrue(card(activity, name).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete?", text(confirm.getWindow().getDecorView(), R.id.tv_text));
        return confirm;
    }

    /** Only the version number the app reads is Android 10; the runtime under it stays. */
    private static void androidTen() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    }

    private static void comeBack(ActivityController<?> controller) {
        // Pause, stop, restart, start and resume is the sequence an activity gets when the user
        // comes back to it from another screen. idle then runs what its resume posted.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void homeShowsTheFourTilesCountedFromSecureFolderThenTheFolders() throws Exception {
        // Files of another folder must not count on the tiles, whichever folder is listed first.
        hide("Docs", "t1.jpg");
        // These three Docs files must show only on the Docs card; 273 expects "3 items" there.
        hide("Docs", "t2.jpg");
        hide("Docs", "t3.jpg");
        // Trace of the tile counts: a.jpg and b.PNG make Photos 2, so upper-case extensions count
        // too. c.mp4 makes Videos 1 and d.mp3 makes Audios 1. e.pdf and the extension-less f make
        // Files 2.
        for (String name : new String[] {"a.jpg", "b.PNG", "c.mp4", "d.mp3", "e.pdf", "f"}) {
            hide("Secure Folder", name);
        }
        MainVaultActivity activity = start();

        Map<String, String> cards = grid(activity);
        // The four tiles come first and in this fixed order; the user folders follow them.
        assertEquals(Arrays.asList("Photos", "Files", "Audios", "Videos"), new ArrayList<>(cards.keySet()).subList(0, 4));
        assertEquals("2 items", cards.get("Photos"));
        assertEquals("2 items", cards.get("Files"));
        assertEquals("1 items", cards.get("Audios"));
        assertEquals("1 items", cards.get("Videos"));
        assertEquals("6 items", cards.get("Secure Folder"));
        assertEquals("3 items", cards.get("Docs"));
        // Six cards in all: the four tiles, Secure Folder and Docs.
        assertEquals(6, cards.size());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_folder).getVisibility());
    }

    @Test
    public void newFolderFromTheAddSheetAppearsInTheGridAndABlankNameIsRefused() {
        MainVaultActivity activity = start();
        Dialog dialog = createFolderDialog(activity);
        EditText name = dialog.findViewById(R.id.et_folder_name);

        // A name made only of spaces counts as blank.
        name.setText("   ");
        tap(dialog.findViewById(R.id.btn_create));
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.field_required), name.getError().toString());
        // The vault root still holds a single entry, the Secure Folder made at first start, so the
        // blank name created nothing.
        assertEquals(1, folder("").list().length);

        // The surrounding spaces are trimmed, so the folder on disk and the card are both named
        // Trips.
        name.setText("  Trips ");
        tap(dialog.findViewById(R.id.btn_create));
        assertFalse(dialog.isShowing());
        assertTrue(folder("Trips").isDirectory());
        assertEquals(activity.getString(R.string.folder_created), ShadowToast.getTextOfLatestToast());
        assertEquals("0 items", grid(activity).get("Trips"));
    }

    @Test
    public void tenFoldersAreTheLimit() {
        // Nine folders made here plus the Secure Folder made at start give ten, the limit the
        // test's name gives.
        for (int i = 1; i <= 9; i++) {
            folder("Folder " + i).mkdirs();
        }
        Dialog sheet = tap(start().findViewById(R.id.rl_add_data));
        // Getting the same dialog back shows the new-folder row opened no create dialog.
        assertSame(sheet, tap(sheet.findViewById(R.id.ll_new_folder)));
        assertTrue(sheet.isShowing());
        assertEquals("You Already Created Sufficient Folders", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesHaveNoMenuAndDeleteFromTheFolderMenuRemovesTheFolder() throws Exception {
        // Trips holds a file, so the delete below must remove a non-empty folder, both on disk and
        // from the grid.
        hide("Trips", "t.jpg");
        MainVaultActivity activity = start();
        for (String tile : new String[] {"Photos", "Files", "Audios", "Videos"}) {
            assertTrue(card(activity, tile).performLongClick()); // taken, so no click follows
            // No popup has been shown in this test, so any menu from a tile's long press would be
            // non-null here.
            assertNull(tile, ShadowPopupMenu.getLatestPopupMenu());
        }

        Dialog confirm = deleteDialog(activity, "Trips");
        tap(confirm.findViewById(R.id.btn_yes));

        assertFalse(confirm.isShowing());
        assertFalse(folder("Trips").exists());
        assertEquals(activity.getString(R.string.folder_deleted), ShadowToast.getTextOfLatestToast());
        // Only Trips is gone: the tiles and Secure Folder keep their order.
        assertEquals(Arrays.asList("Photos", "Files", "Audios", "Videos", "Secure Folder"),
                new ArrayList<>(grid(activity).keySet()));
    }

    @Test
    public void noKeepsTheFolderAndDeletingTheLastOneShowsTheEmptyState() {
        MainVaultActivity activity = start();
        assertEquals("0 items", grid(activity).get("Secure Folder")); // made on first use

        Dialog confirm = deleteDialog(activity, "Secure Folder");
        tap(confirm.findViewById(R.id.btn_no));
        assertFalse(confirm.isShowing());
        // No closes the dialog and leaves the directory on disk.
        assertTrue(folder("Secure Folder").isDirectory());

        tap(deleteDialog(activity, "Secure Folder").findViewById(R.id.btn_yes));
        assertFalse(folder("Secure Folder").exists());
        // Deleting the only folder hides the whole RecyclerView, tiles included, and shows the
        // empty-state view instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_folder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_folders).getVisibility());
    }

    @Test
    public void tilesFoldersRecycleBinAndRecentOpenTheirScreensEveryThirdAfterTheInterstitial() {
        folder("Trips").mkdirs();
        MainVaultActivity activity = start();
        // Drops the latest intent left by start-up, if there is one, so the checks below see only
        // what the card clicks start.
        next(activity);

        // First counted open: through the interstitial, which the ads stand-in never fills.
        card(activity, "Photos").performClick();
        // The Photos open is gated, so nothing starts at once.
        assertNull(next(activity));
        // Eight seconds of looper time passes the seven-second fallback that the next test checks,
        // so the detail screen starts then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent photos = next(activity);
        assertEquals(MyFolderDetailActivity.class.getName(), target(photos));
        // The tile reaches the detail screen as a serialized FolderModel under my_obj. Tiles carry
        // no image Uri, unlike folder cards might.
        FolderModel tile = (FolderModel) photos.getSerializableExtra("my_obj");
        assertEquals("Photos", tile.getFolderName());
        assertNull(tile.getImageUri());
        // After the gated open the counter is back at 0.
        assertEquals(0, Constants.Companion.getFolderInterCounter());

        card(activity, "Trips").performClick();
        // Trips opens at once, with no wait, and raises the counter to 1.
        Intent trips = next(activity);
        assertEquals("Trips", ((FolderModel) trips.getSerializableExtra("my_obj")).getFolderName());
        assertEquals(1, Constants.Companion.getFolderInterCounter());

        activity.findViewById(R.id.recycle_bin_card).performClick();
        // The recycle bin screen starts directly on the click.
        assertEquals(RecycleBinActivity.class.getName(), target(next(activity)));

        activity.findViewById(R.id.recent_card).performClick();
        // The recent card is gated again: nothing starts until the looper runs past the fallback.
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent recent = next(activity);
        assertEquals(MyFolderDetailActivity.class.getName(), target(recent));
        // The recent view reuses MyFolderDetailActivity and is told apart by the RECENT extra.
        assertTrue(recent.getBooleanExtra("RECENT", false));
    }

    @Test
    public void anInterstitialThatFailsToLoadOnlineLetsTheScreenGoOnOnce() {
        MainVaultActivity activity = start();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network wifi capabilities, so code that checks connectivity sees the
        // device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // A one-element array lets both lambdas increment the count, since Java lambdas cannot
        // assign captured locals.
        int[] goOn = {0};

        AdEventManager.INSTANCE.handleAdEvent(activity, AdState.InitAdCall, () -> goOn[0]++);
        AdEventManager.INSTANCE.handleAdEvent(activity, AdState.LoadFailed, () -> goOn[0]++);
        // Across the init and the failed load together, the go-on callback ran exactly once.
        assertEquals(1, goOn[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // past the 7-second fallback
        // Once the delayed fallback has passed, it does not run the callback a second time.
        assertEquals(1, goOn[0]);
    }

    @Test
    public void withoutAllFilesAccessTheVaultSendsTheUserToTheSettingAndShowsOnceGranted() {
        // Access is withdrawn before the vault starts, so its start-up check sees it denied.
        allFilesAccess(false);
        ActivityController<MainVaultActivity> vault = startController();
        // started lists the newest intent first, so get(0) is the last screen the vault started.
        Intent ask = started(vault.get()).get(0);
        assertEquals(ManageStoragPermissionActivity.class.getName(), target(ask));
        // While access is missing, the vault shows no cards.
        assertTrue(grid(vault.get()).isEmpty());

        ActivityController<ManageStoragPermissionActivity> permission =
                Robolectric.buildActivity(ManageStoragPermissionActivity.class, ask).setup();
        permission.get().findViewById(R.id.allowAccess).performClick();
        Intent setting = next(permission.get());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, setting.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + app().getPackageName(), setting.getDataString());
        // Coming back with access still denied keeps the permission screen open.
        comeBack(permission);
        assertFalse(permission.get().isFinishing());

        allFilesAccess(true);
        // Once access is granted, coming back finishes the permission screen.
        comeBack(permission);
        assertTrue(permission.get().isFinishing());
        comeBack(vault);
        // Back on the vault, nothing new starts and the grid now shows the Secure Folder.
        assertNull(next(vault.get()));
        assertTrue(grid(vault.get()).containsKey("Secure Folder"));
    }

    @Test
    public void belowAndroidElevenTheVaultAsksThroughDexterAndShowsOnceTheUserAllows() {
        // Set before start, so the vault's version check takes the below-Android-11 branch.
        androidTen();
        ActivityController<MainVaultActivity> vault = startController();
        MainVaultActivity activity = vault.get();
        // The newest intent the vault started is Dexter's request activity.
        Intent dexter = started(activity).get(0);
        assertEquals(DexterActivity.class.getName(), target(dexter));
        assertTrue(grid(activity).isEmpty());

        // Denied once before: Dexter asks the app about a rationale, and the app asks again.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The request activity is built from the vault's own intent, and idle lets it issue its
        // permission request.
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        idle();
        // Write access is the first permission in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(request).getLastRequestedPermission().requestedPermissions[0]);
        // Granting at app level makes later permission checks pass. The result call then delivers
        // the answer to the activity as the system dialog would, using the request code of the
        // last request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(grid(activity).containsKey("Secure Folder"));

        // Granted already: the next visit shows the vault without asking.
        started(activity);
        // started above drained the intent queue, so the assertion below sees only what this
        // return starts.
        comeBack(vault);
        assertNull(next(activity));
        assertTrue(grid(activity).containsKey("Secure Folder"));
    }
}
