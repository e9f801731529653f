package com.tickaroo.common.amateure.ui.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J3: a live game on a team page opens its ticker, with the scoreboard on top and the events below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class TickerTest {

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

    @Test
    public void theReportersEditButtonShowsAtTheBottomAndOpensTheWriteScreen() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Activity ticker = AppDriver.follow(main);
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        View edit = AppHost.find(ticker.getWindow().getDecorView(), FloatingActionButton.class);
        int height = ticker.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        assertTrue(at[1] + " + " + edit.getHeight(), edit.isShown() && at[1] > height / 2 && at[1] + edit.getHeight() <= height);
        edit.performClick();
        assertEquals(WriteActivity.class, AppDriver.follow(ticker).getClass());
    }
}
