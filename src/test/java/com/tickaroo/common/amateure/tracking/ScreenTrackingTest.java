package com.tickaroo.common.amateure.tracking;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** J17: a page shown is sent as a screen view, with its custom variables, to the tracker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class ScreenTrackingTest {

    @Test
    public void theTeamPageIsSentAsAScreenView() throws Exception {
        AppDriver.launch();
        AppDriver.waitUntil("the team page's screen view", () -> ShadowLog.getLogsForTag("ATInternet").stream()
                .anyMatch(log -> log.msg.startsWith("screen view Aktuelles") && log.msg.contains("[Android]")));
    }
}
