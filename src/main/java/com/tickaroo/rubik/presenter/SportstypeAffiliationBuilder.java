/*
 * Builds one affiliation for a game. Its title comes from the given sportstype, and its live ref
 * carries the sportstype id read from the game itself.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

/**
 * Builds affiliations for a game by looking up to which sportstype the game belongs
 */
public class SportstypeAffiliationBuilder implements IAffiliationBuilder {

	@Override
	public IAffiliation[] buildAffiliations(IRubikEnvironment environment, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {

		// The id comes from the game, not from the sportstype argument, which only supplies the
		// title.
		String sportstypeId = game.getSportstype();
		IAffiliation affiliation = environment.getApiFactory().createAffiliation();
		affiliation.setTitle(sportstype.getTitle(environment));
		ILiveRef ref = environment.getApiFactory().createLiveRef();
		ref.setSportstypeId(sportstypeId);
		affiliation.setRef(ref);

		// The single-element array is passed through Helpers.array before it is returned.
		return Helpers.array(new IAffiliation[] { affiliation });
	}
}
