package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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

import java.util.List;
import java.util.Map;

/**
 * J11: popover forms in the end drawer of a screen: the admin's "push to fans" form of an event
 * (prefilled from the backend's push status) reaches the stand-in's outbox; the gameday filter
 * loads the picked gameday in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class PopoverFormTest {

    @Test
    public void anEventPushOpensInTheDrawerAndReachesTheFans() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.waitUntil("the admin tab", () -> "Verwaltung".equals(String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText())));
        tabs.getTabAt(tabs.getTabCount() - 1).select();

        View pager = main.findViewById(R.id.contentView);
        AppDriver.waitUntil("the event's push button", () -> {
            RecyclerView list = visibleList(pager);
            if (list == null || AppDriver.texts(list).stream().anyMatch(t -> t.startsWith("Push zu"))) {
                return list != null;
            }
            list.scrollBy(0, 400);
            return false;
        });
        AppDriver.tap(visibleList(pager), "Push zu „Abpfiff: 2:1-Heimsieg“");

        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.dialog_slide_in_container);
        AppDriver.waitForText(drawer, "Notification Content");
        AppDriver.waitUntil("the open drawer", () -> drawerLayout.isDrawerOpen(GravityCompat.END));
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
    public void theGamedayFilterOpensInTheDrawerAndLoadsThePickedGameday() throws Exception {
        Activity main = AppDriver.launch();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.waitUntil("the gameday tab", () -> tabs.getTabCount() > 2 && "Spieltag".equals(String.valueOf(tabs.getTabAt(2).getText())));
        tabs.getTabAt(2).select();
        View pager = main.findViewById(R.id.contentView);
        AppDriver.waitUntil("the gameday filter", () -> visibleList(pager) != null && AppDriver.texts(visibleList(pager)).stream().anyMatch(t -> t.endsWith(". Spieltag")));
        AppDriver.tap(visibleList(pager), "2. Spieltag");

        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.dialog_slide_in_container);
        AppDriver.waitUntil("the open drawer", () -> drawerLayout.isDrawerOpen(GravityCompat.END));
        AppDriver.tap(drawer, "3. Spieltag");
        AppDriver.waitUntil("the drawer to close", () -> !drawerLayout.isDrawerOpen(GravityCompat.END));
        // The third gameday's games are still to be played: kick-off times instead of scores.
        AppDriver.waitForText(visibleList(pager), "13:00 Uhr");
        assertEquals("3. Spieltag", AppDriver.texts(visibleList(pager)).get(0));
    }

    private static RecyclerView visibleList(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
