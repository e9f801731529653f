package com.tickaroo.common.amateure.ui.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** A live game on a team page opens its ticker, with the scoreboard on top and the events below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class TickerTest {

    /** TSV Beispielstadt – FC Musterdorf, running. */
    private static final String TICKER = "5f1e2d3c4b0000000000c001";

    @Test
    public void opensATickerFromTheTeamPage() throws Exception {
        Activity main = AppDriver.launch();
        // The game row is found by the opponent's name.
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Activity ticker = AppDriver.follow(main);
        assertEquals(TickerActivity.class, ticker.getClass());
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        List<String> scoreboard = AppDriver.texts(ticker.findViewById(R.id.ticker_header));
        // The score and the minute are matched as separate texts of the header, for example "1"
        // and "0" rather than "1:0".
        assertTrue(scoreboard.toString(), scoreboard.containsAll(Arrays.asList("TSV Beispielstadt", "FC Musterdorf", "1", "0", "34'")));
        AppDriver.waitForText(ticker.findViewById(R.id.contentView), "Yilmaz schließt einen schönen Spielzug flach ins lange Eck ab.");
    }

    /**
     * The reporter's edit button, at the bottom of the ticker, opens the write screen; she writes two messages
     * there and deletes one from its row menu. The ticker she comes back to keeps its info
     * rows, counts the entries anew and lists the kept message at the live minute.
     */
    @Test
    public void theReportersEditButtonShowsAtTheBottomAndTheTickerShowsWhatSheWroteAndDeletedWhenSheComesBack() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        AppDriver.tap(main.findViewById(R.id.contentView), "FC Musterdorf");
        Intent[] next = new Intent[1];
        // The ticker's intent is caught rather than followed, so the test can drive the ticker's
        // lifecycle through its own controller.
        AppDriver.waitUntil("the ticker", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<TickerActivity> controller = Robolectric.buildActivity(TickerActivity.class, next[0]).setup();
        Activity ticker = controller.get();
        AppDriver.waitForText(ticker, "1:0 durch Yilmaz!");
        View edit = AppHost.find(ticker.getWindow().getDecorView(), FloatingActionButton.class);
        int height = ticker.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        // The button must be shown, its top must lie below half of the window's height, and its
        // bottom must stay within the window.
        assertTrue(at[1] + " + " + edit.getHeight(), edit.isShown() && at[1] > height / 2 && at[1] + edit.getHeight() <= height);
        edit.performClick();
        Activity write = AppDriver.follow(ticker);
        assertEquals(WriteActivity.class, write.getClass());
        // The ticker is paused and stopped as it would be under the write screen, so that the
        // restart below is a real return to it.
        controller.pause().stop();

        // The write screen's floating menu entry "Message" opens the message dialog.
        View dialog = write.findViewById(R.id.writeContainer);
        for (String text : new String[] {"Freistoß für Musterdorf, der Ball geht an die Latte.", "Ecke für Beispielstadt."}) {
            AppDriver.tapMenuEntry(write, "Message");
            ((EditText) dialog.findViewById(R.id.write_text)).setText(text);
            AppDriver.tap(dialog, "Send");
            AppDriver.waitUntil("the event on the stand-in", () -> Reporter.ticker(TICKER).contains(text));
        }
        // She scrolls down to the message; a tap on it opens its row menu below it, Delete asks first.
        RecyclerView list = write.findViewById(R.id.contentView);
        // Half a list height down brings the newer message into view.
        list.scrollBy(0, list.getHeight() / 2);
        AppDriver.tap(list, "Ecke für Beispielstadt.");
        // The row menu's Hide entry shows that the menu opened before the list is scrolled again
        // to reach Delete.
        AppDriver.waitForText(list, "Hide");
        list.scrollBy(0, list.getHeight() / 2);
        AppDriver.tap(list, "Delete");
        AppDriver.waitUntil("the delete dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.waitUntil("the deletion on the stand-in", () -> !Reporter.ticker(TICKER).contains("Ecke für Beispielstadt"));
        write.finish();
        // The restart and resume reload the ticker, which is what the assertions below check.
        controller.restart().resume();
        View kept = AppDriver.waitForText(ticker, "Freistoß für Musterdorf, der Ball geht an die Latte.");
        AppDriver.waitForText(ticker, "Anstoß");
        List<String> texts = AppDriver.texts(ticker.findViewById(R.id.contentView));
        assertFalse(texts.toString(), texts.toString().contains("Ecke für Beispielstadt"));
        // The count is the text that follows the Einträge label; 3 entries remain here.
        assertEquals(texts.toString(), "3", texts.get(texts.indexOf("Einträge") + 1));
        // The kept message's row shows the minute it was written in.
        while (!(kept.getParent() instanceof RecyclerView)) {
            kept = (View) kept.getParent();
        }
        assertTrue(AppDriver.texts(kept).toString(), AppDriver.texts(kept).contains("34'"));
    }
}
