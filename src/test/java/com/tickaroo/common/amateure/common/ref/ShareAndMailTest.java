/*
 * Checks the intents the app starts, as Robolectric records them, read one at a time through
 * nextStarted. Sharing an event in a game's ticker must start a chooser that wraps a send intent
 * whose text joins the game, the event and a link on the backend's URL. The club page's contact
 * link must start a view of a mailto URI, so the mail test first registers an activity that
 * handles mailto in the shadow package manager, before the app launches.
 */
package com.tickaroo.common.amateure.common.ref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** An event's share action starts the share chooser with the backend's share text; the club's mail link starts a mailto view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class ShareAndMailTest {

    @Test
    public void sharingATickerEventStartsTheShareChooser() throws Exception {
        Activity main = AppDriver.launch();
        // Tapping the opponent's name on the main screen opens that game's ticker, which follow
        // returns.
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Activity ticker = AppDriver.follow(main);
        AppDriver.tap(ticker.findViewById(R.id.contentView), "1:0 durch Yilmaz!");
        // The share entry is searched for in the ticker's content view after the event is tapped.
        AppDriver.tap(ticker.findViewById(R.id.contentView), "Teilen");

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is built on the backend's URL, whose port changes per test; the link
        // ends with the ticker's path and the event's id as its fragment.
        assertEquals("TSV Beispielstadt – FC Musterdorf 1:0: 1:0 durch Yilmaz! – Yilmaz schließt einen schönen Spielzug flach ins lange Eck ab. "
                + StandinAmateureApplication.backend().url() + "/ticker/5f1e2d3c4b0000000000c001#5f1e2d3c4b0000000000e002",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theClubsContactLinkStartsAMailtoView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A component that accepts ACTION_VIEW with the default category and the mailto scheme is
        // registered, so the app's view intent has an activity to resolve to.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(mailApp);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mailApp, mailto);

        Activity main = AppDriver.launch();
        shadowOf(main).clickMenuItem(android.R.id.home);
        // The club's entry in the drawer opens the club page.
        AppDriver.tap(main, "TSV Beispielstadt 1920 e.V.");
        Activity club = AppDriver.follow(main);
        AppDriver.tap(club, "Kontakt");

        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The subject names the club and the body is empty.
        assertEquals("mailto:info@tsv-beispielstadt.example?subject=Anfrage an TSV Beispielstadt 1920 e.V.&body=", mail.getDataString());
    }

    private static Intent nextStarted() {
        // A one-element array hands the found intent out of the lambda, whose captured locals must
        // be effectively final; getNextStartedActivity removes each intent it returns, so it is
        // kept on the first hit.
        Intent[] next = new Intent[1];
        AppDriver.waitUntil("a started activity",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
