package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.app;
import static com.example.calculatorvault.vault.Vault.grid;
import static com.example.calculatorvault.vault.Vault.idle;
import static com.example.calculatorvault.vault.Vault.next;
import static com.example.calculatorvault.vault.Vault.started;
import static com.example.calculatorvault.vault.Vault.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.ManageStoragPermissionActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Job 9: the vault shows only with storage access; Android 11+ all-files access, older runtime. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class StoragePermissionTest {

    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Only the Android version the vault checks is older; the runtime under it stays. */
    private static void androidTen() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    }

    private static int gridSize(MainVaultActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_folders)).getAdapter().getItemCount();
    }

    private static void comeBack(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void withoutAllFilesAccessTheVaultSendsTheUserToTheSettingAndShowsOnceGranted() {
        Vault.allFilesAccess(false);
        ActivityController<MainVaultActivity> vault = Vault.startController();

        List<Intent> started = started(vault.get());
        Intent ask = started.get(0);
        assertEquals(ManageStoragPermissionActivity.class.getName(), target(ask));
        assertEquals(PremiumActivity.class.getName(), target(started.get(1)));
        assertEquals(0, gridSize(vault.get()));

        ActivityController<ManageStoragPermissionActivity> permission =
                Robolectric.buildActivity(ManageStoragPermissionActivity.class, ask).setup();
        permission.get().findViewById(R.id.allowAccess).performClick();
        Intent setting = next(permission.get());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, setting.getAction());
        assertEquals("package:" + app().getPackageName(), setting.getDataString());

        // Back from the setting without the access: the screen stays.
        comeBack(permission);
        assertFalse(permission.get().isFinishing());

        Vault.allFilesAccess(true);
        comeBack(permission);
        assertTrue(permission.get().isFinishing());
        comeBack(vault);
        assertNull(next(vault.get()));
        assertTrue(grid(vault.get()).containsKey("Secure Folder"));
    }

    @Test
    public void belowAndroidElevenAGrantedStoragePermissionShowsTheVaultAtOnce() {
        androidTen();
        shadowOf(app()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainVaultActivity activity = Vault.start();

        assertEquals(PremiumActivity.class.getName(), target(next(activity)));
        assertNull(next(activity));
        assertTrue(grid(activity).containsKey("Secure Folder"));
    }

    @Test
    public void belowAndroidElevenTheVaultAsksThroughDexterAndShowsOnceTheUserAllows() {
        androidTen();
        ActivityController<MainVaultActivity> vault = Vault.startController();
        Intent dexter = started(vault.get()).get(0);
        assertEquals(DexterActivity.class.getName(), target(dexter));
        assertEquals(0, gridSize(vault.get()));

        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(request).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();

        assertTrue(grid(vault.get()).containsKey("Secure Folder"));
    }
}
