/*
 * Turns sync-layer teams into API opponents for display. makeOpponents handles only game meta info
 * whose runtime type is exactly ITeamGameMetaInfo, and builds the home and away opponents from its
 * teams through makeOpponent. makeOpponent titles player teams by joining the formatted player
 * names and other teams with the team name formatter, then adds a team ref and an image depending
 * on the rendering options.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class OpponentBuilder {
	public static class Opponents {
		private IOpponent homeOpponent;
		private IOpponent awayOpponent;

		private Opponents(IOpponent homeOpponent, IOpponent awayOpponent) {
			this.homeOpponent = homeOpponent;
			this.awayOpponent = awayOpponent;
		}

		public IOpponent getHomeOpponent() {
			return homeOpponent;
		}

		public IOpponent getAwayOpponent() {
			return awayOpponent;
		}

	}


	/**
	 * Null players are skipped without leaving a separator, e.g. [A, null, B] gives "A / B", and
	 * an empty or all-null array gives "".
	 */
	public static String joinPlayers(IPlayer[] players, IRenderingOptions roptions) {
		StringBuilder opTitle = new StringBuilder();
		// Stays true until the first non-null player, so the " / " separator goes only between
		// names.
		boolean nameDelimiterOmitted = true;
		for (int i = 0; i < players.length; i++) {
			IPlayer player = players[i];

			if (player == null) {
				continue;
			}

			if (nameDelimiterOmitted) {
				nameDelimiterOmitted = false;
			}
			else {
				opTitle.append(" / ");
			}

			opTitle.append(roptions.getPlayerNameFormatter().formatPlayerObject(player));

		}

		return opTitle.toString();
	}



	public static IOpponent makeOpponent(IRubikEnvironment env, IRenderingOptions roptions, ITeam team) {
		IOpponent opponent = env.getApiFactory().createOpponent();

		// A non-null cast result selects the joined player names as the title; otherwise the team
		// name formatter is used.
		IPlayersTeam playerTeam = Helpers.nativeCast(env, team, IPlayersTeam.class);
		if (playerTeam != null) {
			opponent.setTitle(joinPlayers(playerTeam.getPlayers(), roptions));
		}
		else {
			opponent.setTitle(roptions.getTeamNameFormatter().formatTeamObject(team));
		}

		if (!roptions.isListItem()) {
			// list items get no team ref
			opponent.setRef(RefBuilder.makeTeamRef(env, team));
		}

		if (roptions.showTeamIcons()) {
			// An image is built when the team has one or a placeholder format other than None is
			// set, so a team with no image under None gets no image.
			if (team.getImage() != null || roptions.getTeamImagePlaceholderFormat() != ImagePlaceholderFormat.None) {
				opponent.setImage(ImageBuilder.buildImage(env, team, MediaVersion.Row, roptions.getTeamImagePlaceholderFormat()));
			}
		}

		return opponent;
	}


	public static Opponents makeOpponents(IRubikEnvironment env, IRenderingOptions roptions, IBasicGameMetaInfo metaInfo) {
		IOpponent homeOpponent = env.getApiFactory().createOpponent();
		IOpponent awayOpponent = env.getApiFactory().createOpponent();

		// Exact class comparison, so subtypes do not match; any other type returns null instead of
		// an Opponents.
		if (env.typeOf(metaInfo) == ITeamGameMetaInfo.class) {
			ITeamGameMetaInfo crInfo = Helpers.nativeCast(env, metaInfo, ITeamGameMetaInfo.class);
			// If the cast gives null, the blank factory opponents created above are returned.
			if (crInfo != null) {
				homeOpponent = makeOpponent(env, roptions, crInfo.getHomeTeam());
				awayOpponent = makeOpponent(env, roptions, crInfo.getAwayTeam());
			}

			return new Opponents(homeOpponent, awayOpponent);
		}

		return null;
	}


}
