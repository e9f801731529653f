/*
 * Configures table tennis as a set-scored sport whose opponents use the TeamsArePlayersHack type.
 * Events are registered first: a point event and an ace event, each exposed in its own creatable
 * group, sit between the start and end events. The state graph then follows Softball's pattern on
 * a smaller scale: one FramedRunningState, six mapped states pointing at it, and a post-game state
 * numbered 8. newGame adds team meta info with defaults to the parent's game.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.AceGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TableTennis extends AbstractSportstype {

	public TableTennis() {
		super();

		// The point event is built with 100 and TeamSelect.Select, so each point is entered
		// against a chosen team.
		SetScoringGameEvent pointEvent = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_ping_pong_ball.svg", TeamSelect.Select);
		
		AceGameEvent aceEvent = new AceGameEvent(this);
		
		addGameEvents(new StartgameEvent(this), pointEvent, aceEvent, new EndgameEvent(this));
		// Each creatable entry wraps exactly one event, with no custom title or icon.
		addCreatableEvents(new DefaultCreatableEvent(this, pointEvent), new DefaultCreatableEvent(this, aceEvent));

		PostGameState postGameStateModel = new PostGameState();
		PostGameState postGameStateModelOT = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState peanutsPostgameState = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// Running state numbered 1, started at 1 with 7 as its bound; states 2–7 map onto it, so
		// the numbers of sets played are all shown as running.
		FramedRunningState runningStateModel = new FramedRunningState(1, 1, 7, new IGameState[] { postGameStateModel, postGameStateModelOT });

		// The post-game state 8 follows directly after the last mapped state, 7.
		addGameStates(
			new PreGameState(runningStateModel),
			peanutsPostgameState,
			runningStateModel,
			new MappedFramedGameState(2, runningStateModel),
			new MappedFramedGameState(3, runningStateModel),
			new MappedFramedGameState(4, runningStateModel),
			new MappedFramedGameState(5, runningStateModel),
			new MappedFramedGameState(6, runningStateModel),
			new MappedFramedGameState(7, runningStateModel),
			new PostGameState(8), postGameStateModel, postGameStateModelOT);
	}
	
	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);
		ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeTabletennis();
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		// Even with this opponent type, newGame still attaches team meta info.
		return IRubikSportstype.OpponentType.TeamsArePlayersHack;
	}
	
	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_ping_pong_ball.svg";
	}

	@Override
	public String getId() {
		return "tabletennis";
	}
	
	/**
	 * Marks the sport as fast paced, unlike Soccer.
	 */
	@Override
	public boolean isFastPaced() {
		return true;
	}
}
