package com.tickaroo.common.amateure.ui.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.AppHost;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J3: a live game on a team page opens its ticker, with the scoreboard on top and the events below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class TickerTest {

    /** TSV Beispielstadt – FC Musterdorf, running. */
    private static final String TICKER = "5f1e2d3c4b0000000000c001";

    @Test
    public void opensATickerFromTheTeamPage() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Activity ticker = AppDriver.follow(main);
        assertEquals(TickerActivity.class, ticker.getClass());
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        List<String> scoreboard = AppDriver.texts(ticker.findViewById(R.id.ticker_header));
        assertTrue(scoreboard.toString(), scoreboard.containsAll(Arrays.asList("TSV Beispielstadt", "FC Musterdorf", "1", "0", "34'")));
        AppDriver.waitForText(ticker.findViewById(R.id.contentView), "Yilmaz schließt einen schönen Spielzug flach ins lange Eck ab.");
    }

    /**
     * The reporter's edit button, at the bottom of the ticker, opens the write screen; the ticker she comes
     * back to (issue 24.2) keeps its info rows and lists the message she wrote there.
     */
    @Test
    public void theReportersEditButtonShowsAtTheBottomAndTheTickerKeepsItsInfoRowsWhenSheComesBackFromWriting() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Intent[] next = new Intent[1];
        AppDriver.waitUntil("the ticker", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<TickerActivity> controller = Robolectric.buildActivity(TickerActivity.class, next[0]).setup();
        Activity ticker = controller.get();
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        View edit = AppHost.find(ticker.getWindow().getDecorView(), FloatingActionButton.class);
        int height = ticker.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        assertTrue(at[1] + " + " + edit.getHeight(), edit.isShown() && at[1] > height / 2 && at[1] + edit.getHeight() <= height);
        edit.performClick();
        Activity write = AppDriver.follow(ticker);
        assertEquals(WriteActivity.class, write.getClass());
        controller.pause().stop();

        // The write screen's floating menu entry "Message" opens the message dialog.
        AppDriver.tapMenuEntry(write, "Message");
        View dialog = write.findViewById(R.id.writeContainer);
        ((EditText) dialog.findViewById(R.id.write_text)).setText("Freistoß für Musterdorf, der Ball geht an die Latte.");
        AppDriver.tap(dialog, "Send");
        AppDriver.waitUntil("the event on the stand-in", () -> Reporter.ticker(TICKER).contains("Freistoß für Musterdorf"));
        write.finish();
        controller.restart().resume();
        AppDriver.waitForText(ticker, "Freistoß für Musterdorf, der Ball geht an die Latte.");
        AppDriver.waitForText(ticker, "Anstoß");
    }
}
