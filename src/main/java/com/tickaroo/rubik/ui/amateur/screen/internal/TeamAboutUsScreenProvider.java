/*
 * Provides the team about-us screen from the TeamAboutUsScreen endpoint and sends its media
 * uploads to the WriteTeamUpdate endpoint.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamAboutUsScreenProvider extends AbstractAmateurScreenProvider {

    private final IRubikAmateurEnvironment environment;

    @JsExport
    public TeamAboutUsScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                     ITeamAboutUsRef currentRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamAboutUsScreen, currentRef);
        this.environment = environment;
    }

    @Override
    protected String getS3Key(IAbstractRef ref) {
        // Each call yields a new key from the scoped team id and a fresh GUID, so team 7 gives
        // image.team_7_ followed by the GUID; a ref of another type makes the cast throw.
        ITeamAboutUsRef action = (ITeamAboutUsRef) ref;
        return "image.team_" + action.getScopeTeamId() + "_" + UniqueIdGenerator.generateGUID(environment);
    }

    @Override
    protected ApiEndpoint getMediaUploadEndpoint() {
        return ApiEndpoint.WriteTeamUpdate;
    }

}
