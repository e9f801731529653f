package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.login.TikLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Popover forms in the end drawer of a screen: the admin's "push to fans" forms of an event
 * (prefilled from the backend's push status) and of the whole team reach the stand-in's outbox; the
 * gameday filter (grouped navigation) loads the picked gameday in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class PopoverFormTest {

    @Test
    public void anEventPushOpensInTheDrawerAndReachesTheFans() throws Exception {
        Activity main = adminScreenWith("Push zu „Abpfiff: 2:1-Heimsieg“");
        View pager = main.findViewById(R.id.contentView);
        // Only the list on screen is searched, because the pager's other pages may hold rows with
        // the same text.
        AppDriver.tap(visibleList(pager), "Push zu „Abpfiff: 2:1-Heimsieg“");

        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.dialog_slide_in_container);
        AppDriver.waitForText(drawer, "Notification Content");
        // The form's content can appear before the drawer's opening finishes, so the open state is
        // waited for on its own.
        AppDriver.waitUntil("the open drawer", () -> drawerLayout.isDrawerOpen(GravityCompat.END));
        // waitForText returns the view that shows the text; here that is the message field,
        // prefilled with the event's title.
        EditText message = (EditText) AppDriver.waitForText(drawer, "Abpfiff: 2:1-Heimsieg");
        message.setText("Abpfiff! Der TSV gewinnt 2:1.");
        AppDriver.tap(drawer, "Send Push Notification");

        List<Map<String, Object>> outbox = StandinAmateureApplication.backend().outbox;
        AppDriver.waitUntil("the push in the stand-in's outbox", () -> outbox.stream().anyMatch(p -> "Abpfiff! Der TSV gewinnt 2:1.".equals(p.get("message"))));
        AppDriver.waitUntil("the drawer to close", () -> !drawerLayout.isDrawerOpen(GravityCompat.END));
        // The title comes prefilled from the backend's push status of the event.
        assertTrue(String.valueOf(outbox), outbox.stream().anyMatch(p -> "team-tsvb1".equals(p.get("channel"))
                && "TSV Beispielstadt – SV Nachbarort 2:1".equals(p.get("title"))));
    }

    @Test
    public void aPushToAllFansNeedsAMessageAndReachesTheTeamsFans() throws Exception {
        Activity main = adminScreenWith("Push an alle Fans senden");
        AppDriver.tap(visibleList(main.findViewById(R.id.contentView)), "Push an alle Fans senden");
        View drawer = main.findViewById(R.id.dialog_slide_in_container);
        AppDriver.waitForText(drawer, "Notification Content");
        // The title stays empty; the message is the second field.
        EditText message = shown(drawer, EditText.class).get(1);
        AppDriver.tap(drawer, "Send Push Notification");
        // A blank message is rejected in the form: the field gets the error and nothing is sent,
        // which the size check below relies on.
        assertEquals("Field can't be blank", String.valueOf(message.getError()));

        message.setText("Training fällt heute aus.");
        AppDriver.tap(drawer, "Send Push Notification");
        List<Map<String, Object>> outbox = StandinAmateureApplication.backend().outbox;
        AppDriver.waitUntil("the push in the stand-in's outbox", () -> outbox.stream().anyMatch(p -> "Training fällt heute aus.".equals(p.get("message"))));
        // Exactly one entry proves that the blank attempt added nothing to the outbox.
        assertEquals(1, outbox.size());
        assertEquals("team-tsvb1", outbox.get(0).get("channel"));
    }

    @Test
    public void theGamedayFilterOpensInTheDrawerAndLoadsThePickedGameday() throws Exception {
        Activity main = AppDriver.launch();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The check that there are more than two tabs keeps getTabAt(2) from returning null while
        // the tabs are still loading.
        AppDriver.waitUntil("the gameday tab", () -> tabs.getTabCount() > 2 && "Spieltag".equals(String.valueOf(tabs.getTabAt(2).getText())));
        tabs.getTabAt(2).select();
        View pager = main.findViewById(R.id.contentView);
        // visibleList is null until a page is laid out on screen, so it is checked before its
        // texts are read.
        AppDriver.waitUntil("the gameday filter", () -> visibleList(pager) != null && AppDriver.texts(visibleList(pager)).stream().anyMatch(t -> t.endsWith(". Spieltag")));
        AppDriver.tap(visibleList(pager), "2. Spieltag");

        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.dialog_slide_in_container);
        AppDriver.waitUntil("the open drawer", () -> drawerLayout.isDrawerOpen(GravityCompat.END));
        AppDriver.tap(drawer, "3. Spieltag");
        AppDriver.waitUntil("the drawer to close", () -> !drawerLayout.isDrawerOpen(GravityCompat.END));
        // The third gameday's games are still to be played: kick-off times instead of scores.
        AppDriver.waitForText(visibleList(pager), "13:00 Uhr");
        // The first text of the reloaded list is its gameday heading, which shows that the picked
        // gameday replaced the old one.
        assertEquals("3. Spieltag", AppDriver.texts(visibleList(pager)).get(0));
    }

    /** Logs the reporter in, opens her admin tab and scrolls its list to the button. */
    public static Activity adminScreenWith(String button) throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The last tab becomes the admin tab only after the login, so its title is polled.
        AppDriver.waitUntil("the admin tab", () -> "Verwaltung".equals(String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText())));
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        View pager = main.findViewById(R.id.contentView);
        // Each poll that does not yet find the button scrolls the list down 400 pixels and reports
        // not done; a null list keeps the wait going without scrolling.
        AppDriver.waitUntil(button, () -> {
            RecyclerView list = visibleList(pager);
            if (list == null || AppDriver.texts(list).contains(button)) {
                return list != null;
            }
            list.scrollBy(0, 400);
            return false;
        });
        return main;
    }

    private static RecyclerView visibleList(View root) {
        List<RecyclerView> lists = shown(root, RecyclerView.class);
        // The first match in layout order is taken, for example the current page's list, because
        // lists on off-screen pages fail the visibility test in shown.
        return lists.isEmpty() ? null : lists.get(0);
    }

    /** The views of a type below root that show on the screen, in layout order. */
    private static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that is hidden or has no visible area on screen is skipped together with all its
        // children.
        if (root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            if (type.isInstance(root)) {
                found.add(type.cast(root));
            }
            // The instanceof test in the loop condition stops plain views from being walked;
            // children are visited depth-first, in child order.
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
