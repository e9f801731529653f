/*
 * Sets up softball as a team sport on the general AbstractSportstype, with frame-numbered running
 * states, run and homerun scoring events, and a pitcher-plus-lineup roster. The constructor links
 * states before registering them. A single BaseballRunningState is referenced by nineteen
 * MappedFramedGameState entries numbered 2 to 20. Events are registered individually and again
 * inside four creatable groups, reusing the same instances. newGame only adds team meta info with
 * defaults and leaves the parent's options untouched.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BaseballRunningState;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.BaseballErrorEvent;
import com.tickaroo.rubik.games.events.BaseballHitGameEvent;
import com.tickaroo.rubik.games.events.BaseballScoringGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Softball extends AbstractSportstype {

	public Softball() {
		super();
		
		PostGameState postGameStateModel = new PostGameState();
		PostGameState postGameStateModelOT = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState peanutsPostgameState = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// Constructed with 1, 1 and 100, and with the two shared post-game states as its
		// successors. Every mapped state below references this one instance.
		BaseballRunningState runningStateModel = new BaseballRunningState(1, 1, 100, new IGameState[] { postGameStateModel, postGameStateModelOT });

		PreGameState preGameState = new PreGameState(runningStateModel);

		// Adds states numbered 2 through 20, nineteen in all, each wrapping the running state.
		// They are registered before the states passed to addGameStates.
		for (int i = 2; i <= 20; i++) {
			addGameState(new MappedFramedGameState(i, runningStateModel));
		}

		// The post-game states numbered 21 and 22 continue right after the last mapped number, 20.
		addGameStates(preGameState, peanutsPostgameState, runningStateModel, new PostGameState(21), new PostGameState(22), postGameStateModel, postGameStateModelOT);

		// Plain runs carry the values 1 to 4 with the flag false. The homerun variants below use
		// the same values with true and override importance to High.
		BaseballScoringGameEvent softballRun1Event = new BaseballScoringGameEvent(this, EventType.OneScore, "tik-iconpack://icon_event_softball_run.svg", 1, false);
		BaseballScoringGameEvent softballRun2Event = new BaseballScoringGameEvent(this, EventType.TwoScore, "tik-iconpack://icon_event_softball_run.svg", 2, false);
		BaseballScoringGameEvent softballRun3Event = new BaseballScoringGameEvent(this, EventType.ThreeScore, "tik-iconpack://icon_event_softball_run.svg", 3, false);
		BaseballScoringGameEvent softballRun4Event = new BaseballScoringGameEvent(this, EventType.FourScore, "tik-iconpack://icon_event_softball_run.svg", 4, false);

		BaseballErrorEvent errorEvent = new BaseballErrorEvent(this);
		BaseballHitGameEvent hitEvent = new BaseballHitGameEvent(this);

		BaseballScoringGameEvent softballHomerun1Event = new BaseballScoringGameEvent(this, EventType.HomerunOne, "tik-iconpack://icon_event_softball_homerun.svg", 1, true) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

		};

		BaseballScoringGameEvent softballHomerun2Event = new BaseballScoringGameEvent(this, EventType.HomerunTwo, "tik-iconpack://icon_event_softball_homerun.svg", 2, true) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

		};

		BaseballScoringGameEvent softballHomerun3Event = new BaseballScoringGameEvent(this, EventType.HomerunThree, "tik-iconpack://icon_event_softball_homerun.svg", 3, true) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

		};

		BaseballScoringGameEvent softballHomerun4Event = new BaseballScoringGameEvent(this, EventType.HomerunFour, "tik-iconpack://icon_event_softball_homerun.svg", 4, true) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

		};

		// A separate homerun event built with 100 and offense team and player selection. It is
		// registered as a game event but belongs to none of the creatable groups.
		DefaultGameEvent homerunEvent = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_softball_homerun.svg", TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventHomerun();
			}

		};

		addGameEvents(softballRun1Event, softballRun2Event, softballRun3Event, softballRun4Event, errorEvent, hitEvent, homerunEvent,
				softballHomerun1Event, softballHomerun2Event, softballHomerun3Event, softballHomerun4Event, new EndgameEvent(this));

		// The runs group and the homeruns group each bundle the four sized events of their kind
		// under one localized title.
		DefaultCreatableEvent runs = new DefaultCreatableEvent(this, softballRun1Event, softballRun2Event, softballRun3Event, softballRun4Event) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventRuns();
			}

		};

		DefaultCreatableEvent homeruns = new DefaultCreatableEvent(this, softballHomerun1Event, softballHomerun2Event, softballHomerun3Event, softballHomerun4Event) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventHomerun();
			}

		};

		// Hits and errors are each wrapped singly, with no overridden title, so the
		// DefaultCreatableEvent defaults apply.
		DefaultCreatableEvent hits = new DefaultCreatableEvent(this, hitEvent);

		DefaultCreatableEvent errors = new DefaultCreatableEvent(this, errorEvent);

		addCreatableEvents(runs, homeruns, hits, errors);

		// The starting pitcher block uses 1, 1, 1 and the lineup block uses 1, 9, 12, followed by
		// the bench.
		addGameLinupBlocks(new DefaultGameLineupBlock("starting_pitcher", 1, 1, 1) {

			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockStartingPitcher();
			}

		}, new DefaultGameLineupBlock("lineup", 1, 9, 12) {

			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockLineup();
			}

		}, new BenchGameLineupBlock());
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
		return environment.locale().general().sportstypeSoftball();
	}

	/**
	 * Declares plain teams as opponents, whereas TableTennis uses TeamsArePlayersHack.
	 */
	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Teams;
	}
	
	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_softball_ball.svg";
	}

	@Override
	public String getId() {
		return "softball";
	}
}
