/*
 * Opens the drawer and taps its footer to reach AboutActivity, then taps reset and checks the next
 * started activity: MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
 * main screen are closed.
 */
package com.tickaroo.common.amateure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drawer's footer opens the about page; its reset relaunches the app at its main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class AboutTest {

    @Test
    public void opensTheAboutPageAndResetsTheApp() throws Exception {
        Activity main = AppDriver.launch();
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.tap(main, "Über die App");
        Activity about = AppDriver.follow(main);
        assertEquals(AboutActivity.class, about.getClass());
        // The push settings text marks the about page as filled before reset is tapped.
        AppDriver.waitForText(about, "Push-Benachrichtigungen");

        AppDriver.tap(about, "App zurücksetzen");
        // A one-element array hands the intent out of the lambda; getNextStartedActivity returns
        // each started intent once.
        Intent[] relaunch = new Intent[1];
        AppDriver.waitUntil("the relaunch",
                () -> (relaunch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), relaunch[0].getComponent().getClassName());
        // Tests the flag bit alone, whatever other flags are set.
        assertTrue((relaunch[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
