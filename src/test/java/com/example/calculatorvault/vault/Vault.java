/*
 * Shared Robolectric steps for the vault tests. reset puts the database, the storage access and
 * several static app values back to a known start. hide and folder seed vault folders on disk and
 * in the database. start runs MainVaultActivity through its lifecycle and then runs the
 * main-looper work that has fallen due. grid and card read the folder RecyclerView, going through
 * item to force a layout for each position. Tests call reset first, because it is the step that
 * sets those static values back for each test.
 */
package com.example.calculatorvault.vault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.AdsCounter;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;
import com.example.calculatorvault.ui.myVault.db.viewModels.MyFileViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the vault tests: a clean vault, the vault screen, its folder grid. */
final class Vault {

    /** A phone screen tall enough for the folder grid. */
    static final String PHONE = "w360dp-h800dp";

    /**
     * Only static helpers; the private constructor keeps the class from being instantiated.
     */
    private Vault() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Empty vault, vault tab, rate-us count 0, nothing bought, all-files access. */
    static void reset() throws InterruptedException {
        // Room refuses database work on the main thread, which is the test thread under
        // Robolectric, so the clear runs on its own thread. join waits for it, so no old rows
        // survive into the seeding and start that follow.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app()).clearAllTables());
        clear.start();
        clear.join();
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(true);
        MainVaultActivity.Companion.setNavItemIndex(0);
        // The counter is written by field name through reflection, so renaming that field in
        // AdsCounter makes this line fail at run time, not at compile time.
        ReflectionHelpers.setStaticField(AdsCounter.class, "rateUs", 0);
        MyApplication.fromCard50Percent = false;
        BillingClient.clearPurchasesForTest();
    }

    /** A premium subscription in the billing stand-in, restored as at the app's start. */
    static void ownPremium() throws Exception {
        // The purchase JSON carries a product id, a purchase state, a token and an acknowledged
        // flag. idle afterwards lets the app's main-looper handling of the injected purchase run
        // before a test starts the vault.
        BillingClient.injectPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productId\":\"pro_version\",\"purchaseState\":1,\"purchaseToken\":\"t1\","
                        + "\"acknowledged\":true}", "signature"));
        idle();
    }

    static void allFilesAccess(boolean granted) {
        // Sets the all-files-access app op for this app's uid and package. It is ALLOWED when
        // granted and ERRORED otherwise, and code that checks this op reads ERRORED as not
        // granted.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app().getApplicationInfo().uid,
                app().getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static File folder(String name) {
        // Vault folders sit under .CalculatorVault in the internal files directory. folder("") is
        // that root itself, which VaultHomeTest lists to count the folders.
        return new File(app().getFilesDir(), ".CalculatorVault/" + name);
    }

    /** A file hidden in a vault folder: on disk and as a row. */
    static void hide(String folderName, String fileName) throws Exception {
        File dir = folder(folderName);
        // The boolean results of mkdirs and createNewFile are ignored, so an existing folder or
        // file is simply reused, and every new file is empty.
        dir.mkdirs();
        new File(dir, fileName).createNewFile();
        MyFile row = new MyFile();
        // The stored folder path ends in a slash, so a file's full path is this string followed by
        // the file name.
        row.setAppFolderPath(dir.getAbsolutePath() + "/");
        row.setFileFolderName(folderName);
        row.setFileName(fileName);
        new MyFileViewModel(app()).insertMyFile(row);
    }

    static ActivityController<MainVaultActivity> startController() {
        // setup() takes the activity through create, start and resume until it is visible. The
        // idle call then runs work that was posted during those steps.
        ActivityController<MainVaultActivity> controller =
                Robolectric.buildActivity(MainVaultActivity.class).setup();
        idle();
        return controller;
    }

    static MainVaultActivity start() {
        return startController().get();
    }
    static void idle() {
        // Advances the paused main looper's clock by one second and runs whatever falls due. Work
        // delayed longer stays queued, which is why some tests idle eight seconds instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent next(Activity activity) {
        // Takes the most recently started intent off the shadow's record, or returns null when
        // none is left. Each intent comes back only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every screen started so far, most recent first. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // Calls next until it returns null, so this both lists the intents and empties the record.
        // Tests call it on its own to drop start-up intents before checking a later one.
        for (Intent intent = next(activity); intent != null; intent = next(activity)) {
            intents.add(intent);
        }
        return intents;
    }

    static String target(Intent intent) {
        // Only explicit intents work here: for an intent without a component, getComponent gives
        // null and this call throws.
        return intent.getComponent().getClassName();
    }

    /** The cards of the vault grid, in order: name to "n items". */
    static Map<String, String> grid(Activity activity) {
        // The LinkedHashMap keeps adapter order. Two cards with the same name would share one
        // entry: the first card's position and the later card's count.
        Map<String, String> cards = new LinkedHashMap<>();
        RecyclerView rv = activity.findViewById(R.id.rv_folders);
        // Each position goes through item, because the RecyclerView binds views only for rows laid
        // out on screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = item(rv, i);
            cards.put(text(item, R.id.tv_folder_name), text(item, R.id.tv_item_count));
        }
        return cards;
    }

    /** The card of the named folder or tile, scrolled into view. */
    static View card(Activity activity, String name) {
        RecyclerView rv = activity.findViewById(R.id.rv_folders);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // The first card whose name matches wins. Returning it calls item again, which lays
            // the list out once more at the same position.
            if (text(item(rv, i), R.id.tv_folder_name).equals(name)) {
                return item(rv, i).findViewById(R.id.mainCard);
            }
        }
        throw new AssertionError("no card " + name);
    }

    static String text(View parent, int id) {
        // A view that is not a TextView makes the cast throw, and an id not found under parent
        // gives null and a NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView rv, int position) {
        // scrollToPosition only requests a scroll. Measuring exactly at the current size and
        // laying out at the current bounds carry it out at once, so the holder for the position is
        // bound before it is looked up.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        // If the position still is not laid out, the holder lookup gives null and this line
        // throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
