/*
 * Opens the team page's web ticker link from the launched app and checks three things: the web
 * view activity, the URL it loads, and the Do-Not-Track header sent while no consent is stored. A
 * second test sends a mailto link when no app can take it and expects the page to stay open.
 */
package com.tickaroo.common.amateure.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A link on the team page opens its URL in the app's web view, with "DNT: 1" while no consent is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class WebViewTest {

    @Test
    public void aLinkOnTheTeamPageOpensItsPageInTheWebView() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.contentView), "Liveticker im Web");
        Activity web = AppDriver.follow(main);
        assertEquals(AmateureWebViewActivity.class, web.getClass());
        WebView view = web.findViewById(R.id.webView);
        // The page is loaded after the activity starts, so the test polls until the shadow has
        // recorded a load before comparing.
        AppDriver.waitUntil("the page", () -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals(StandinAmateureApplication.backend().url() + "/ticker/5f1e2d3c4b0000000000c001", shadowOf(view).getLastLoadedUrl());
        assertEquals("1", shadowOf(view).getLastAdditionalHttpHeaders().get("DNT"));
    }

    @Test
    public void aMailLinkOnThePageWithNoMailAppLeavesThePageOpen() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.contentView), "Liveticker im Web");
        Activity web = AppDriver.follow(main);
        WebView view = web.findViewById(R.id.webView);
        AppDriver.waitUntil("the page", () -> shadowOf(view).getLastLoadedUrl() != null);
        // With checkActivities(true), starting an activity that no component resolves throws,
        // which models a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The client must still report the mailto URL as handled, and the failed start must not
        // finish the web activity.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:info@tsv-beispielstadt.example"));
        assertFalse(web.isFinishing());
    }
}
