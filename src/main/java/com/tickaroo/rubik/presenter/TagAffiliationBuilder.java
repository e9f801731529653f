/*
 * Turns each of a game's tags into one affiliation titled with the tag's name, keeping the tags'
 * order.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITag;

import java.util.ArrayList;
import java.util.List;

public class TagAffiliationBuilder implements IAffiliationBuilder {

	@Override
	public IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
		List<IAffiliation> list = new ArrayList<IAffiliation>();
		// A game with null tags yields an empty array rather than null.
		if (game.getTags() != null) {
			for(ITag t : game.getTags()) {
				IAffiliation affiliation = env.getApiFactory().createAffiliation();
				affiliation.setTitle(t.getName());
				list.add(affiliation);
			}
		}
		return list.toArray(new IAffiliation[list.size()]);
	}

}
