package com.tickaroo.ticker.create.form;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.android.CreateTickerRef;
import com.tickaroo.apimodel.android.EnterProcessRef;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.ticker.WriteActivity;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.rubik.mvp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J9: a create ref (as the app opens it) leads to Rubik's create form for its sportstype; the new
 * ticker is created and opened for writing, and the stand-in has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class TikCreateFormActivityTest {

    private static final String CLUB = "5f1e2d3c4b0000000000b001";

    /** Types into the auto-complete field below the title. */
    private static void type(Activity form, String title, String text) {
        ViewGroup field = (ViewGroup) AppDriver.waitForText(form, title).getParent();
        ((EditText) ((ViewGroup) field.getChildAt(1)).getChildAt(0)).setText(text);
    }

    @Test
    public void aTickerCreatedForTheChosenSportstypeOpensForWriting() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        CreateTickerRef create = new CreateTickerRef();
        create.setSportstypeId("soccer");
        create.setOrganizationId(CLUB);
        EnterProcessRef enter = new EnterProcessRef();
        enter.setInitialRef(create);
        Activity form = Reporter.open(main, enter);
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
