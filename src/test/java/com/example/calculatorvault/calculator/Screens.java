/*
 * Static helpers the calculator-package tests import. They build a SessionManager over the
 * Robolectric application, press calculator keys by resource name, click and read views, run the
 * main looper, and pop the intents of started activities. They also open MainVaultActivity after
 * emptying the database and allowing all-files access. click always idles after the click, so work
 * the handler posted has run before the caller asserts. started and startedName consume the intent
 * they return.
 */
package com.example.calculatorvault.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import com.example.calculatorvault.ui.myVault.activities.MainVaultActivity;
import com.example.calculatorvault.ui.myVault.db.AppDatabase;
import com.example.calculatorvault.utils.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Steps the tests of this package share: keys, clicks, texts, started screens, the vault. */
final class Screens {

    private Screens() {
    }

    static SessionManager session() {
        // A new manager on each call. The tests rely on every instance seeing the same stored
        // state as the activities.
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Presses calculator keys: digits and . + - x / % = C (clear) < (back). */
    static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // A key outside "+-x/%=C<." names btn_ plus the key, so '7' gives btn_7. Otherwise its
            // index picks from the parallel array, so '=' at index 5 gives rl_btn_equals and '.'
            // at index 8 gives btn_dot.
            String name = "+-x/%=C<.".indexOf(key) < 0 ? "btn_" + key : new String[] {"rl_btn_plus", "rl_btn_minus",
                    "rl_btn_multiply", "rl_btn_divide", "rl_btn_mod", "rl_btn_equals", "rl_btn_clear", "rl_btn_back",
                    "btn_dot"}["+-x/%=C<.".indexOf(key)];
            // The id is looked up by name at run time, so these helpers need no R constant for
            // each key.
            click(activity, activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs only the tasks that are due now. Delayed work needs idleFor on the shadow looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, or null. */
    static Intent started() {
        // Removes the intent it returns from the application's queue of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedName() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Drops the screens started so far. */
    static void drainStarted() {
        // Pops until the queue gives null.
        while (started() != null) {
        }
    }

    static ActivityController<MainVaultActivity> openVault() throws InterruptedException {
        return openVault(null);
    }

    /** The vault as the unlock (or, with a saved state, a new process) opens it, with all-files access. */
    static ActivityController<MainVaultActivity> openVault(Bundle savedState) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Room refuses clearAllTables on the main thread, so it runs on a worker that is joined
        // before the vault starts on empty tables.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
        ShadowEnvironment.addExternalDir("storage");
        // The manage-external-storage app op is set to allowed for this package, so a check of
        // that op passes.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityController<MainVaultActivity> vault = Robolectric.buildActivity(MainVaultActivity.class);
        if (savedState == null) {
            vault.setup();
        } else {
            vault.setup(savedState);
        }
        // Lets the work the vault posted during setup run before the caller asserts.
        idle();
        return vault;
    }
}
