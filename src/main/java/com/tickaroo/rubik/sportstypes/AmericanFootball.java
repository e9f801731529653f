/*
 * Defines the American football sportstype. The constructor builds the game-state graph, the game
 * events, the creatable-event groups and the lineup blocks, then registers them on the
 * TimedTeamSportstype base through the inherited add methods. Objects are wired to each other by
 * reference, so each state or event must exist before anything that takes it as an argument, and
 * that fixes the order of construction. newGame and legacyGameOptions both produce timed options
 * with four regular phases of length 15. The remaining overrides return fixed values for title,
 * icon, id and lineup support.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Rubik implementation for sportstype "American Football"
 */
public class AmericanFootball extends TimedTeamSportstype {

	/**
	 * Every state and event object is a local of this constructor and reaches the base class only
	 * through the add calls below.
	 */
	public AmericanFootball() {
		// The three post-game states differ only in constructor arguments. postGameState and
		// postGameState2 are passed into both running states' arrays, while postGameState3 appears
		// only in addGameStates.
		PostGameState postGameState = new PostGameState();
		PostGameState postGameState2 = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState postGameState3 = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// Built before regulartime because regulartime's state array references it; the anonymous
		// subclass only replaces the titles with the locale's shootout strings.
		SimpleRunningState shootOut = new SimpleRunningState(2, new IGameState[]{postGameState, postGameState2})
		{
			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameStateRugbyShootout();
			}

			@Override
			public String getShortTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameStateRugbyShootoutShort();
			}
		};

		// Receives this sportstype as well as shootOut and the two shared post-game states, so all
		// three must already exist here.
		TimedRunningState regulartime = new TimedRunningState(this, 1, new IGameState[]{shootOut, postGameState, postGameState2});

		// PreGameState wraps the same regulartime instance that is registered two entries later,
		// and PostGameState(3) is created inline and referenced nowhere else.
		addGameStates(new PreGameState(regulartime),
				postGameState3,
				regulartime,
				shootOut,
				new PostGameState(3),
				postGameState,
				postGameState2);

		// These reason objects are never passed to addGameEvents; they reach the sportstype only
		// as arguments to touchdown's withPossibleReasons call.
		ReasonGameEvent run						= new ReasonGameEvent(this, 251, ReasonGameEvent.ReasonType.Run);
		ReasonGameEvent pass					= new ReasonGameEvent(this, 252, ReasonGameEvent.ReasonType.Pass);
		ReasonGameEvent interceptionReason		= new ReasonGameEvent(this, 253, ReasonGameEvent.ReasonType.Interception);
		ReasonGameEvent puntReturn				= new ReasonGameEvent(this, 254, ReasonGameEvent.ReasonType.PuntReturn);
		ReasonGameEvent kickReturn				= new ReasonGameEvent(this, 255, ReasonGameEvent.ReasonType.KickReturn);

		// Touchdown is the only event given possible reasons. withPossibleReasons is chained onto
		// the anonymous instance, and its result is what gets stored in touchdown, typed as
		// DefaultGameEvent.
		DefaultGameEvent touchdown = new TeamScoringGameEvent(this, 106, "tik-iconpack://icon_event_touchdown.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 6)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTouchdown();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTouchdownText();
			}
		}.withPossibleReasons(run, pass, interceptionReason, puntReturn, kickReturn);

		// Each scoring event overrides importance to High and takes title and text from matching
		// locale keys. pat, pat2, fieldGoal and safety differ only in id, icon, locale keys and
		// the trailing integer.
		TeamScoringGameEvent pat = new TeamScoringGameEvent(this, 121, "tik-iconpack://icon_event_pat.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPAT();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPATText();
			}
		};

		TeamScoringGameEvent pat2 = new TeamScoringGameEvent(this, 122, "tik-iconpack://icon_event_pat2.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPAT2();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPAT2Text();
			}
		};

		TeamScoringGameEvent fieldGoal = new TeamScoringGameEvent(this, 103, "tik-iconpack://icon_event_field_goal.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventFieldGoal();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventFieldGoalText();
			}
		};

		// safety and pat2 share the trailing integer 2 but keep distinct ids and icons, so they
		// remain separate events.
		TeamScoringGameEvent safety = new TeamScoringGameEvent(this, 102, "tik-iconpack://icon_event_safety.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventSafety();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventSafetyText();
			}
		};

		// turnoverOnDowns uses PlayerSelect.None in both player slots, whereas interception and
		// fumble select a player in the first slot. All three share one icon with the plain
		// turnover event.
		DefaultGameEvent turnoverOnDowns = new DefaultGameEvent(this, 94, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTurnoverOnDowns();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTurnoverOnDownsText();
			}
		};

		DefaultGameEvent interception = new DefaultGameEvent(this, 93, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventInterception();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventInterceptionText();
			}
		};

		DefaultGameEvent fumble = new DefaultGameEvent(this, 92, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventFumble();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventFumbleText();
			}
		};

		// punt and turnover, like turnoverOnDowns, take a team but no player.
		DefaultGameEvent punt = new DefaultGameEvent(this, 91, "tik-iconpack://icon_event_football_punt.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPunt();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventPuntText();
			}
		};

		DefaultGameEvent turnover = new DefaultGameEvent(this, 90, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTurnover();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTurnoverText();
			}
		};

		// yellowFlag does not override getImportance, so it keeps whatever importance
		// DefaultGameEvent returns by default.
		DefaultGameEvent yellowFlag = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_football_yellow_flag.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None)
		{
			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventYellowFlag();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventYellowFlagText();
			}
		};

		// TimeoutGameEvent takes only the sportstype; its id, icon and titles are not set here.
		TimeoutGameEvent timeout = new TimeoutGameEvent(this);

		// The two-minute warning is the only event here built with TeamSelect.None, so it asks for
		// neither a team nor a player.
		DefaultGameEvent twoMinuteWarning = new DefaultGameEvent(this, 31, "tik-iconpack://icon_event_two_minute_warning.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None)
		{
			@Override
			public GameEventImportance getImportance()
			{
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTwoMinuteWarning();
			}

			@Override
			public String getText(IRubikEnvironment env)
			{
				return env.locale().general().gameEventTwoMinuteWarningText();
			}
		};

		StartgameEvent startgame = new StartgameEvent(this);
		EndgameEvent endgame = new EndgameEvent(this);

		// Creatable Events

		DefaultCreatableEvent scores = new DefaultCreatableEvent(this, touchdown, pat, pat2, fieldGoal, safety) {
			// Creatable events group game events, and scores bundles the five scoring events under
			// one locale title.
			@Override
			public String getTitle(IRubikEnvironment env) {
				return env.locale().general().gameEventScores();
			}
		};
		DefaultCreatableEvent punts = new DefaultCreatableEvent(this, punt);
		// turnovers groups interception, fumble and turnoverOnDowns and reuses the
		// gameEventTurnover locale string as its title.
		DefaultCreatableEvent turnovers = new DefaultCreatableEvent(this, interception, fumble, turnoverOnDowns) {
			@Override
			public String getTitle(IRubikEnvironment env) {
				return env.locale().general().gameEventTurnover();
			}
		};
		DefaultCreatableEvent yellowFlags = new DefaultCreatableEvent(this, yellowFlag);

		// timeout and twoMinuteWarning go into a ClockStoppingCreatableEvent instead of a
		// DefaultCreatableEvent, which keeps them apart from the other groups.
		ClockStoppingCreatableEvent clockStops = new ClockStoppingCreatableEvent(this, timeout, twoMinuteWarning);

		// Every event instance built above is registered here except the five reason objects, with
		// startgame first and endgame last.
		addGameEvents(
				startgame,
				touchdown,
				pat,
				pat2,
				fieldGoal,
				safety,
				turnoverOnDowns,
				interception,
				fumble,
				turnover,
				punt,
				yellowFlag,
				timeout,
				twoMinuteWarning,
				endgame);
		// Every event wrapped by these groups was passed to addGameEvents on the line before.
		addCreatableEvents(scores, punts, turnovers, yellowFlags, clockStops);
		// Offense and defense get identical numeric arguments, and special_teams differs only in
		// its third argument, 4 instead of 11. Each block overrides getName with its own locale
		// string.
		addGameLinupBlocks(new DefaultGameLineupBlock("offense", 1, 11, 32) {
							   @Override
							   public String getName(IRubikEnvironment env) {
								   return env.locale().general().lineupBlockOffense();
							   }
						   },
				new DefaultGameLineupBlock("defense", 1, 11, 32) {
					@Override
					public String getName(IRubikEnvironment env) {
						return env.locale().general().lineupBlockDefense();
					}
				},
				new DefaultGameLineupBlock("special_teams", 1, 4, 32) {
					@Override
					public String getName(IRubikEnvironment env) {
						return env.locale().general().lineupBlockSpecialTeams();
					}
				}
		);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		// super.newGame builds the base game, which is then given team meta info defaults and a
		// timed configuration.
		IGame game = super.newGame(env);

		ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);

		ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
		gameOptions.setNumRegularPhases(4);
		gameOptions.setRegularPhaseLength(15);
		gameOptions.setOvertimePhaseLength(15);
		// The timing type is stored as the internal value of the CountDown enum constant, not as
		// the constant itself.
		gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
		game.setOptions(gameOptions);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment env)
	{
		return env.locale().general().sportstypeAmericanFootball();
	}

	/**
	 * Builds a standalone timed options object with the same phase count and lengths as newGame,
	 * but sets the timing type from a literal string instead of the enum. The object is returned,
	 * not attached to any game.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
		ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
		gameOptions.setNumRegularPhases(4);
		gameOptions.setOvertimePhaseLength(15);
		gameOptions.setRegularPhaseLength(15);
		gameOptions.setTimingType("d");
		return gameOptions;
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_american_football.svg";
	}

	@Override
	public String getId() {
		return "american_football";
	}

}
