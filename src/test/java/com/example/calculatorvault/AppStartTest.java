/*
 * Robolectric tests of app start-up. The first checks that the application object built from the
 * manifest sets itself as MyApplication.mInstance and has its managers set before any activity
 * exists. The second follows the launcher intent to SplashActivity, runs seven seconds of the main
 * looper's queued and delayed work, and expects OnBoardingScreens next, since each test begins
 * with no saved password or flags.
 */
package com.example.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.calculatorvault.myApplication.MyApplication;
import com.example.calculatorvault.ui.calculatorActivities.SplashActivity;
import com.example.calculatorvault.ui.myVault.activities.OnBoardingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationBuildsItsComponentAndGetsItsManagersInjected() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // assertSame needs mInstance to be this very application object, not an equal one.
        assertSame(app, MyApplication.mInstance);
        // No activity has been started yet, so every manager must be set during application
        // creation alone.
        assertNotNull(app.preferenceManager);
        assertNotNull(app.adsManager);
        assertNotNull(app.appLovinManager);
        assertNotNull(app.billingManagerV5);
    }

    @Test
    public void launcherStartsSplashThenOnboardingForANewUser() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest's launcher activity, so this assertion pins
        // the start screen to SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moves the paused main-looper clock forward seven seconds. If the splash waits longer
        // before starting the next screen, next stays null and next.getComponent() throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingScreens.class.getName(), next.getComponent().getClassName());
    }
}
