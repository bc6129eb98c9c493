/*
 * Robolectric tests of the bottom navigation, the Settings rows, the purchase offer card and the
 * rating prompt. The activity field is assigned by each test from start or installedAgo and is
 * what shown, tab and opens read. installedAgo also sets vault, which sheet, returnsUntilThePrompt
 * and tapStar use, so those need installedAgo first. installedAgo writes the stored installation
 * time before the vault starts, which sets how much of the offer window is left. The rating test
 * counts pause-resume returns until the rating sheet fragment appears.
 */
package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.calculatorActivities.*;
import com.example.calculatorvault.ui.myVault.activities.*;
import com.example.calculatorvault.ui.myVault.fragments.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2, 6, 7, 8: bottom navigation, Settings rows, remove-ads and the 50 %-off card, rate-us. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class VaultTabsTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * The toast expected here whenever a purchase is attempted.
     */
    private static final String UNAVAILABLE = "This purchase is not available right now.";

    private MainVaultActivity activity;
    private ActivityController<MainVaultActivity> vault;

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /** The screen in the tab area, checked to be on screen, and the selected tab. */
    private Class<?> shown(int tab) {
        // This is the fragment hosted in main_frame; with none there, the assertion below throws.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertTrue(fragment.isResumed() && fragment.getView().isShown());
        // The selected item id must equal the id that was tapped, so the tab and the fragment are
        // checked together.
        assertEquals(tab, ((BottomNavigationView) activity.findViewById(R.id.main_bottom_nav)).getSelectedItemId());
        return fragment.getClass();
    }

    private Class<?> tab(int tab) {
        // Tab ids are menu ids, and the bottom-nav item views are looked up by them here.
        activity.findViewById(tab).performClick();
        idle();
        return shown(tab);
    }

    private Intent opens(int row) {
        View view = activity.findViewById(row);
        // Asserting that the row is shown stops a hidden row from passing just because its click
        // works.
        assertTrue(view.isShown());
        view.performClick();
        // Gives the most recent intent the row started, or null if it started none.
        return next(activity);
    }

    @Test
    public void eachTabOfTheBottomNavigationOpensItsScreenAndBackReturnsToTheVault() {
        activity = start();
        // The vault tab is selected at start because reset sets the nav index to 0.
        assertEquals(VaultFragment.class, shown(R.id.nav_vault));

        assertEquals(ContactsFragment.class, tab(R.id.nav_contacts));
        assertTrue(activity.findViewById(R.id.ll_add_contact).isShown());
        assertEquals(NotesFragment.class, tab(R.id.nav_notes));
        assertTrue(activity.findViewById(R.id.fl_add_note).isShown());
        assertEquals(SettingsFragment.class, tab(R.id.nav_settings));
        assertEquals(VaultFragment.class, tab(R.id.nav_vault));
        assertTrue(activity.findViewById(R.id.rv_folders).isShown());

        tab(R.id.nav_notes);
        // Back from another tab returns to the vault tab instead of leaving the activity.
        activity.onBackPressed();
        idle();
        assertEquals(VaultFragment.class, shown(R.id.nav_vault));
    }

    @Test
    public void theSettingsIconOfTheVaultOpensSettingsWithItsTabSelected() {
        activity = start();
        activity.findViewById(R.id.settings).performClick();
        idle();
        assertEquals(SettingsFragment.class, shown(R.id.nav_settings));

        activity.onBackPressed();
        idle();
        assertEquals(VaultFragment.class, shown(R.id.nav_vault));
    }

    @Test
    public void eachSettingsRowOpensWhatItsNameSays() {
        activity = start();
        tab(R.id.nav_settings);
        // Drops the intents started so far, so each opens call sees only its own row's intent.
        started(activity);

        assertEquals(ChangePasswordActivity.class.getName(), target(opens(R.id.ll_change_password)));
        assertEquals(RecoverPasswordQuestionActivity.class.getName(), target(opens(R.id.changeSecurityQ)));
        // Without premium, both the modes row and pp_pro open PremiumActivity; the premium test
        // shows the modes row leading to LockModesActivity.
        assertEquals(PremiumActivity.class.getName(), target(opens(R.id.ll_select_modes)));
        assertEquals(PremiumActivity.class.getName(), target(opens(R.id.pp_pro)));
        // The share and support rows wrap their intent in a chooser, and the inner intent sits
        // under EXTRA_INTENT.
        Intent send = opens(R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Intent.ACTION_VIEW, opens(R.id.ll_privacy_policy_link).getAction());
        Intent mail = opens(R.id.customer_support).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // After rows that lead out of the app, the app's noOpenAd flag is set.
        assertTrue(MyApplication.mInstance.noOpenAd);
    }

    @Test
    public void aPremiumUserGetsLockModesFromSettingsAndTheChangeIconButtonAndNoOfferCard() throws Exception {
        ownPremium();
        activity = start();
        // For a premium user, starting the vault starts no other screen.
        assertTrue(started(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.offerCard).getVisibility());
        assertEquals(LockModesActivity.class.getName(), target(opens(R.id.changeIcon)));

        tab(R.id.nav_settings);
        assertEquals(LockModesActivity.class.getName(), target(opens(R.id.ll_select_modes)));
    }

    /** The vault, the app having been installed this long before its start. */
    private MainVaultActivity installedAgo(long millis) {
        // The stored time is the app's currentTime minus millis. commit writes synchronously, so
        // the activity reads the value when it is created.
        app().getSharedPreferences("InstallationTime", Context.MODE_PRIVATE).edit()
                .putLong("InstallationTime", MyApplication.mInstance.currentTime - millis).commit();
        vault = startController();
        // Drains start-up intents so later next calls see only new screens.
        started(vault.get());
        return vault.get();
    }

    private static boolean flag(String key) {
        // A missing key reads as false.
        return MyApplication.mInstance.preferenceManager.getBoolean(key, false);
    }

    private Fragment sheet() {
        // Returns the first rating sheet among the fragments, or null once none is attached.
        return vault.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RatingBottomSheetFragment).findFirst().orElse(null);
    }

    /** Leaves the vault and comes back until the prompt shows: how many returns it took. */
    private int returnsUntilThePrompt() {
        // Each pause and resume counts as one return. After ten returns with no sheet it gives up
        // and returns -1.
        for (int i = 1; i <= 10; i++) {
            vault.pause().resume();
            idle();
            if (sheet() != null) {
                return i;
            }
        }
        return -1;
    }

    /** The user's finger on the given star. */
    private void tapStar(int star) {
        RatingBar bar = sheet().getView().findViewById(R.id.rating_bar);
        // Aims at the centre of the star's fifth of the content width. For example, 500 px wide
        // with no padding and star 2 gives 500 × 1.5 / 5 = 150.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the vertical centre; RatingBar sets its rating from the
        // touch x.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void removeAdsAnswersUnpaidAndTheCardCountsDownAndOpensTheFiftyPercentOffer() {
        // Forty of the 42-hour offer window have passed, leaving about two hours.
        MainVaultActivity activity = installedAgo(40 * HOUR);
        activity.findViewById(R.id.remove_ads).performClick();
        // idle() runs only work already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(flag(PreferenceManager.Key.IS_ADS_REMOVED));
        activity.findViewById(R.id.changeIcon).performClick();
        // Without premium, the change-icon button opens PremiumActivity, not the lock modes.
        assertEquals(PremiumActivity.class.getName(), target(next(activity)));

        assertTrue(activity.findViewById(R.id.offerCard).isShown());
        // 42 − 40 leaves 2:00:00, and since some time has passed after start the countdown already
        // reads 01:59.
        assertTrue(text(activity.findViewById(R.id.offerCard), R.id.timer_text).startsWith("01:59:"));

        activity.findViewById(R.id.mainLay).performClick();
        Intent offer = next(activity);
        assertEquals(PremiumActivity.class.getName(), target(offer));
        ActivityController<PremiumActivity> premium = Robolectric.buildActivity(PremiumActivity.class, offer).setup();
        View screen = premium.get().getWindow().getDecorView();
        assertEquals("Claim Now", text(screen, R.id.premium_btn));
        // Opened from the card, the premium screen shows the 50 % offer button and text.
        assertEquals("Get 50% off in just 1.49$/week", text(screen, R.id.cont));
        screen.findViewById(R.id.premium_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(flag(PreferenceManager.Key.IS_APP_PREMIUM));
        premium.pause().stop().destroy();
        // After the offer screen is destroyed, the flag reads false.
        assertFalse(MyApplication.fromCard50Percent);
    }

    @Test
    public void theFirstRunStoresTheInstallationTimeAndTheCardHidesAfterFortyTwoHours() {
        MainVaultActivity first = start();
        // A first start with no stored time writes a positive installation time.
        assertTrue(app().getSharedPreferences("InstallationTime", Context.MODE_PRIVATE).getLong("InstallationTime", 0) > 0);
        // A fresh install has the full 42 hours less the time already elapsed, so the countdown
        // reads 41:59.
        assertTrue(text(first.findViewById(R.id.offerCard), R.id.timer_text).startsWith("41:59:"));

        // Five seconds before the window ends the card is shown, and six seconds later it has
        // hidden.
        MainVaultActivity ending = installedAgo(42 * HOUR - 5000);
        assertTrue(ending.findViewById(R.id.offerCard).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, ending.findViewById(R.id.offerCard).getVisibility());

        // Started past the 42-hour window, the card is hidden from the outset.
        assertEquals(View.GONE, installedAgo(43 * HOUR).findViewById(R.id.offerCard).getVisibility());
    }

    @Test
    public void everyFifthVisitAsksForARatingUntilTheUserGivesFourStarsOrMore() {
        installedAgo(HOUR);
        assertNull(sheet());
        // Four returns after the first start make the fifth visit.
        assertEquals(4, returnsUntilThePrompt());

        tapStar(2);
        // Two stars start no screen, show the thanks toast, leave rateUsKey unset and close the
        // sheet.
        assertNull(next(vault.get()));
        assertEquals(vault.get().getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast());
        assertFalse(flag(PreferenceManager.Key.rateUsKey));
        assertNull(sheet());

        // After a low rating, the prompt comes back after five more returns.
        assertEquals(5, returnsUntilThePrompt());
        tapStar(5);
        // Five stars open the app's store page through an ACTION_VIEW intent and set rateUsKey.
        // After that, no prompt appears within ten returns.
        Intent store = next(vault.get());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + vault.get().getPackageName(), store.getDataString());
        assertTrue(flag(PreferenceManager.Key.rateUsKey));
        assertNull(sheet());
        assertEquals(-1, returnsUntilThePrompt());
    }
}
