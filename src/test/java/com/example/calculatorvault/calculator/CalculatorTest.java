/*
 * Robolectric tests of the calculator disguise. They check the arithmetic of both calculator
 * screens, that the saved code followed by "=" opens MainVaultActivity, and that a long press on
 * the title opens the dial pad, where the code also works. Other tests check that returning to the
 * vault or restoring it in a new process brings up CalculatorLockActivity, and that leaving on
 * purpose skips the lock once. Closing another app screen or recreating the vault must not lock.
 * The statically imported Screens helpers press keys, read texts and take started intents one at a
 * time.
 */
package com.example.calculatorvault.calculator;

import static com.example.calculatorvault.calculator.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.calculatorActivities.CalculatorActivity;
import com.example.calculatorvault.ui.calculatorActivities.CalculatorLockActivity;
import com.example.calculatorvault.ui.myVault.activities.DialPadActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5-8: the calculator disguise, unlocking with the code, the re-lock screen, the dial pad. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Started intents are matched to the lock screen by class name.
     */
    private static final String LOCK = CalculatorLockActivity.class.getName();

    @After
    public void backToTheVaultTab() {
        // navItemIndex lives in a companion object and outlives each test's activities. Resetting
        // it to 0 makes every test open the vault on its first tab.
        MainVaultActivity.Companion.setNavItemIndex(0);
    }

    /** Home, then back to the app. */
    private static void leaveAndComeBack(ActivityController<MainVaultActivity> vault) {
        // Pause and stop, then restart and resume, play pressing Home and coming back. The idle
        // then runs whatever the return posted before the caller reads started intents.
        vault.pause().stop();
        vault.restart().resume();
        idle();
    }

    /** Whether the lock screen is among the screens started so far. */
    private static boolean lockStarted() {
        boolean locked = false;
        // Every started intent is taken, not just the first lock found, so the queue is empty
        // afterwards and later checks see only new intents.
        for (Intent next = started(); next != null; next = started()) {
            locked |= LOCK.equals(next.getComponent().getClassName());
        }
        return locked;
    }

    private static String result(Activity calculator, String keys) {
        // The leading "C" clears the previous case, so no digits or pending operator carry over.
        press(calculator, "C" + keys);
        return text(calculator, R.id.et_result2);
    }

    private static void dial(Activity dialPad, int... keys) {
        for (int key : keys) {
            click(dialPad, key);
        }
    }

    @Test
    public void calculatorAndLockScreenGiveRightResults() {
        // Both screens must give the same results for the same keys.
        for (Activity calculator : new Activity[] {Robolectric.buildActivity(CalculatorActivity.class).setup().get(),
                Robolectric.buildActivity(CalculatorLockActivity.class).setup().get()}) {
            assertEquals("42", result(calculator, "12+30="));
            assertEquals("3.5", result(calculator, "7/2="));
            assertEquals("0.3", result(calculator, "0.1+0.2="));
            assertEquals("3.3", result(calculator, "1.1+2.2="));
            assertEquals("4.5", result(calculator, "9-4.5="));
            assertEquals("42", result(calculator, "6x7="));
            // "%" is a remainder: 7 % 4 leaves 3.
            assertEquals("3", result(calculator, "7%4="));
            // "<" deletes the last digit: "125" becomes "12", and 12 + 5 = 17.
            assertEquals("17", result(calculator, "125<+5="));
            // The second "." is ignored, so "2..5" reads as 2.5.
            assertEquals("2.5", result(calculator, "2..5+0="));
            assertEquals("3", result(calculator, "5xC3=")); // clear drops the pending operator too
            assertEquals("0", result(calculator, "1+2-3=")); // the pending operator is applied first
            assertEquals("53", result(calculator, "5+<3=")); // back takes the operator away
        }
    }

    @Test
    public void savedCodeThenEqualsOpensTheVaultAndAWrongCodeDoesNot() {
        session().savePassword("2580");
        Activity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // A wrong code is only a number: it shows as its own result and opens nothing.
        assertEquals("2581", result(calculator, "2581="));
        assertNull(startedName());
        press(calculator, "C2580=");
        assertEquals(MainVaultActivity.class.getName(), startedName());
        // The calculator finishes, so going back from the vault does not return to it.
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void longPressOnTheTitleOpensTheDialPadWhereTheCodeOpensTheVault() {
        session().savePassword("1470");
        Activity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        calculator.findViewById(R.id.tv_calculator).performLongClick();
        Intent dialPadIntent = started();
        assertEquals(DialPadActivity.class.getName(), dialPadIntent.getComponent().getClassName());

        Activity dialPad = Robolectric.buildActivity(DialPadActivity.class, dialPadIntent).setup().get();
        // Trace: 1, 4, 7 and "#" give "147#"; backspace removes "#"; 0 gives "1470".
        dial(dialPad, R.id.btn_1, R.id.btn_4, R.id.btn_7, R.id.btn_hash, R.id.btn_backspace, R.id.btn_0);
        assertEquals("1470", text(dialPad, R.id.tv_number));
        click(dialPad, R.id.btn_call);
        assertEquals(MainVaultActivity.class.getName(), startedName());
        assertTrue(dialPad.isFinishing());
    }

    @Test
    public void comingBackToTheVaultShowsTheLockWhichOpensOnlyWithTheCode() throws Exception {
        session().savePassword("1234");
        ActivityController<MainVaultActivity> vault = openVault();
        // Intents started while the vault opened, such as the premium screen, are discarded so the
        // next intent comes from the return.
        drainStarted();
        leaveAndComeBack(vault);
        Intent lockIntent = started();
        assertEquals(LOCK, lockIntent.getComponent().getClassName());

        Activity lock = Robolectric.buildActivity(CalculatorLockActivity.class, lockIntent).setup().get();
        // Back does not close the lock, so it cannot be dismissed without the code.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        press(lock, "1235=");
        assertNull(startedName());
        // "C" clears the wrong "1235" before the right code is entered.
        press(lock, "C1234=");
        assertEquals(MainVaultActivity.class.getName(), startedName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aVaultScreenRestoredInANewProcessAsksForTheCode() throws Exception {
        // A saved-state Bundle plays a restore after the process was killed; the vault must lock
        // even with no pause or return.
        openVault(new Bundle());
        assertTrue(lockStarted());
    }

    @Test
    public void leavingOnPurposeComesBackWithoutTheLockOnlyOnce() throws Exception {
        ActivityController<MainVaultActivity> vault = openVault();
        drainStarted();
        click(vault.get(), R.id.settings);
        // The privacy-policy row records the is-using-app flag before it opens the browser.
        click(vault.get(), R.id.ll_privacy_policy_link); // opens the browser
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        leaveAndComeBack(vault);
        // The first return skips the lock and resets the flag to false, so the next plain return
        // locks again.
        assertNull(startedName());
        assertFalse(session().getIsUsingApp());
        leaveAndComeBack(vault);
        assertEquals(LOCK, startedName());
    }

    @Test
    public void closingAnotherScreenOfTheAppOrTurningTheScreenDoesNotLock() throws Exception {
        ActivityController<MainVaultActivity> vault = openVault();
        Intent premiumIntent = started(); // an unpaid user gets the premium screen over the vault
        ActivityController<PremiumActivity> premium = Robolectric.buildActivity(PremiumActivity.class, premiumIntent);
        // This order matches Android's real sequence: the vault pauses, premium comes up, and the
        // vault stops.
        vault.pause();
        premium.setup();
        vault.stop();
        click(premium.get(), R.id.btn_cross);
        assertTrue(premium.get().isFinishing());
        // Closing runs the reverse order: premium pauses, the vault restarts and resumes, then
        // premium stops and is destroyed. recreate then plays a screen rotation.
        premium.pause();
        vault.restart().resume();
        premium.stop().destroy();
        vault.recreate();
        idle();
        // lockStarted takes every intent started since the premium screen, and none may be the
        // lock.
        assertFalse(lockStarted());
    }
}
