package com.tickaroo.common.amateure.ui.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reporter opens a ticker for writing from her admin tab and writes into it
 * through the ticker form's panels, popover forms and the message dialog; the stand-in's public
 * ticker screen shows what she wrote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class WriteTest {

    /** SG Talheim – TSV Beispielstadt, not started. */
    private static final String AWAY_GAME = "a0c1e2f3a4b5c6d7e8f90005";

    /** TSV Beispielstadt U19 – JSG Hügelland U19, not started. */
    private static final String U19_GAME = "a0c1e2f3a4b5c6d7e8f90007";

    private static Activity openForWriting(String team, String game) throws Exception {
        // openWriteScreen returns the started activity, which must be the write screen.
        Activity write = Reporter.openWriteScreen(team, game);
        assertEquals(WriteActivity.class, write.getClass());
        return write;
    }

    /** Starts the game with the ticker form's overlay and waits for its panels of the running game. */
    private static void start(Activity write) {
        AppDriver.tap(write, "Start Running");
        View list = write.findViewById(R.id.contentView);
        // The overlay's button disappears once the running game's panels replace it.
        AppDriver.waitUntil("the running game's panels", () -> !AppDriver.texts(list).contains("Start Running"));
    }

    /** Taps a button of an action panel (an item of its grid). */
    private static void tapPanel(Activity write, String title) {
        View item = AppDriver.waitForText(write.findViewById(R.id.contentView), title);
        // Climbs from the title's view to the grid item, the child whose parent is the
        // AdapterView.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        int position = grid.getPositionForView(item);
        // The item click goes through the grid's own listener with its position and id, as a real
        // tap on the item would.
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void aTextMessageAndAGoalReachTheTickerScreen() throws Exception {
        Activity write = openForWriting("TSV Beispielstadt", "SG Talheim – TSV Beispielstadt");
        AppDriver.tap(write, "Write Pregame Message");
        View dialog = write.findViewById(R.id.writeContainer);
        // The text field shows only once the dialog has opened, so it is waited for.
        this.<EditText>waitForView(dialog, R.id.write_text).setText("Die Mannschaften sind auf dem Platz.");
        AppDriver.tap(dialog, "Send");
        AppDriver.waitUntil("the dialog to close", () -> dialog.getVisibility() != View.VISIBLE);

        start(write);
        tapPanel(write, "GOAL");
        View drawer = write.findViewById(R.id.dialog_slide_in_container);
        // The goal form in the drawer needs the scoring team picked before sending.
        AppDriver.tap(drawer, "TSV Beispielstadt");
        AppDriver.tap(drawer, "Send");

        AppDriver.waitUntil("both on the stand-in's ticker screen", () -> {
            String ticker = Reporter.ticker(AWAY_GAME);
            return ticker.contains("Die Mannschaften sind auf dem Platz.") && ticker.contains("icon_event_goal");
        });
        String ticker = Reporter.ticker(AWAY_GAME);
        // As the away team scored, the goal counts for the second team: 0 to 1.
        assertTrue(ticker, ticker.contains("\"score1\":\"0\",\"score2\":\"1\""));
    }

    @Test
    public void startingTheGameAndEditingTheScoreChangeTheScoreboard() throws Exception {
        Activity write = openForWriting("TSV Beispielstadt U19", "TSV Beispielstadt U19 – JSG Hügelland U19");
        start(write);
        AppDriver.waitUntil("the running game on the stand-in", () -> Reporter.ticker(U19_GAME).contains("\"activestate\":\"running\""));

        write.findViewById(R.id.scores).performClick();
        View drawer = write.findViewById(R.id.dialog_slide_in_container);
        TextView home = AppDriver.waitForText(drawer, "TSV Beispielstadt U19");
        // The first score field of the home team's row (its ids are made at run time).
        android.view.ViewGroup homeScores = waitForView(drawer, R.id.scoreedit_scrollview_container_top);
        ((EditText) ((android.view.ViewGroup) homeScores.getChildAt(0)).getChildAt(0)).setText("2");
        AppDriver.tap(drawer, "Send");

        AppDriver.waitUntil("the new score on the stand-in", () -> Reporter.ticker(U19_GAME).contains("\"score1\":\"2\",\"score2\":\"0\""));
        // The team's name in the drawer stays unchanged by the score edit.
        assertEquals("TSV Beispielstadt U19", home.getText().toString());
    }

    @Test
    public void aLinkWhoseDialogIsCancelledStaysInTheMessage() throws Exception {
        Activity write = openForWriting("TSV Beispielstadt", "SG Talheim – TSV Beispielstadt");
        AppDriver.tap(write, "Write Pregame Message");
        View dialog = write.findViewById(R.id.writeContainer);
        TikRichTextAreaFormField text = waitForView(dialog, R.id.write_text);
        text.setText("Zum Vorbericht hier entlang.");
        Dialog link = openLinkDialog(text);
        ((EditText) link.findViewById(com.tickaroo.ticker.write.R.id.link)).setText("https://tsv-beispielstadt.example/vorbericht");
        // Adding the link sets it on the selected word.
        link.findViewById(com.tickaroo.ticker.write.R.id.add_button).performClick();

        // opened again on the link, and cancelled
        openLinkDialog(text).findViewById(com.tickaroo.ticker.write.R.id.cancel_button).performClick();
        AppDriver.tap(dialog, "Send");

        AppDriver.waitUntil("the message on the stand-in's ticker screen", () -> Reporter.ticker(AWAY_GAME).contains("Zum Vorbericht hier entlang."));
        String ticker = Reporter.ticker(AWAY_GAME);
        // The link that was added stays in the sent message although the second dialog was
        // cancelled.
        assertTrue(ticker, ticker.contains("https://tsv-beispielstadt.example/vorbericht"));
    }

    @Test
    public void copyingAPictureWhileTheLinkDialogIsOpenKeepsTheDialog() throws Exception {
        Activity write = openForWriting("TSV Beispielstadt", "SG Talheim – TSV Beispielstadt");
        AppDriver.tap(write, "Write Pregame Message");
        TikRichTextAreaFormField text = waitForView(write.findViewById(R.id.writeContainer), R.id.write_text);
        text.setText("Zum Vorbericht hier entlang.");
        Dialog link = openLinkDialog(text);

        ClipboardManager clipboard = (ClipboardManager) write.getSystemService(Context.CLIPBOARD_SERVICE);
        // A picture URI on the clipboard must not close the open link dialog.
        clipboard.setPrimaryClip(ClipData.newRawUri("Foto", Uri.parse("content://media/external/images/media/1")));
        // A short run lets any reaction to the clipboard change happen before the check.
        AppDriver.runFor(100);
        assertTrue(link.isShowing());
    }

    /** Selects "Vorbericht" and taps the link item of the selection toolbar. */
    private static Dialog openLinkDialog(TikRichTextAreaFormField text) {
        // Characters 4 to 14 of "Zum Vorbericht hier entlang." are "Vorbericht", ten characters
        // starting after "Zum ".
        text.setSelection(4, 14);
        // The field's own selection callback builds the toolbar menu whose link item is searched
        // below.
        ActionMode mode = text.startActionMode(text.getCustomSelectionActionModeCallback());
        MenuItem item = null;
        for (int i = 0; i < mode.getMenu().size(); i++) {
            // The item is matched by its condensed title; if several match, the last one is used.
            if ("URL".equals(String.valueOf(mode.getMenu().getItem(i).getTitleCondensed()))) {
                item = mode.getMenu().getItem(i);
            }
        }
        text.getCustomSelectionActionModeCallback().onActionItemClicked(mode, item);
        mode.finish();
        // The link dialog is taken as the last dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T waitForView(View root, int id) {
        View[] found = new View[1];
        // The wait ends only when the view exists and is shown, and the view is kept for the
        // caller.
        AppDriver.waitUntil("view " + id, () -> (found[0] = root.findViewById(id)) != null && found[0].isShown());
        return (T) found[0];
    }
}
