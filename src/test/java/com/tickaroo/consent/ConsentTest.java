/*
 * Tests the consent window's effect by opening the team page's web link three times: before any
 * choice, after accepting and after refusing. Each time it reads the extra headers, and after each
 * choice it also reads the tracker's opt-out flag from shared preferences. The steps build on one
 * another on the same main activity. Each web activity is finished, so the next tap starts from
 * the main screen again.
 */
package com.tickaroo.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's privacy settings open the consent window; the choice made there decides whether the web
 * views send "DNT: 1" and whether the tracker is opted out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class ConsentTest {

    @Test
    public void givingAndRefusingConsentChangesWhatTheWebViewSends() throws Exception {
        MainActivity main = (MainActivity) AppDriver.launch();
        // no choice made yet: no consent
        assertEquals("1", headersOfAWebView(main).get("DNT"));

        // Accepting drops the DNT header entirely and leaves the opt-out flag false.
        choose(main, DialogInterface.BUTTON_POSITIVE);
        assertNull(headersOfAWebView(main).get("DNT"));
        assertFalse(trackerOptedOut());

        // Refusing after accepting brings the header back and sets the opt-out flag, so the later
        // choice replaces the earlier one.
        choose(main, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", headersOfAWebView(main).get("DNT"));
        assertTrue(trackerOptedOut());
    }

    /** Opens the consent window by tapping the drawer's privacy settings and presses one of its buttons. */
    private static void choose(MainActivity main, int button) {
        // After the reset, getLatestAlertDialog returns null until this call's window opens, so
        // the wait below cannot pick up the previous call's dialog.
        ShadowAlertDialog.reset();
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.tap(main, "Datenschutz-Einstellungen");
        AppDriver.waitUntil("the consent window", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog window = ShadowAlertDialog.getLatestAlertDialog();
        window.getButton(button).performClick();
        // Lets the app run for 200 in AppDriver's units so the choice is applied before the next
        // web view is opened.
        AppDriver.runFor(200);
    }

    /** The extra headers the web view sends with the page that the team page's link opens. */
    private static Map<String, String> headersOfAWebView(MainActivity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.contentView), "Liveticker im Web");
        Activity web = AppDriver.follow(main);
        WebView view = web.findViewById(R.id.webView);
        AppDriver.waitUntil("the page", () -> shadowOf(view).getLastLoadedUrl() != null);
        Map<String, String> headers = shadowOf(view).getLastAdditionalHttpHeaders();
        // Finishing the web activity returns to the main screen, so the next call can tap the link
        // again.
        web.finish();
        // When the shadow has no extra headers it yields null. The empty map lets callers use get
        // without a null check, which then gives null for DNT.
        return headers == null ? Map.of() : headers;
    }

    /**
     * True only when the tracker's preferences hold the opt-out key set to true; with no stored
     * value it falls back to false.
     */
    private static boolean trackerOptedOut() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(TikConsentManager.PREFS_NAME_AT, Context.MODE_PRIVATE)
                .getBoolean(TikConsentManager.PREFS_KEY_AT, false);
    }
}
