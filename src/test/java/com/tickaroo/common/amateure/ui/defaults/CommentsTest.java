package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.android.TickerWriteRef;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.login.TikLoginActivityTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J22: the reporter opens a ticker's comments from the write screen's comments action, writes a
 * comment into the screen's keyboard input and submits it; the stand-in holds it and the comments
 * screen lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class CommentsTest {

    /** TSV Beispielstadt – FC Musterdorf, live. */
    private static final String LIVE_GAME = "5f1e2d3c4b0000000000c001";

    @Test
    public void aPostedCommentIsListed() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        TickerWriteRef ref = new TickerWriteRef();
        ref.setLocalId(LIVE_GAME);
        Activity write = Reporter.open(main, ref);
        AppDriver.waitUntil("the comments action", () -> write.findViewById(R.id.ticker_activitiy_action_comments_count) != null);
        ((View) write.findViewById(R.id.ticker_activitiy_action_comments_count).getParent()).performClick();

        DefaultActivity comments = (DefaultActivity) AppDriver.follow(write);
        AppDriver.waitForText(comments, "Noch keine Kommentare");
        DefaultFragment screen = (DefaultFragment) comments.getSupportFragmentManager().getFragments().get(0);
        IKeyboardInput input = (IKeyboardInput) screen.getData().getScreen().getInputs()[0];
        input.setText("Starker Auftritt heute!");
        screen.didInteract(IUIEventWrapper.SUBMIT_EVENT, input);

        AppDriver.waitForText(comments.findViewById(R.id.contentView), "Starker Auftritt heute!");
        List<Map<String, Object>> stored = StandinAmateureApplication.backend().store.comments;
        assertEquals(String.valueOf(stored), 1, stored.size());
        assertEquals("Starker Auftritt heute!", stored.get(0).get("text"));
        assertEquals(LIVE_GAME, stored.get(0).get("refid"));
    }
}
