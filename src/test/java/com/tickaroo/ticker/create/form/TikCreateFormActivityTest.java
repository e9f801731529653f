/*
 * Drives the reporter app under Robolectric from the admin tab's create entry into
 * TikCreateFormActivity. Fields are filled through field and type, which locate each auto-complete
 * field by its title. One test creates a ticker, follows into WriteActivity and polls the backend
 * until the new ticker is there. The other opens the location form from the Location field's plus,
 * first cancelling it and then filling it and creating a location, and checks that the create form
 * survives both times.
 */
package com.tickaroo.ticker.create.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.AppHost;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.form.PlayerFormTest;
import com.tickaroo.common.amateure.ui.ticker.WriteActivity;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.rubik.mvp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The create entry of the reporter's admin tab leads to Rubik's create form for the team's
 * sportstype; the new ticker is created and opened for writing, and the stand-in has it. A new
 * location is created on its own form (with the stand-in's static map) from the Location field;
 * its Cancel returns to the create form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TikCreateFormActivityTest {

    /** The text of the auto-complete field below the title. */
    private static EditText field(Activity form, String title) {
        // Relies on the layout: the title's parent holds the field as child 1, whose first child
        // is the EditText; if that layout changes, these casts fail.
        ViewGroup field = (ViewGroup) AppDriver.waitForText(form, title).getParent();
        return (EditText) ((ViewGroup) field.getChildAt(1)).getChildAt(0);
    }

    /** Types into the auto-complete field below the title. */
    private static void type(Activity form, String title, String text) {
        // Sets the text directly rather than sending key events.
        field(form, title).setText(text);
    }

    @Test
    public void aTickerCreatedForTheChosenSportstypeOpensForWriting() throws Exception {
        Activity form = PlayerFormTest.tapAdminRow("Liveticker anlegen");
        assertEquals(TikCreateFormActivity.class, form.getClass());

        type(form, "Home Team", "TSV Beispielstadt Alte Herren");
        type(form, "Guest Team", "SC Gastdorf");
        ScrollView scroll = form.findViewById(R.id.contentView);
        // Scrolling by the content's full height brings the end of the form, where the create
        // button sits, into view before the tap.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppDriver.tap(form, "Create Livecast");

        // follow returns the activity that the form started, here the write screen of the created
        // ticker.
        Activity write = AppDriver.follow(form);
        assertEquals(WriteActivity.class, write.getClass());
        AppDriver.waitForText(write, "Start Half 1");
        AppDriver.waitForText(write.findViewById(R.id.ticker_header), "SC Gastdorf");
        // The ticker's local id comes from the ref the write screen was started with, and it is
        // used to ask the backend for that ticker.
        String localId = ((ITickerWriteRef) write.getIntent().getSerializableExtra("abstract_ref")).getLocalId();
        // Creation reaches the backend asynchronously, so the check polls until the ticker there
        // names the guest team.
        AppDriver.waitUntil("the new ticker on the stand-in", () -> Reporter.ticker(localId).contains("SC Gastdorf"));
    }

    @Test
    public void aLocationFormCancelledKeepsTheCreateFormAndOneCreatedFillsItsLocationField() throws Exception {
        Activity form = PlayerFormTest.tapAdminRow("Liveticker anlegen");
        type(form, "Home Team", "TSV Beispielstadt Alte Herren");
        openLocationForm(form);
        AppDriver.tap(form, "Cancel");
        // After Cancel, the create form must still hold what was typed before the location form
        // opened, and it must not be finishing.
        AppDriver.waitUntil("the create form with its home team", () -> "TSV Beispielstadt Alte Herren".equals(field(form, "Home Team").getText().toString()));
        assertFalse(form.isFinishing());

        openLocationForm(form);
        // The map preview counts as loaded once some ImageView in the form holds a BitmapDrawable
        // fetched from the backend.
        AppDriver.waitUntil("the map preview from the stand-in", () -> AppHost.find(form.findViewById(R.id.contentView),
                v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) != null);
        for (String[] typed : new String[][] {{"Address", "Bachweg 3"}, {"Zip", "12345"}, {"City", "Beispielstadt"}}) {
            // Each address input is found by its TextInputLayout hint, and it gets focus before
            // its text is set.
            EditText input = ((TextInputLayout) AppHost.find(form.findViewById(R.id.contentView),
                    v -> v instanceof TextInputLayout && typed[0].equals(String.valueOf(((TextInputLayout) v).getHint())))).getEditText();
            input.requestFocus();
            input.setText(typed[1]);
        }
        AppDriver.tap(form, "Create");
        // Creating the location fills the create form's Location field with the name typed when
        // the location form was opened.
        AppDriver.waitUntil("the new location in the form's Location field", () -> "Sportplatz am Bach".equals(field(form, "Location").getText().toString()));
        assertFalse(form.isFinishing());
    }

    /** Types a new location's name into the Location field and opens its form with the plus. */
    private static void openLocationForm(Activity form) {
        EditText location = field(form, "Location");
        location.performClick();
        location.setText("Sportplatz am Bach");
        // The plus appears for the typed name only after a while, so the click waits until it is
        // shown.
        AppDriver.waitUntil("the plus of the typed name", () -> form.findViewById(R.id.row_suggestion_image) != null && form.findViewById(R.id.row_suggestion_image).isShown());
        form.findViewById(R.id.row_suggestion_image).performClick();
        // The location form counts as open once its Country label appears.
        AppDriver.waitForText(form, "Country");
    }
}
