/*
 * Defines single-match badminton. The constructor registers a start event, one set-scoring point
 * event and an end event, offers the point event as the only creatable event, and builds a framed
 * running state between pre- and post-game states. newGame attaches team meta info prepared by
 * setPlayersTeamGameMetaInfoDefaults with the count argument 1. The overrides mark the sport as
 * fast paced, tournament capable and without lineups.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

/**
 * Rubik implementation for sportstype "Badminton", single match
 */
public class Badminton extends AbstractSportstype {

	public Badminton() {
		// Title and text both return the same gameEventScore locale string.
		SetScoringGameEvent points	= new SetScoringGameEvent(this, 100, "tik-iconpack://icon_badminton_point.svg", TeamSelect.Select)
		{
			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventScore();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventScore();
			}
		};

		addGameEvents(
				new StartgameEvent(this),
				points,
				new EndgameEvent(this));

		addCreatableEvents(new DefaultCreatableEvent(this, points));

		// The game states are built after the events. The framed running state takes postGameState
		// and postGameState2 in its array, while postGameState3 is only registered.
		PostGameState postGameState = new PostGameState();
		PostGameState postGameState2 = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState postGameState3 = new PostGameState(PostGameState.DefaultPostGameState, 1);
		FramedRunningState sport		= new FramedRunningState(1, 1, 3, new IGameState[]{postGameState, postGameState2});

		addGameStates(new PreGameState(sport), postGameState3, sport, postGameState, postGameState2);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		IGame game = super.newGame(env);

		ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
		// BadmintonTeam reaches this method through super.newGame and afterwards sets its own meta
		// info.
		setPlayersTeamGameMetaInfoDefaults(env, metaInfo, 1);
		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment env)
	{
		return env.locale().general().sportstypeBadminton();
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.TeamsArePlayersHack;
	}

	@Override
	public boolean canHaveLineup() {
		return false;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public boolean isFastPaced() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_badminton.svg";
	}

	@Override
	public String getId() {
		return "badminton";
	}
}
