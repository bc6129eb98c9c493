package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.idle;
import static com.example.calculatorvault.vault.Vault.next;
import static com.example.calculatorvault.vault.Vault.started;
import static com.example.calculatorvault.vault.Vault.start;
import static com.example.calculatorvault.vault.Vault.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.calculatorActivities.ChangePasswordActivity;
import com.example.calculatorvault.ui.calculatorActivities.SecurityQuestionActivity;
import com.example.calculatorvault.ui.myVault.activities.LockModesActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 6: each row of the Settings tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class SettingsTabTest {

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    /** The vault with the Settings tab open; what the vault itself started is skipped. */
    private static MainVaultActivity openSettings() {
        MainVaultActivity activity = start();
        activity.findViewById(R.id.core_nav_settings).performClick();
        idle();
        started(activity); // PremiumActivity of an unpaid user
        return activity;
    }

    private static Intent tap(MainVaultActivity activity, int row) {
        View view = activity.findViewById(row);
        assertTrue(view.isShown());
        view.performClick();
        return next(activity);
    }

    @Test
    public void eachSettingsRowOpensWhatItsNameSays() {
        MainVaultActivity activity = openSettings();
        String pkg = activity.getPackageName();

        assertEquals(ChangePasswordActivity.class.getName(), target(tap(activity, R.id.ll_change_password)));
        assertEquals(SecurityQuestionActivity.class.getName(), target(tap(activity, R.id.changeSecurityQ)));
        assertEquals(PremiumActivity.class.getName(), target(tap(activity, R.id.ll_select_modes)));
        assertEquals(PremiumActivity.class.getName(), target(tap(activity, R.id.pp_pro)));

        Intent share = tap(activity, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg,
                send.getStringExtra(Intent.EXTRA_TEXT));

        Intent policy = tap(activity, R.id.ll_privacy_policy_link);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().startsWith("https://"));

        Intent support = tap(activity, R.id.customer_support);
        Intent mail = support.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        assertTrue(MyApplication.mInstance.noOpenAd);
    }

    @Test
    public void lockModesAreForPremiumOnly() throws Exception {
        Vault.ownPremium();
        MainVaultActivity activity = openSettings();

        assertTrue(MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM, false));
        assertEquals(LockModesActivity.class.getName(), target(tap(activity, R.id.ll_select_modes)));
    }
}
