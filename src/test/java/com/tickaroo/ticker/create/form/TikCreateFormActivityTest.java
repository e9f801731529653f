package com.tickaroo.ticker.create.form;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.common.amateure.AppDriver;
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
 * J9: the create entry of the reporter's admin tab leads to Rubik's create form for the team's
 * sportstype; the new ticker is created and opened for writing, and the stand-in has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TikCreateFormActivityTest {

    /** Types into the auto-complete field below the title. */
    private static void type(Activity form, String title, String text) {
        ViewGroup field = (ViewGroup) AppDriver.waitForText(form, title).getParent();
        ((EditText) ((ViewGroup) field.getChildAt(1)).getChildAt(0)).setText(text);
    }

    @Test
    public void aTickerCreatedForTheChosenSportstypeOpensForWriting() throws Exception {
        Activity form = PlayerFormTest.tapAdminRow("Liveticker anlegen");
        assertEquals(TikCreateFormActivity.class, form.getClass());

        type(form, "Home Team", "TSV Beispielstadt Alte Herren");
        type(form, "Guest Team", "SC Gastdorf");
        ScrollView scroll = form.findViewById(R.id.contentView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppDriver.tap(form, "Create Livecast");

        Activity write = AppDriver.follow(form);
        assertEquals(WriteActivity.class, write.getClass());
        AppDriver.waitForText(write, "Start Half 1");
        AppDriver.waitForText(write.findViewById(R.id.ticker_header), "SC Gastdorf");
        String localId = ((ITickerWriteRef) write.getIntent().getSerializableExtra("abstract_ref")).getLocalId();
        AppDriver.waitUntil("the new ticker on the stand-in", () -> Reporter.ticker(localId).contains("SC Gastdorf"));
    }
}
