package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.app;
import static com.example.calculatorvault.vault.Vault.next;
import static com.example.calculatorvault.vault.Vault.start;
import static com.example.calculatorvault.vault.Vault.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.LockModesActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Job 7: the remove-ads purchase, the 50 %-off card and the premium-only change-icon button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class OffersTest {

    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @Before
    public void setUp() throws Exception {
        Vault.reset();
    }

    private static SharedPreferences installation() {
        return app().getSharedPreferences("InstallationTime", Context.MODE_PRIVATE);
    }

    /** The vault opened when the app was installed this long before the app's start. */
    private static MainVaultActivity startInstalledAgo(long millis) {
        installation().edit()
                .putLong("InstallationTime", MyApplication.mInstance.currentTime - millis).commit();
        MainVaultActivity activity = start();
        next(activity);
        return activity;
    }

    private static String timer(MainVaultActivity activity) {
        return ((TextView) activity.findViewById(R.id.timer_text)).getText().toString();
    }

    private static boolean premium(String key) {
        return MyApplication.mInstance.preferenceManager.getBoolean(key, false);
    }

    @Test
    public void theCardCountsDownFromTheInstallationAndOpensTheFiftyPercentOffer() {
        MainVaultActivity activity = startInstalledAgo(40 * HOUR);
        assertTrue(activity.findViewById(R.id.offerCard).isShown());
        assertTrue(timer(activity).startsWith("01:59:"));

        activity.findViewById(R.id.mainLay).performClick();
        Intent offer = next(activity);
        assertEquals(PremiumActivity.class.getName(), target(offer));
        assertTrue(MyApplication.fromCard50Percent);

        ActivityController<PremiumActivity> premium = Robolectric.buildActivity(PremiumActivity.class, offer).setup();
        TextView button = premium.get().findViewById(R.id.premium_btn);
        assertEquals("Claim Now", button.getText().toString());
        assertEquals("Get 50% off in just 1.49$/week",
                ((TextView) premium.get().findViewById(R.id.cont)).getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(premium(PreferenceManager.Key.IS_APP_PREMIUM));
        premium.pause().stop().destroy();
        assertFalse(MyApplication.fromCard50Percent);
    }

    @Test
    public void theFirstRunStoresTheInstallationTimeAndTheCardHidesWhenTheFortyTwoHoursAreOver() {
        MainVaultActivity first = start();
        assertTrue(installation().getLong("InstallationTime", 0) > 0);
        assertTrue(timer(first).startsWith("41:59:"));

        // Five seconds left: the countdown ends and hides the card.
        MainVaultActivity ending = startInstalledAgo(42 * HOUR - 5000);
        assertTrue(ending.findViewById(R.id.offerCard).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, ending.findViewById(R.id.offerCard).getVisibility());

        MainVaultActivity over = startInstalledAgo(43 * HOUR);
        assertEquals(View.GONE, over.findViewById(R.id.offerCard).getVisibility());
    }

    @Test
    public void removeAdsGoesToBillingWhichAnswersUnpaidAndChangeIconAsksForPremium() {
        MainVaultActivity activity = start();
        next(activity);

        activity.findViewById(R.id.remove_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(premium(PreferenceManager.Key.IS_ADS_REMOVED));
        assertFalse(premium(PreferenceManager.Key.IS_APP_PREMIUM));

        activity.findViewById(R.id.changeIcon).performClick();
        assertEquals(PremiumActivity.class.getName(), target(next(activity)));
    }

    @Test
    public void aPremiumUserGetsNoCardAndChangesTheIcon() throws Exception {
        Vault.ownPremium();
        MainVaultActivity activity = startInstalledAgo(HOUR);

        assertEquals(View.GONE, activity.findViewById(R.id.offerCard).getVisibility());
        activity.findViewById(R.id.changeIcon).performClick();
        assertEquals(LockModesActivity.class.getName(), target(next(activity)));
    }
}
