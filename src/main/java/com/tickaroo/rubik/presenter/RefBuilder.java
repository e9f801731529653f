/*
 * Static factories that create API reference objects through the environment's API factory and
 * copy one identifier or URL into each. Team and tournament refs take get_id, while both ticker
 * write refs take the game's getLocalId. Each call gives a new object, and nothing is cached.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

public class RefBuilder {
	public static ITeamRef makeTeamRef(IRubikEnvironment env, ITeam team) {
		ITeamRef ref = env.getApiFactory().createTeamRef();
		ref.setTeamId(team.get_id());

		return ref;
	}

	public static ITournamentRef makeTournamentRef(IRubikEnvironment env, ITournament tournament) {
		ITournamentRef ref = env.getApiFactory().createTournamentRef();
		ref.setTournamentId(tournament.get_id());

		return ref;
	}

	public static ITickerWriteRef makeTickerWriteRef(IRubikEnvironment env, IGame game) {
		// Uses getLocalId rather than get_id, so this ref and the video clip ref carry the same
		// value for one game.
		ITickerWriteRef ref = env.getApiFactory().createTickerWriteRef();
		ref.setLocalId(game.getLocalId());

		return ref;
	}

	public static ITickerWriteVideoClipRef makeTickerWriteVideoClipRef(IRubikEnvironment env, IGame game) {
		ITickerWriteVideoClipRef ref = env.getApiFactory().createTickerWriteVideoClipRef();
		ref.setLocalId(game.getLocalId());

		return ref;
	}

	public static ITickerRef makeTickeRef(IRubikEnvironment env, String tickerId) {
		ITickerRef ref = env.getApiFactory().createTickerRef();
		ref.setTickerId(tickerId);

		return ref;
	}

	/**
	 * Sets url and altUrl only; the isInternal flag is left as the factory created it.
	 */
	public static IUrlRef makeUrlRef(IRubikEnvironment env, String url, String altUrl) {
		IUrlRef ref = env.getApiFactory().createUrlRef();
		ref.setUrl(url);
		ref.setAltUrl(altUrl);

		return ref;
	}

	/**
	 * The literal false is a boolean, so this resolves to the isInternal overload below rather
	 * than the altUrl one, and no alt URL is set.
	 */
	public static IUrlRef makeUrlRef(IRubikEnvironment env, String url) {
		return makeUrlRef(env, url, false);
	}

	/**
	 * Sets url and isInternal but no alt URL.
	 */
	public static IUrlRef makeUrlRef(IRubikEnvironment env, String url, boolean isInternal) {
		IUrlRef ref = env.getApiFactory().createUrlRef();
		ref.setUrl(url);
		ref.setIsInternal(isInternal);

		return ref;
	}
}
