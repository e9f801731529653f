/*
 * Team variant of badminton that inherits all events and states from Badminton and changes only
 * the meta info count, opponent type, title, icon and id.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

/**
 * Rubik implementation for sportstype "Badminton", team variant
 */
public class BadmintonTeam extends Badminton {

	public BadmintonTeam() {
		super();
	}

	@Override
	public IGame newGame(IRubikEnvironment env)
	{
		// super.newGame already attaches meta info built with count 1; a fresh object built with
		// count 2 then replaces it through setMetaInfo.
		IGame game = super.newGame(env);

		ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
		setPlayersTeamGameMetaInfoDefaults(env, metaInfo, 2);
		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment env)
	{
		return env.locale().general().sportstypeBadmintonTeam();
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.PlayersTeams;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_badminton_team.svg";
	}

	@Override
	public String getId() {
		return "badminton_team";
	}
}
