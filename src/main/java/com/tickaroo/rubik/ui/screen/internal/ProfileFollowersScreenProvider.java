/*
 * Read-only screen that lists a profile's followers. It loads from the ProfileFollowersScreen
 * endpoint, passing the referenced object's refid and reftype and a flag asking for follow button
 * rows, and it reloads each time it is restarted.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class ProfileFollowersScreenProvider extends SimpleReadScreenProvider {

	public ProfileFollowersScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IFollowersRef followersRef) {
		super(sportstypeManager, environment, ApiEndpoint.ProfileFollowersScreen, new ParamsBuilder().addParam("refid", followersRef.getRefid()).addParam("reftype", followersRef.getReftype()).addParam("show_follow_button_row", "true"));
	}

	@Override
	protected ReloadBehaviour restartReloadBehaviour() {
		return ReloadBehaviour.Always;
	}

}
