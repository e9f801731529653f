/*
 * Drives the started app under Robolectric and checks what the main screen shows. One test waits
 * for the loaded app config, reads the team's tabs and the drawer's entries in order, then
 * switches to another team. The other two point the next app at a local HTTP server that answers
 * every request with a fixed status, 404 or 500, to check the locked screen and the error text
 * that loads again on a tap. serverAnswering must run before AppDriver.launch, because
 * StandinAmateureApplication reads nextServerUrl in its onCreate; those tests therefore create the
 * application lazily.
 */
package com.tickaroo.common.amateure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app starts, loads the app config from the backend and shows a team's tabs and the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class MainScreenTest {

    @Test
    public void showsTheTabsAndTheDrawerOfTheAppConfigAndSwitchesTeams() throws Exception {
        // The tabs are read only after this live text shows, once the loaded content is on screen.
        Activity main = AppDriver.launch();
        AppDriver.waitForText(main, "Jetzt live");
        assertEquals(Arrays.asList("Übersicht", "Spielplan", "Spieltag", "Tabelle", "Kader", "Termine"), tabs(main));

        // The toolbar's home item opens the drawer, and the wait holds until the second team's
        // entry is listed.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AppDriver.waitForText(main, "TSV Beispielstadt U19");
        // The expected list is in display order: each team followed by its league line, then the
        // club and venue sections, then the privacy settings entry.
        List<String> drawer = AppDriver.texts(main.findViewById(R.id.navigation_view));
        assertEquals(Arrays.asList("TSV Beispielstadt", "Herren · Kreisliga A", "TSV Beispielstadt U19", "A-Jugend · Kreisliga",
                "Verein", "TSV Beispielstadt 1920 e.V.", "Sportstätte", "Sportpark Beispielstadt",
                "Datenschutz-Einstellungen"), drawer);
        // The footer title is not among the texts collected from the navigation view, so it is
        // checked on its own.
        assertEquals("Über die App", ((android.widget.TextView) main.findViewById(R.id.navigation_footer_title)).getText().toString());

        AppDriver.tap(main, "TSV Beispielstadt U19");
        // The activity title becoming the other team's name marks the switch; only after that are
        // the tabs checked again.
        AppDriver.waitUntil("the U19 team", () -> "TSV Beispielstadt U19".equals(String.valueOf(main.getTitle())));
        assertTrue(tabs(main).contains("Kader"));
    }

    /** The kill switch: a 404 to the app's unauthenticated config request shows the locked screen, and no drawer opens. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void anAppConfigAnsweredWith404LocksTheApp() throws Exception {
        // The server must exist before launch so that the lazily created app picks up its address;
        // the counter goes unread in this test.
        HttpServer server = serverAnswering(404, new AtomicInteger());
        try {
            Activity main = AppDriver.launch();
            AppDriver.waitForText(main, main.getString(R.string.app_killed));
            shadowOf(main).clickMenuItem(android.R.id.home);
            // Gives the app time to react to the home item before the check, since a locked app
            // must not show the drawer.
            AppDriver.runFor(1000);
            assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerVisible(Gravity.START));
        } finally {
            // Stopping in finally with a delay of 0 releases the port at once, even when an
            // assertion fails.
            server.stop(0);
        }
    }

    /** Any other failure of the app config shows the generic error text, and tapping it loads again. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void anAppConfigAnsweredWith500ShowsTheErrorTextAndATapLoadsAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = serverAnswering(500, requests);
        try {
            Activity main = AppDriver.launch();
            AppDriver.waitForText(main, main.getString(R.string.error_text_default));
            // The count is taken after the error shows, so only requests made after the tap can
            // make it grow.
            int before = requests.get();
            AppDriver.tap(main, main.getString(R.string.error_text_default));
            AppDriver.waitUntil("the app config requested again", () -> requests.get() > before);
        } finally {
            server.stop(0);
        }
    }

    /** A server on this machine that answers every request with the status and counts them; the next app uses it. */
    private static HttpServer serverAnswering(int status, AtomicInteger requests) throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; binding
        // to the loopback address keeps the server on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A response length of -1 sends no body, so the status alone is the answer.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // The port is read back from the bound server because port 0 was asked for.
        StandinAmateureApplication.nextServerUrl = "http://localhost:" + server.getAddress().getPort();
        return server;
    }

    private static List<String> tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of failing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }
}
