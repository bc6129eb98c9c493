/*
 * Checks that lock modes are open only to premium users and that choosing one changes the app's
 * launcher entry, and checks the premium screen's two offers. Premium is read from MyApplication's
 * preference manager and is reached by injecting a purchase through BillingClient's test hooks.
 * Picking an icon enables one numbered launcher alias, stores the icon index, and leads to a
 * scheduled relaunch plus an exit that the test intercepts. cleanUp clears injected purchases, the
 * vault tab and the 50% card flag, so no test leaks into the next.
 */
package com.example.calculatorvault.calculator;

import static com.example.calculatorvault.calculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.calculatorActivities.SplashActivity;
import com.example.calculatorvault.ui.myVault.activities.LockModesActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Jobs 11 and 12: lock modes (launcher icon aliases, premium only) and the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class LockModesAndPremiumTest {

    /**
     * The aliases are this prefix followed by a number from 1 to 8.
     */
    private static final String ALIAS = "com.example.calculatorvault.SplashActivityAlias";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        BillingClient.clearPurchasesForTest();
        MainVaultActivity.Companion.setNavItemIndex(0);
        // This flag selects the 50% offer on the premium screen, so it is cleared to keep the next
        // test from seeing that offer.
        MyApplication.fromCard50Percent = false;
    }

    private static boolean isPremium() {
        // Defaults to false when the key was never written.
        return MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.IS_APP_PREMIUM, false);
    }

    private static int shownIcon(Activity modes) {
        // Gives the drawable resource the icon view was inflated from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) modes.findViewById(R.id.iconImageView)).getDrawable()).getCreatedFromResId();
    }

    private static void tapIcon(Activity modes, int grid, int position) {
        ((RecyclerView) modes.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Checks that SplashActivity and every alias except the chosen one are disabled, that the
     * launcher now resolves to that alias, and that the stored icon string and the toast match.
     */
    private void assertOnlyAliasEnabled(int alias, String storedIcon) {
        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, SplashActivity.class)));
        for (int i = 1; i <= 8; i++) {
            assertEquals(i == alias ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new ComponentName(app, ALIAS + i)));
        }
        // The package manager resolves the launch intent through enabled components only, so this
        // shows that the chosen alias alone serves as the launcher entry.
        assertEquals(ALIAS + alias, pm.getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // APP_ICON lives in the default shared preferences, not in the app's own
        // PreferenceManager. The stored value is the alias number minus one, so alias 3 stores "2"
        // and alias 8 stores "7".
        assertEquals(storedIcon, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString("APP_ICON", null));
        assertEquals("Calculator Mode Activated!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidUserGetsThePremiumScreenInsteadOfLockModes() throws Exception {
        Activity vault = openVault().get();
        drainStarted();
        click(vault, R.id.changeIcon);
        assertEquals(PremiumActivity.class.getName(), startedName());
    }

    /** Picking an icon schedules the app's restart (System.exit) 3 s later; only create() until then. */
    @Test
    public void paidUserSwitchesTheLauncherIconAndTheAppStartsAgainFromIt() throws Exception {
        // The injected purchase is a purchased and acknowledged subscription. Idling lets the work
        // that follows it run, after which IS_APP_PREMIUM reads true.
        BillingClient.injectPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productId\":\"pro_version\",\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":true}", ""));
        idle();
        assertTrue(isPremium());
        Activity vault = openVault().get();
        drainStarted();
        click(vault, R.id.changeIcon);
        Intent modesIntent = started();
        assertEquals(LockModesActivity.class.getName(), modesIntent.getComponent().getClassName());

        Activity modes = Robolectric.buildActivity(LockModesActivity.class, modesIntent).setup().get();
        // With no stored choice, the lock-mode screen shows the main app icon.
        assertEquals(R.drawable.main_app_icon, shownIcon(modes));
        // Position 2 of the first grid enables alias 3 and stores "2".
        tapIcon(modes, R.id.recyclerView, 2);
        assertOnlyAliasEnabled(3, "2");
        // A freshly created screen reads the stored choice back and shows the third icon.
        assertEquals(R.drawable.app_icon3, shownIcon(Robolectric.buildActivity(LockModesActivity.class).create().get()));
        // Position 1 of the pro grid enables alias 8 and stores "7". The phone-style icon does not
        // switch native mode on.
        tapIcon(modes, R.id.recyclerViewPro, 1);
        assertOnlyAliasEnabled(8, "7");
        assertFalse(session().getAppNativeMode());
        assertEquals(R.drawable.app_icon_phone, shownIcon(Robolectric.buildActivity(LockModesActivity.class).create().get()));

        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed so the test keeps running, and only exit is refused. The
        // restart's System.exit then becomes a SecurityException caught here instead of ending the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Three seconds of looper time reach the restart. Getting past this call means no exit
            // was attempted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            fail("the app did not restart");
        } catch (SecurityException expected) {
            // The lock-mode screen has already been asked to finish when the exit comes.
            assertTrue(modes.isFinishing());
        } finally {
            // Restored in finally, so the exit-blocking manager does not outlive this test even
            // when an assertion fails.
            System.setSecurityManager(before);
        }
        // The relaunch is the pending intent on the next scheduled alarm. Its saved intent
        // resolves to alias 8, the entry just enabled.
        Intent relaunch = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation)
                .getSavedIntent();
        assertEquals(ALIAS + 8, app.getPackageManager().resolveActivity(relaunch, 0).activityInfo.name);
    }

    @Test
    public void premiumScreenShowsBothOffersAndTheStandInLeavesTheUserUnpaid() throws Exception {
        Activity vault = openVault().get();
        Intent premiumIntent = started(); // opened over the vault for an unpaid user
        assertEquals(PremiumActivity.class.getName(), premiumIntent.getComponent().getClassName());
        Activity premium = Robolectric.buildActivity(PremiumActivity.class, premiumIntent).setup().get();
        // Without the 50% flag the screen shows the regular weekly offer.
        assertEquals("Start Now", text(premium, R.id.premium_btn));
        assertEquals("Get Premium in 2.99$/weeks", text(premium, R.id.cont));
        // The close button stays hidden at first and appears within 3.5 s of looper time.
        assertNotEquals(View.VISIBLE, premium.findViewById(R.id.btn_cross).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.btn_cross).getVisibility());
        click(premium, R.id.premium_btn);
        // The purchase button only shows this toast, and the user stays unpaid.
        assertEquals("This purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        click(premium, R.id.btn_cross);
        assertTrue(premium.isFinishing());

        // Drops what the vault and the premium screen started, so started() below gives the offer
        // card's screen.
        drainStarted();
        click(vault, R.id.mainLay); // the vault's 50 % off card
        Activity offer = Robolectric.buildActivity(PremiumActivity.class, started()).setup().get();
        // Opened from the card, the same activity shows the half-price texts.
        assertEquals("Claim Now", text(offer, R.id.premium_btn));
        assertEquals("Get 50% off in just 1.49$/week", text(offer, R.id.cont));
        // The text equals the earlier toast, so reset makes sure this click shows its own toast.
        ShadowToast.reset();
        click(offer, R.id.premium_btn);
        assertEquals("This purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(isPremium());
    }
}
