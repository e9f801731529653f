/*
 * Follows the ref handler from the home tab's squad row to the squad page, and from a player row
 * to that player's page. AppDriver.follow returns each activity that was started, and the test
 * checks its class and the texts it shows.
 */
package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.StandinAmateureApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From a team's home tab to its squad and on to a player, each opened through the ref handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class TeamPagesTest {

    @Test
    public void opensTheSquadAndAPlayer() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.contentView), "Kader");
        // follow yields the activity that the tap started, so the class check shows which screen
        // the ref handler chose.
        Activity squad = AppDriver.follow(main);
        assertEquals(DefaultWithHeaderActivity.class, squad.getClass());
        AppDriver.waitForText(squad, "Torwart");
        AppDriver.tap(squad, "Emre Yilmaz");

        Activity player = AppDriver.follow(squad);
        assertEquals(DefaultWithHeaderActivity.class, player.getClass());
        AppDriver.waitForText(player, "Rückennummer");
        // The texts come from the whole decor view, so they include the header as well as the
        // list.
        List<String> texts = AppDriver.texts(player.getWindow().getDecorView());
        // The shirt number and the position must appear as separate texts, because contains
        // matches whole entries.
        assertTrue(texts.toString(), texts.contains("Emre Yilmaz") && texts.contains("8") && texts.contains("Mittelfeld"));
    }
}
