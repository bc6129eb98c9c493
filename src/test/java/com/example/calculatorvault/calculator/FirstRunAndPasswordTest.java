/*
 * Drives the first-run and password screens under Robolectric and checks where each one leads. The
 * splash routes by the saved session state, onboarding pages through to password creation, the
 * create screen takes a four-digit code twice, the security question completes the login, and the
 * change and recover screens validate their input. All the tests share one SessionManager over the
 * test application. A screen's outcome is read from the next activity the application was asked to
 * start, which the Screens helpers pop, or from the latest toast.
 */
package com.example.calculatorvault.calculator;

import static com.example.calculatorvault.calculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.example.calculatorvault.R;
import com.example.calculatorvault.ui.calculatorActivities.CalculatorActivity;
import com.example.calculatorvault.ui.calculatorActivities.ChangePasswordActivity;
import com.example.calculatorvault.ui.calculatorActivities.CreatePasswordActivity;
import com.example.calculatorvault.ui.calculatorActivities.RecoverPasswordQuestionActivity;
import com.example.calculatorvault.ui.calculatorActivities.SecurityQuestionActivity;
import com.example.calculatorvault.ui.calculatorActivities.SplashActivity;
import com.example.calculatorvault.ui.myVault.activities.DialPadActivity;
import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.activities.OnBoardingScreens;
import com.example.calculatorvault.utils.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 1-4, 9 and 10: splash, onboarding, creating, changing and recovering the password. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunAndPasswordTest {

    /**
     * Built over the Robolectric application, so what it saves changes the route the splash takes
     * on its next run, as the routing test relies on.
     */
    private final SessionManager session = session();

    @After
    public void backToTheVaultTab() {
        // The nav index lives on MainVaultActivity's companion and outlives the activity, so it is
        // reset to keep a tab choice from carrying into later tests.
        MainVaultActivity.Companion.setNavItemIndex(0);
    }

    /** Starts the splash, checks it waits its 6 s, and gives the screen it then opens. */
    private static String routeFromSplash() {
        // idle() would run only the work that is due now, so idleFor advances the clock to reach
        // the splash's delayed route.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        // Nothing has started after 5.9 s, and something has after 6.1 s, so the route fires
        // inside that window.
        assertNull(startedName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        // startedName pops the intent, so each call to this method reads only its own splash's
        // route.
        return startedName();
    }

    @Test
    public void splashWaitsThenRoutesEachSavedState() {
        // The calls share one session, so each step's saved state carries into the next run. A
        // fresh state goes to onboarding, and that visit clears the first-attempt flag.
        assertEquals(OnBoardingScreens.class.getName(), routeFromSplash());
        assertFalse(session.getFirstAttempt());
        // The first attempt is over and there is no password yet, so the splash sends the user to
        // create one.
        assertEquals(CreatePasswordActivity.class.getName(), routeFromSplash());
        session.savePassword("1234");
        // A password is saved but there is no login session, so the security question comes next.
        assertEquals(SecurityQuestionActivity.class.getName(), routeFromSplash());
        session.createLoginSession();
        assertEquals(CalculatorActivity.class.getName(), routeFromSplash());
        // Native mode switched on takes precedence over the calculator once the user is logged in.
        session.saveAppNativeMode(true);
        assertEquals(DialPadActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void onboardingPagesWithButtonsAndSwipesThenOpensCreatePassword() {
        Activity onboarding = Robolectric.buildActivity(OnBoardingScreens.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Previous on the first page stays at 0 rather than wrapping.
        click(onboarding, R.id.previous_btn);
        assertEquals(0, pager.getCurrentItem());
        click(onboarding, R.id.next_btn);
        click(onboarding, R.id.next_btn);
        assertEquals(2, pager.getCurrentItem());
        click(onboarding, R.id.previous_btn);
        assertEquals(1, pager.getCurrentItem());
        // Next on the middle pages and Previous only move the pager and start nothing.
        assertNull(startedName());
        pager.setCurrentItem(2); // as a swipe does
        click(onboarding, R.id.next_btn);
        assertEquals(CreatePasswordActivity.class.getName(), startedName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void createPasswordTypedTwiceIsSavedThenAsksTheSecurityQuestion() {
        Activity create = Robolectric.buildActivity(CreatePasswordActivity.class).setup().get();
        // The first entry ends with "=", which switches the title to the confirm step and empties
        // the display for the second entry.
        press(create, "1234=");
        assertEquals("Confirm Password", text(create, R.id.tv_calculator));
        assertEquals("", text(create, R.id.et_result));
        press(create, "1234=");
        assertEquals("1234", session.getPassword());
        assertEquals(SecurityQuestionActivity.class.getName(), startedName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void createPasswordToastsWrongLengthDotAndMismatchThenStartsAgain() {
        Activity create = Robolectric.buildActivity(CreatePasswordActivity.class).setup().get();
        // Three digits give the length toast. The display keeps "123", as the check after the dot
        // shows.
        press(create, "123=");
        assertEquals("Password should be 4 characters long!", ShadowToast.getTextOfLatestToast());
        press(create, ".");
        assertEquals("Error! Password must not contain dot(.)", ShadowToast.getTextOfLatestToast());
        assertEquals("123", text(create, R.id.et_result));
        // "45" extends the display to five digits, and "=" gives the length toast again.
        press(create, "45=");
        assertEquals("Password should be 4 characters long!", ShadowToast.getTextOfLatestToast());
        // The five back presses clear the five digits typed so far. Then "1234" is entered and
        // confirmed as "1243", so the two entries differ.
        press(create, "<<<<<1234=1243=");
        assertEquals("Password doesn't match!", ShadowToast.getTextOfLatestToast());
        // A mismatch saves nothing and returns the screen to its Create Password step.
        assertNull(session.getPassword());
        assertEquals("Create Password", text(create, R.id.tv_calculator));
        // A new first entry reaches the confirm step again, so the cycle restarts cleanly after a
        // mismatch.
        press(create, "5678=");
        assertEquals("Confirm Password", text(create, R.id.tv_calculator));
    }

    @Test
    public void securityQuestionNeedsAnAnswerThenSavesItAndOpensTheVault() {
        Activity question = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        EditText answer = question.findViewById(R.id.et_answer);
        // An answer of blanks only is treated as empty: the field shows an error, nothing starts,
        // and no login session exists yet.
        answer.setText("   ");
        click(question, R.id.btn_save);
        assertEquals(question.getString(R.string.field_required), answer.getError().toString());
        assertNull(startedName());
        assertFalse(session.checkLogin());

        Spinner spinner = question.findViewById(R.id.spinner_question);
        spinner.setSelection(2);
        // The spinner's selection listener runs through the main looper, so idle lets spinner_text
        // catch up with the new choice.
        idle();
        String chosen = spinner.getItemAtPosition(2).toString();
        assertEquals(chosen, text(question, R.id.spinner_text));
        answer.setText("Rex");
        // A valid answer stores both the question and the answer, creates the login session, and
        // opens the vault.
        click(question, R.id.btn_save);
        assertEquals(chosen, session.getSecurityQuestion());
        assertEquals("Rex", session.getSecurityAnswer());
        assertTrue(session.checkLogin());
        assertEquals(MainVaultActivity.class.getName(), startedName());
        assertTrue(question.isFinishing());
    }

    /**
     * Fills the three password fields, presses the button and returns the latest toast. The latest
     * toast persists across calls, so a call that shows no toast returns the previous text.
     */
    private static String change(Activity screen, String old, String typed, String confirm) {
        type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, typed);
        type(screen, R.id.et_confirm_password, confirm);
        click(screen, R.id.btn_change_password);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePasswordFromSettingsThenOnlyTheNewCodeUnlocks() throws Exception {
        session.savePassword("1111");
        Activity vault = openVault().get();
        // An unpaid vault opens a screen of its own on start. Dropping it lets started() below
        // return the change-password intent.
        drainStarted();
        click(vault, R.id.settings);
        click(vault, R.id.ll_change_password);
        Intent changeIntent = started();
        assertEquals(ChangePasswordActivity.class.getName(), changeIntent.getComponent().getClassName());

        // The screen is built from the intent the settings row produced, so it runs with the
        // extras the vault sent.
        Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class, changeIntent).setup().get();
        assertEquals("Password Changed Successfully!", change(screen, "1111", "2468", "2468"));
        assertEquals("2468", session.getPassword());
        assertTrue(screen.isFinishing());

        Activity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The old code no longer unlocks, and "C" clears its leftover before the new code is
        // typed.
        press(calculator, "1111=");
        assertNull(startedName());
        press(calculator, "C2468=");
        assertEquals(MainVaultActivity.class.getName(), startedName());
    }

    @Test
    public void changePasswordToastsWrongOldPasswordWrongLengthAndMismatch() {
        session.savePassword("1111");
        Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals("Current password is not Correct!", change(screen, "1112", "2468", "2468"));
        // Reset so the count below covers only the five-digit attempt.
        ShadowToast.reset();
        assertEquals("Password should be 4 digits!", change(screen, "1111", "24680", "24680"));
        assertEquals(2, ShadowToast.shownToastCount()); // at the fifth digit, and on the button
        // Too short a code fails the same length check as too long a code.
        assertEquals("Password should be 4 digits!", change(screen, "1111", "246", "246"));
        assertEquals("Password does not match!", change(screen, "1111", "2468", "2469"));
        // No failed attempt changes the stored password or closes the screen.
        assertEquals("1111", session.getPassword());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void recoverShowsTheQuestionAndRevealsThePasswordOnlyForTheRightAnswer() {
        session.savePassword("7531");
        session.saveSecurityQuestion("Your first pet's name?");
        session.saveSecurityAnswer("Rex");
        Activity screen = Robolectric.buildActivity(RecoverPasswordQuestionActivity.class).setup().get();
        EditText answer = screen.findViewById(R.id.et_answer);
        View passwordRow = screen.findViewById(R.id.ll_password);
        assertEquals("Your first pet's name?", text(screen, R.id.et_question));
        click(screen, R.id.btn_get_password);
        // Pressing with an empty answer marks the field instead of checking the answer.
        assertEquals(screen.getString(R.string.field_required), answer.getError().toString());
        // "rex" is refused against the stored "Rex", so the answer check is case-sensitive and the
        // password row stays hidden.
        answer.setText("rex");
        click(screen, R.id.btn_get_password);
        assertEquals("Incorrect Answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, passwordRow.getVisibility());

        answer.setText("Rex");
        click(screen, R.id.btn_get_password);
        assertEquals(View.VISIBLE, passwordRow.getVisibility());
        assertEquals("7531", text(screen, R.id.tv_password));
        // A right answer reveals the stored password and empties the answer field.
        assertEquals("", answer.getText().toString());
        click(screen, R.id.btn_go_to_input_password);
        // Going back to the password input finishes with RESULT_OK for the screen that opened
        // recovery.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
