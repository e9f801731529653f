/*
 * Read screen provider for profile pages, built on SimpleReadScreenProvider with an endpoint and
 * request parameters. From a profile reference it picks both the endpoint and the id parameters by
 * checking the reference against six ref types in the same fixed order. Both constructors add
 * flags asking for the follow button row and media. Restarts report ReloadBehaviour.Always.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class DefaultProfileScreenProvider extends SimpleReadScreenProvider {

    public DefaultProfileScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ApiEndpoint endpoint, ParamsBuilder params) {
        // The two flags are added to the given params before they reach the superclass, so a
        // caller supplying its own endpoint and params still gets them.
        super(sportstypeManager, environment, endpoint, params.addParam("show_follow_button_row","true").addParam("show_media","true"));
    }

    public DefaultProfileScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IAbstractProfileRef profileRef) {
        // Endpoint and params come from two parallel checks of the same ref. Example: a team ref
        // yields TeamProfileScreen with id set to its team id, plus the two flags. Both chains
        // must list the same types in the same order, or the endpoint and its parameters would
        // disagree.
        this(sportstypeManager, environment, endpointForRef(environment, profileRef), idForRef(environment, profileRef));
    }

    /**
     * Checks run through the environment's model operations and the first match wins. User, team,
     * location, tournament and organization refs send one "id" parameter taken from their own id
     * getter.
     */
    private static ParamsBuilder idForRef(IRubikEnvironment environment, IAbstractProfileRef profileRef) {
        if (environment.getModelOperations().isInstanceOf(profileRef, IUserRef.class)) {
            return new ParamsBuilder().addParam("id",((IUserRef)profileRef).getUserId());
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ITeamRef.class)) {
            return new ParamsBuilder().addParam("id",((ITeamRef)profileRef).getTeamId());
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ILocationRef.class)) {
            return new ParamsBuilder().addParam("id",((ILocationRef)profileRef).getLocationId());
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ITournamentRef.class)) {
            return new ParamsBuilder().addParam("id",((ITournamentRef)profileRef).getTournamentId());
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, IOrganizationRef.class)) {
            return new ParamsBuilder().addParam("id",((IOrganizationRef)profileRef).getOrganizationId());
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, IFollowersRef.class)) {
            // Follower lists are not keyed by a single id, so this branch sends refid and reftype
            // instead of "id".
            return new ParamsBuilder().addParam("refid",((IFollowersRef)profileRef).getRefid()).addParam("reftype",((IFollowersRef)profileRef).getReftype());
        }
        else {
            // Any other ref type throws, so the provider cannot be built; endpointForRef throws
            // the same way for the same types.
            throw new IllegalArgumentException("Unknown ref type!");
        }
    }

    /**
     * Follows the same order as idForRef, mapping each ref type to its profile screen endpoint and
     * follower refs to the followers screen.
     */
    private static ApiEndpoint endpointForRef(IRubikEnvironment environment, IAbstractProfileRef profileRef) {
        if (environment.getModelOperations().isInstanceOf(profileRef, IUserRef.class)) {
            return ApiEndpoint.UserProfileScreen;
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ITeamRef.class)) {
            return ApiEndpoint.TeamProfileScreen;
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ILocationRef.class)) {
            return ApiEndpoint.LocationProfileScreen;
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, ITournamentRef.class)) {
            return ApiEndpoint.TournamentProfileScreen;
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, IOrganizationRef.class)) {
            return ApiEndpoint.OrganizationProfileScreen;
        }
        else if (environment.getModelOperations().isInstanceOf(profileRef, IFollowersRef.class)) {
            return ApiEndpoint.ProfileFollowersScreen;
        }
        else {
            throw new IllegalArgumentException("Unknown ref type!");
        }
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        // Every profile screen reports ReloadBehaviour.Always on restart, whatever its ref type.
        return ReloadBehaviour.Always;
    }

}
