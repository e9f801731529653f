/*
 * Drives the app end to end through AppDriver. It launches the app, logs a seeded admin in without
 * the login screen and waits for the admin tab. Then it opens the squad page, finds the transfer
 * action by its localized label, checks the URL the modal web view loaded, and checks that the
 * close URL finishes the activity. The floating action menu's buttons are found by label text
 * rather than by id, so the recursive menuButton search is needed.
 */
package com.tickaroo.common.amateure.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A logged-in team admin opens the transfer form from the squad's action menu: the modal web view
 * loads the backend's form with the user's token and closes on the form's close URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class ModalWebViewTest {

    @Test
    public void theAdminsTransferFormOpensInTheModalWebViewAndClosesOnItsCloseUrl() throws Exception {
        Activity main = AppDriver.launch();
        logIn("rita@tsv-beispielstadt.example", "anpfiff1920");
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The last tab's title is polled until it reads as the admin tab. This confirms the login
        // reached the main screen before the squad page is opened.
        AppDriver.waitUntil("the admin tab", () -> "Verwaltung".equals(String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText())));

        AppDriver.tap(main.findViewById(R.id.contentView), "Kader");
        Activity squad = AppDriver.follow(main);
        // The label comes from the same i18n factory with the API's locale, so the search below
        // matches the text the app shows for the transfer action.
        String transferIn = new AmateurI18nFactory().create(null, Tickaroo.getHttpConfig().getApiLocaleString()).transferInButton();
        // A one-element array lets the lambda passed to waitUntil hand the found button out,
        // because a lambda can only capture effectively final locals.
        FloatingActionButton[] button = new FloatingActionButton[1];
        AppDriver.waitUntil("the squad's action menu", () -> (button[0] = menuButton(squad.getWindow().getDecorView(), transferIn)) != null);
        button[0].performClick();

        Activity modal = AppDriver.follow(squad);
        assertEquals(ModalWebViewActivity.class, modal.getClass());
        WebView webView = modal.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        String token = TikUserManagerProvider.getSingleton(modal).getUser().getAccessToken();
        // The expected URL is the backend root plus the transfer-in path, with the team scope and
        // the logged-in user's token appended as the access_token parameter.
        assertEquals(StandinAmateureApplication.backend().url() + "/api/v5/modal/transfer-in?scope_team_id=team-tsvb1&access_token=" + token, url);

        // True means the web view client handled the close URL itself instead of loading it, and
        // handling it must finish the modal activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tickaroo://modal/close"));
        assertTrue(modal.isFinishing());
    }

    /** What the login screen does with the entered account: the backend's login, the user manager, the login event. */
    private static void logIn(String email, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // toBlocking().first() waits for the backend's login answer, so the user manager holds the
        // user before the event below is posted.
        TikUserManagerProvider.getSingleton(app).login(TickarooApiProvider.getSingleton(app).login(email, password).toBlocking().first());
        // The event carries the user the manager now holds and null as its second argument; the
        // main screen's tabs are then expected to react to it.
        EventBus.getDefault().post(new TikLoginFinished(TikUserManagerProvider.getSingleton(app).getUser(), null));
    }

    /**
     * Depth-first search from the given view for the first FloatingActionButton whose label text
     * equals label, returning null when there is none. A view that neither matches nor is a
     * ViewGroup ends its branch.
     */
    private static FloatingActionButton menuButton(View view, String label) {
        if (view instanceof FloatingActionButton && label.equals(((FloatingActionButton) view).getLabelText())) {
            return (FloatingActionButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FloatingActionButton found = menuButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
