/*
 * Builds a single affiliation for the tournament of a team game. Its title comes from the
 * rendering options' tournament name formatter, and it carries a reference holding the
 * tournament's id.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TournamentAffiliationBuilder implements IAffiliationBuilder {

	@Override
	public IAffiliation[] buildAffiliations(IRubikEnvironment env, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
		ITeamGameMetaInfo metaInfo = Helpers.nativeCast(env, game.getMetaInfo(), ITeamGameMetaInfo.class);
		if (metaInfo != null) {
			ITournament tournament = metaInfo.getTournament();
			// The affiliation is only built when the meta info is team meta info and names a
			// tournament.
			if (tournament != null) {
				IAffiliation affiliation = env.getApiFactory().createAffiliation();
				affiliation.setTitle(options.getTournamentNameFormatter().formatTournamentObject(tournament));

				ITournamentRef tournamentRef = env.getApiFactory().createTournamentRef();
				tournamentRef.setTournamentId(tournament.get_id());
				affiliation.setRef(tournamentRef);
				
				return Helpers.array(new IAffiliation[]{affiliation});
			}
		}
		// Returns null rather than an empty array when no tournament is found, unlike
		// TagAffiliationBuilder, so callers must check for null.
		return null;
	}

}
