package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.idle;
import static com.example.calculatorvault.vault.Vault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.fragments.ContactsFragment;
import com.example.calculatorvault.ui.myVault.fragments.NotesFragment;
import com.example.calculatorvault.ui.myVault.fragments.SettingsFragment;
import com.example.calculatorvault.ui.myVault.fragments.VaultFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: the bottom navigation opens Vault, Contacts, Notes and Settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class VaultTabsTest {

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    private static Fragment shown(MainVaultActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertTrue(fragment.isResumed());
        assertTrue(fragment.getView().isShown());
        return fragment;
    }

    private static int selectedTab(MainVaultActivity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.main_bottom_nav)).getSelectedItemId();
    }

    private static Fragment tap(MainVaultActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        idle();
        assertEquals(tab, selectedTab(activity));
        return shown(activity);
    }

    @Test
    public void eachTabOfTheBottomNavigationOpensItsScreenAndBackReturnsToTheVault() {
        MainVaultActivity activity = start();
        assertTrue(shown(activity) instanceof VaultFragment);

        assertTrue(tap(activity, R.id.core_nav_contacts) instanceof ContactsFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.ll_add_contact).isShown());
        assertTrue(tap(activity, R.id.core_nav_notes) instanceof NotesFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.fl_add_note).isShown());
        assertTrue(tap(activity, R.id.core_nav_settings) instanceof SettingsFragment);
        assertTrue(tap(activity, R.id.core_nav_vault) instanceof VaultFragment);
        assertTrue(activity.findViewById(R.id.rv_folders).isShown());

        tap(activity, R.id.core_nav_notes);
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof VaultFragment);
        assertEquals(R.id.core_nav_vault, selectedTab(activity));
    }

    @Test
    public void theSettingsIconOnTheVaultOpensTheSettingsTabWithItsTabSelected() {
        MainVaultActivity activity = start();

        activity.findViewById(R.id.settings).performClick();
        idle();

        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals(R.id.core_nav_settings, selectedTab(activity));
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof VaultFragment);
        assertEquals(R.id.core_nav_vault, selectedTab(activity));
    }
}
