/*
 * Fetches the container app config through StandinBackendRule, which turns the answer into the
 * enterprise model, and checks the drawer's tree navigation. The first item must be the active
 * club team, with home, squad and, last, a logged-in-only admin dashboard tab, and some drawer
 * item must be a login action. The other tests check that the admin tab depends on which user's
 * token is sent, and that a request under an unrecognized client id is refused.
 */
package com.tickaroo.enterprisemodel.android;

import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IError;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.android.StandinBackendRule;
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.enterprisemodel.ITreeNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The container app config as the app parses it. */
public class AppConfigBackendTest {

    /**
     * Path of the config endpoint shared by all three tests.
     */
    private static final String CONFIG = "/api/v6/container_app/android_app_config";

    @Rule
    public StandinBackendRule server = new StandinBackendRule();

    @Test
    public void configHasTheClubsTeamsWithTheirTabsAndALoginItem() throws Exception {
        // A null token fetches the config without any logged-in user.
        IApp app = server.get(CONFIG, null, IApp.class);

        ITreeNavigationItem[] drawer = ((ITreeNavigation) app.getNavigation()).getItems();
        ITreeNavigationItem team = drawer[0];
        assertEquals("TSV Beispielstadt", team.getTitle());
        assertTrue(team.getIsActive());
        // The checks rely on fixed positions: index 0 must be the team home and index 4 the squad.
        assertTrue(team.getItems()[0].getRef() instanceof ITeamHomeRef);
        assertTrue(team.getItems()[4].getRef() instanceof ITeamSquadRef);
        ITreeNavigationItem adminTab = team.getItems()[team.getItems().length - 1];
        assertTrue(adminTab.getRef() instanceof IAdminTeamDashboardRef);
        assertTrue(adminTab.getLoggedInOnly());
        boolean login = false;
        for (ITreeNavigationItem item : drawer) {
            // Accumulating with |= lets the test pass if any top-level drawer item is an action
            // ref carrying a login action, wherever it sits.
            login |= item.getRef() instanceof IActionRef && ((IActionRef) item.getRef()).getAction() instanceof ILoginAction;
        }
        assertTrue(login);
    }

    @Test
    public void adminTabIsLeftOutForALoggedInFanOnly() throws Exception {
        // login returns the user's token, which get then sends to receive that user's config.
        String fan = server.login("fan@tsv-beispielstadt.example", "auswaerts");
        ITreeNavigationItem team = ((ITreeNavigation) server.get(CONFIG, fan, IApp.class).getNavigation()).getItems()[0];
        assertTrue(!(team.getItems()[team.getItems().length - 1].getRef() instanceof IAdminTeamDashboardRef));

        String reporter = server.login("rita@tsv-beispielstadt.example", "anpfiff1920");
        team = ((ITreeNavigation) server.get(CONFIG, reporter, IApp.class).getNavigation()).getItems()[0];
        assertTrue(team.getItems()[team.getItems().length - 1].getRef() instanceof IAdminTeamDashboardRef);
    }

    @Test
    public void anUnknownAppGets401() throws Exception {
        // Changing the rule's client id makes every later call identify as another app.
        server.clientId = "some-other-app";
        server.call("GET", CONFIG, null, null, null);
        assertEquals(401, server.status);
        // The 401 body deserializes into an error model whose message is compared in the app's
        // German wording.
        assertEquals("Unbekannte App", server.ops.deserializeModel(server.body, IError.class).getMessage());
    }
}
