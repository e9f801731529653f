/*
 * Provides a team's location screen from the TeamLocationScreen endpoint, with no extra actions.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamLocationScreenProvider extends AbstractAmateurScreenProvider {

    @JsExport
    public TeamLocationScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                      ITeamLocationRef currentRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamLocationScreen, currentRef);
    }

    /**
     * On restart the screen uses SimpleReadScreenProvider's Outdated reload behaviour in place of
     * the one the base class would choose.
     */
    @Override
    protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
        return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
    }

}
