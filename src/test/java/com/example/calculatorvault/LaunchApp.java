/*
 * Runs the app as it starts by itself and prints where it settles. Beginning with the launcher
 * intent, each hop builds the activity of the last started intent, lets its looper run ten
 * seconds, and takes the first intent it started. The loop stops when nothing was started or after
 * five hops. The last activity's name is printed, then every visible non-empty text in its view
 * tree, depth first.
 */
package com.example.calculatorvault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Not a test: the README's start command. Starts the app from the launcher activity that the
 * manifest declares, through the real MyApplication, follows the screens it opens by itself,
 * and prints the screen it reached and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The five-hop cap ends a pair of screens that keep starting each other. A null intent
        // means the current screen started nothing and is where the app rests.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            // An intent with no component throws NullPointerException here, and a class that is
            // not an Activity throws ClassCastException.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create, resume and becoming
            // visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started " + type.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Only the oldest started intent is followed; any others that screen started are
            // ignored.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // With no launcher intent the loop never runs, activity stays null and this throws
        // NullPointerException.
        System.out.println("Screen reached: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so the texts of its children are
        // never printed, whatever their own visibility.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
