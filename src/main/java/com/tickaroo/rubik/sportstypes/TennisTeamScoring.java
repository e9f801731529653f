/*
 * Defines a team-scoring tennis sportstype with no game events and only a simple running state and
 * a post state. It has team opponents, the Matches match type and tournaments allowed, and
 * hasTickerForm returns false. newGame attaches team meta info filled with defaults.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TennisTeamScoring extends AbstractSportstype {

	public TennisTeamScoring() {
		PostGameState post = new PostGameState();
		// The same post instance is handed to the running state and registered beside it.
		SimpleRunningState run = new SimpleRunningState(0, post);
		addGameStates(run, post);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		IGame game = super.newGame(env);
		ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(meta);
		game.setMetaInfo(meta);
		return game;
	}

	@Override
	public String getId() {
		return "tennis_team_scoring";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeTennisTeamScoring();
	}

	@Override
	public OpponentType getOpponentType() {
		return OpponentType.Teams;
	}

	@Override
	public MatchType getMatchType() {
		return MatchType.Matches;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_tennis_team_scoring_ball.svg";
	}

	@Override
	public boolean hasTickerForm() {
		return false;
	}
}
