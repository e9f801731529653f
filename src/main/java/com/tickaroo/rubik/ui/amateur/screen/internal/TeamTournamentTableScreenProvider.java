/*
 * Provides the team tournament table screen from the team table endpoint. Restarts use the
 * Outdated reload behaviour, and every start of updates first calls doResetOnNextScreen and only
 * then hands the presenter to the base class.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamTournamentTableScreenProvider extends AbstractAmateurScreenProvider {

    @JsExport
    public TeamTournamentTableScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTournamentTableRef ref) {
        super(sportstypeManager, environment, ApiEndpoint.TeamTableScreen, ref);
    }

    @Override
    protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
        return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
    }

    @Override
    public void startUpdatingScreen(IAmateurScreenPresenter presenter) {
        // This must run before super.startUpdatingScreen, so the reset request is already in place
        // when the base class starts loading.
        doResetOnNextScreen();
        super.startUpdatingScreen(presenter);
    }

    @Override
    public void stopUpdatingScreen() {
        // Adds nothing to the base behaviour.
        super.stopUpdatingScreen();
    }

}
