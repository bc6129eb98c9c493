package com.example.calculatorvault.hide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.MyFolderDetailActivity;
import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.ui.myVault.db.entity.MyFile;
import com.example.calculatorvault.ui.myVault.models.FolderModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The phone the hide tests run on, and the steps its user takes. */
final class HideSupport {

    /** The document providers of the system picker. */
    static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";
    static final String SHARED_STORAGE = "com.android.externalstorage.documents";
    static final String DOWNLOADS = "com.android.providers.downloads.documents";

    /** What each file the test wrote held, by path. */
    static final Map<String, byte[]> BYTES = new HashMap<>();

    private HideSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setUpPhone() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // On a phone the public folders (DCIM, Movies...) lie in shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FakeMediaStore.ROWS.clear();
        BYTES.clear();
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        Robolectric.buildContentProvider(FakeMediaStore.class).create("downloads");
        for (String authority : new String[]{MEDIA_DOCUMENTS, SHARED_STORAGE, DOWNLOADS}) {
            ComponentName documents = new ComponentName(authority, "DocumentsProvider");
            shadowOf(app().getPackageManager()).addProviderIfNotPresent(documents).authority = authority;
            shadowOf(app().getPackageManager()).addIntentFilterForProvider(documents,
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
        MyApplication.currentProcessActivity = "";
        // FileProvider keeps the roots of the first test's app folders; each test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        sql(null);
    }

    /** Empties the vault database, then runs statement on it (if any), off the main thread. */
    static void sql(String statement) {
        onDb(() -> {
            AppDatabase.getInstance(app()).clearAllTables();
            if (statement != null) {
                AppDatabase.getInstance(app()).getOpenHelper().getWritableDatabase().execSQL(statement);
            }
            return null;
        });
    }

    /** A file of size random bytes in a public folder of shared storage. */
    static File phoneFile(String folder, String name, int size) throws IOException {
        return write(new File(Environment.getExternalStoragePublicDirectory(folder), name), size);
    }

    /** Writes size random bytes to file, which keeps them in BYTES. */
    static File write(File file, int size) throws IOException {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        BYTES.put(file.getPath(), bytes);
        return file;
    }

    /** Lists file in MediaStore as kind ("images", "video", "audio"...); returns its _id. */
    static long addToMediaStore(String kind, File file) {
        // a file at the root of shared storage is in no bucket
        String bucket = file.getParentFile().equals(Environment.getExternalStorageDirectory())
                ? null : file.getParentFile().getName();
        FakeMediaStore.ROWS.add(new Object[]{FakeMediaStore.ROWS.size() + 1L, file.getPath(), bucket,
                file.getName(), bucket, 1L, 65000L, file.length(), 86400L, 86400L, 86400000L, null, kind});
        return FakeMediaStore.ROWS.size();
    }

    static File vaultFolder(String folder) {
        return new File(app().getFilesDir(), ".CalculatorVault/" + folder);
    }

    static boolean scanned(File file) {
        return ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath());
    }

    /** The vault's rows as "fileName type fileFolderName internalPath appFolderPath", sorted. */
    static String rows() {
        List<MyFile> rows = onDb(() -> AppDatabase.getInstance(app()).getMyFileDao().getAllMyFile());
        return rows.stream().map(row -> row.getFileName() + " " + row.getType() + " " + row.getFileFolderName()
                + " " + row.getInternalPath() + " " + row.getAppFolderPath()).sorted()
                .collect(Collectors.toList()).toString();
    }

    /** Room refuses the main thread, so the test uses the database from another. */
    static <T> T onDb(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work has made condition true (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    static void waitForRows(int count) throws InterruptedException {
        waitFor(() -> onDb(() -> AppDatabase.getInstance(app()).getMyFileDao().getAllMyFile()).size() == count);
    }

    static ActivityController<MainVaultActivity> openVault() {
        ActivityController<MainVaultActivity> vault = Robolectric.buildActivity(MainVaultActivity.class).setup();
        idle();
        while (shadowOf(vault.get()).getNextStartedActivity() != null) {
            // the premium offer the vault opens on top for an unpaid user
        }
        return vault;
    }

    /** The screen of an existing vault folder, as the vault's grid opens it. */
    static MyFolderDetailActivity openFolder(String name) {
        vaultFolder(name).mkdirs();
        FolderModel folder = new FolderModel();
        folder.setFolderName(name);
        Intent intent = new Intent(app(), MyFolderDetailActivity.class).putExtra("my_obj", folder);
        MyFolderDetailActivity activity = Robolectric.buildActivity(MyFolderDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity host started, with its request code (-1 for a plain start). */
    static IntentForResult next(Activity host) {
        shadowOf(host).getNextStartedActivity();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    /** Opens host's add sheet and taps its row id; returns what that started, if anything. */
    static IntentForResult addSheetRow(Activity host, int id) {
        host.findViewById(R.id.rl_add_data).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
        return next(host);
    }

    static <T extends Activity> T start(Class<T> type, IntentForResult started) {
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Taps the folder shown as label in the open folder chooser. */
    static void chooseFolder(String label) {
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_folders), R.id.tv_folder_name, label).performClick();
        idle();
    }

    /** The item of list whose textId view shows text. */
    static View item(RecyclerView list, int textId, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), textId).equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** MediaStore as the media scanner keeps it: a file stays listed until a missing one is rescanned. */
    public static class FakeMediaStore extends ContentProvider {
        static final List<String> COLUMNS = Arrays.asList("_id", "_data", "bucket_display_name", "title",
                "album", "album_id", "duration", "_size", "date_modified", "date_added", "datetaken", "mime_type",
                "kind");
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // content://downloads/public_downloads lists the downloads, by the same ids here
            String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
            String[] columns = projection == null ? COLUMNS.toArray(new String[0]) : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : ROWS) {
                String path = (String) row[1];
                if ((new File(path).exists() || !ShadowMediaScannerConnection.getSavedPaths().contains(path))
                        && (kind.equals("file") || kind.equals(row[12]))
                        && (selection == null || String.valueOf(row[0]).equals(args[0]))) {
                    cursor.addRow(Arrays.stream(columns)
                            .map(c -> COLUMNS.contains(c) ? row[COLUMNS.indexOf(c)] : null).toArray());
                }
            }
            return cursor;
        }

        // Nothing else is asked of MediaStore on these paths.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
