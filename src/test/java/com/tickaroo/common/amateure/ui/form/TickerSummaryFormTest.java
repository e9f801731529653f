package com.tickaroo.common.amateure.ui.form;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.login.TikLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The team admin opens a game's data (ticker summary edit ref) from her admin tab and saves a
 * renamed opponent; the stand-in's public summary of the game shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TickerSummaryFormTest {

    @Test
    public void anEditedTickerSummaryIsSaved() throws Exception {
        Activity form = PlayerFormTest.openForm("Spieldaten: TSV Beispielstadt – FC Musterdorf 1:0");
        // The field showing the opponent's name is found by that text and overwritten.
        AppDriver.waitForText(form, "FC Musterdorf").setText("FC Musterdorf II");
        PlayerFormTest.save(form);
        AppDriver.waitUntil("the form to close", form::isFinishing);
        // The ticker summary is fetched within the team's scope, and its title has to combine the
        // new name with the unchanged 1:0.
        assertTrue(Reporter.call("GET", "/api/v5/public/ticker_summary/screen?ticker_summary_id=5f1e2d3c4b0000000000c001&scope_team_id=team-tsvb1", null)
                .contains("TSV Beispielstadt – FC Musterdorf II 1:0"));
    }
}
