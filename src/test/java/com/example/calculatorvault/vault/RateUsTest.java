package com.example.calculatorvault.vault;

import static com.example.calculatorvault.vault.Vault.idle;
import static com.example.calculatorvault.vault.Vault.next;
import static com.example.calculatorvault.vault.Vault.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.example.calculatorvault.R;
import com.example.calculatorvault.managers.PreferenceManager;
import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.fragments.RatingBottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the rate-us prompt on every fifth return to the vault while the app is not rated. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Vault.PHONE)
public class RateUsTest {

    private ActivityController<MainVaultActivity> vault;

    @Before
    public void setUp() throws Exception {
        Vault.reset();
        vault = Vault.startController();
        started(vault.get()); // PremiumActivity of an unpaid user
    }

    private RatingBottomSheetFragment sheet() {
        for (Fragment fragment : vault.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RatingBottomSheetFragment && fragment.isAdded()) {
                return (RatingBottomSheetFragment) fragment;
            }
        }
        return null;
    }

    /** Leaves the vault and comes back until the prompt shows; the number of returns it took. */
    private int returnsUntilThePrompt() {
        for (int i = 1; i <= 10; i++) {
            vault.pause().resume();
            idle();
            if (sheet() != null) {
                return i;
            }
        }
        return -1;
    }

    /** A tap on the given star, as the user's finger gives it. */
    private void tapStar(int star) {
        RatingBar bar = sheet().getView().findViewById(R.id.rating_bar);
        float x = bar.getPaddingLeft()
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.5f) / 5;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static boolean rated() {
        return MyApplication.mInstance.preferenceManager.getBoolean(PreferenceManager.Key.rateUsKey, false);
    }

    @Test
    public void theFifthVisitAsksForARatingAndFiveStarsOpenTheStorePageOnce() {
        // The first visit was the vault's start.
        assertNull(sheet());
        assertEquals(4, returnsUntilThePrompt());

        tapStar(5);

        Intent store = next(vault.get());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + vault.get().getPackageName(), store.getDataString());
        assertTrue(rated());
        assertNull(sheet());
        assertEquals(-1, returnsUntilThePrompt());
    }

    @Test
    public void aLowRatingOnlyThanksAndClosesAndThePromptComesBackFiveVisitsLater() {
        assertEquals(4, returnsUntilThePrompt());

        tapStar(2);

        assertNull(next(vault.get()));
        assertEquals(vault.get().getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast());
        assertFalse(rated());
        assertNull(sheet());
        assertEquals(5, returnsUntilThePrompt());
        assertNotNull(sheet());
    }
}
