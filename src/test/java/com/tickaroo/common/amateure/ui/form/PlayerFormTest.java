package com.tickaroo.common.amateure.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.defaults.PopoverFormTest;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.i18n.GeneralI18n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The team admin opens a player's edit form from her admin tab (a player edit ref, as the app
 * opens it) and saves it; the stand-in stores the new data. A form with its required name emptied
 * shows the field's error and writes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class PlayerFormTest {

    /**
     * The player whose public page is fetched below; it must be the player shown as "Max Huber" in
     * the admin tab.
     */
    private static final String PLAYER = "player-tsvb-10";

    /** Opens the edit form of the admin tab's row showing the text, as the admin does. */
    static Activity openForm(String text) throws Exception {
        Activity form = tapAdminRow(text);
        assertEquals(FormActivity.class, form.getClass());
        return form;
    }

    /** Logs the reporter in, taps the admin tab's row showing the text and returns the activity it starts. */
    public static Activity tapAdminRow(String text) throws Exception {
        Activity main = PopoverFormTest.adminScreenWith(text);
        AppDriver.tap(main.findViewById(R.id.contentView), text);
        return AppDriver.follow(main);
    }

    /** Scrolls down to the form's buttons and taps the save button. */
    static void save(Activity form) {
        ScrollView scroll = form.findViewById(R.id.contentView);
        // The scroll brings the save button on screen before the tap.
        scroll.fullScroll(View.FOCUS_DOWN);
        // The label comes from the active locale's strings, so the tap finds the button whatever
        // the locale is.
        AppDriver.tap(scroll, general().save());
    }

    private static GeneralI18n general() {
        return TikRubik.getSingleton().getRubikEnvironment().locale().general();
    }

    /** The player page as the stand-in serves it. */
    private static String playerPage() throws Exception {
        // A GET with no body; the returned page is searched for the stored title.
        return Reporter.call("GET", "/api/v5/public/player/screen?player_id=" + PLAYER, null);
    }

    @Test
    public void anEditedPlayerIsSaved() throws Exception {
        Activity form = openForm("Max Huber");
        AppDriver.waitForText(form, "Max Huber").setText("Maximilian Huber");
        save(form);
        AppDriver.waitUntil("the form to close", form::isFinishing);
        assertTrue(playerPage().contains("\"title\":\"Maximilian Huber\""));
    }

    @Test
    public void anEmptyRequiredNameShowsTheErrorAndWritesNothing() throws Exception {
        Activity form = openForm("Max Huber");
        TextView name = AppDriver.waitForText(form, "Max Huber");
        name.setText("");
        save(form);
        AppDriver.runFor(500);
        assertEquals(general().formFieldErrorBlank(), String.valueOf(name.getError()));
        assertFalse(form.isFinishing());
        // The stored title is still the old one, so the failed form wrote nothing.
        assertTrue(playerPage().contains("\"title\":\"Max Huber\""));
    }
}
