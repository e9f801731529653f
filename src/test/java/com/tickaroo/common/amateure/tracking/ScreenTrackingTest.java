/*
 * Launches the app and waits until the log tag ATInternet has a screen view line for the team page
 * "Aktuelles" that also carries "[Android]". The tracker's sends are seen through ShadowLog, which
 * records android.util.Log output.
 */
package com.tickaroo.common.amateure.tracking;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A page shown is sent as a screen view, with its custom variables, to the tracker. In a
 * sandbox of its own (the package named below is instrumented anyway): TrackInfoAtInternet reads
 * the app id once when it loads, and an earlier test's app may have loaded it before it had one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp",
        instrumentedPackages = "com.tickaroo.common.amateure.tracking")
public class ScreenTrackingTest {

    @Test
    public void theTeamPageIsSentAsAScreenView() throws Exception {
        AppDriver.launch();
        // The logs are read again each time the condition runs, so lines written after launch
        // count.
        AppDriver.waitUntil("the team page's screen view", () -> ShadowLog.getLogsForTag("ATInternet").stream()
                .anyMatch(log -> log.msg.startsWith("screen view Aktuelles") && log.msg.contains("[Android]")));
    }
}
