/*
 * Defines the motoball sportstype as a timed team sport. Its constructor wires a chain of game
 * states, the recordable events and the menu entries that create them, one editable main score and
 * three lineup blocks, and registers each on the inherited TimedTeamSportstype collections. The
 * pregame state is linked to the timed main phase, which links to a shootout and two post-game
 * states, and the shootout links to the same two post-game states. newGame then builds each fresh
 * game with team meta info and four-phase timed options, while legacyGameOptions returns a
 * separate single-phase configuration.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.SingleEditableMainScore;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.BlueCardGameEvent;
import com.tickaroo.rubik.games.events.CornerGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.FreeKickGameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GreenCardGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.SubstitutionEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.rubik.games.events.YellowRedCardEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Creates a sportstype object for the sportstype motoball
 */
public class Motoball extends TimedTeamSportstype {

	/**
	 * Constructor of class Motoball
	 */
	public Motoball() {

		// Post-game states are built first because the running states take them as constructor
		// arguments; every state linked from another one here is also registered below.
		PostGameState normalPostGameS = new PostGameState();
		PostGameState postgame30s = new PostGameState(PostGameState.DefaultPostGameState, 2);
		// postgame15s is registered below but linked from no running state, as is the post-game
		// state built from MOTOBALL_DEFAULT_POSTGAME.
		PostGameState postgame15s = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// An anonymous SimpleRunningState whose only change is its full and short title, both
		// reusing the soccer shootout strings from the locale.
		SimpleRunningState shootout = new SimpleRunningState(2, new IGameState[] { normalPostGameS, postgame30s }) {

			@Override
			public String getTitle (IRubikEnvironment env) {
				return env.locale().general().gameStateSoccerShootout();
			}

			@Override
			public String getShortTitle (IRubikEnvironment env) {
				return env.locale().general().gameStateSoccerShootoutShort();
			}
		};
		// Passing this lets the timed state reach this sportstype; it is linked to the shootout
		// and to both post-game states, the shootout to the post-game states only.
		TimedRunningState mainplayphase = new TimedRunningState(this, 1,
				new IGameState[] { shootout, normalPostGameS, postgame30s });
		// add gamestates
		this.addGameStates(new PreGameState(mainplayphase), // state before the game
				postgame15s,
				mainplayphase, // state (main part of the game)
				shootout, // state during shootout
				new PostGameState(Motoball.MOTOBALL_DEFAULT_POSTGAME),
				normalPostGameS,
				postgame30s);

		// Creates different boxes of gameEvent
		GoalGameEvent goalEvent = new GoalGameEvent(this);
		SubstitutionEvent substitutionEvent = new SubstitutionEvent(this);
		YellowCardGameEvent yellowCardEvent = new YellowCardGameEvent(this);
		RedCardGameEvent redCardEvent = new RedCardGameEvent(this);
		YellowRedCardEvent yellowRedCardEvent = new YellowRedCardEvent(this);
		GreenCardGameEvent greenCardEvent = new GreenCardGameEvent(this);
		BlueCardGameEvent blueCardEvent = new BlueCardGameEvent(this);
		// Corners and the penalty event below are the only events built with TeamSelect.Select,
		// PlayerSelect.SelectedOnly and PlayerSelect.None; the others take only this sportstype.
		CornerGameEvent cornerEvent = new CornerGameEvent(this, TeamSelect.Select, PlayerSelect.SelectedOnly,
				PlayerSelect.None);
		FreeKickGameEvent freeKickEvent = new FreeKickGameEvent(this);

		// An anonymous DefaultGameEvent built from the LegacyPenaltyKick type, an icon path and
		// selection arguments; title and text reuse the soccer penalty-kick strings.
		DefaultGameEvent penaltyEvent = new DefaultGameEvent(this, EventType.LegacyPenaltyKick, "tik-iconpack://icon_event_penalty.svg",
				TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
			// Displays A penalty
			@Override
			public String getTitle (IRubikEnvironment env) {
				return env.locale().general().gameEventSoccerPenaltyKick();
			}

			@Override
			public String getText (IRubikEnvironment env) {
				return env.locale().general().gameEventSoccerPenaltyKickText();
			}
		};

		// Start and end events are registered as game events below but get no creatable entry,
		// unlike the other ten.
		StartgameEvent startGameEvent = new StartgameEvent(this);
		EndgameEvent endGameEvent = new EndgameEvent(this);

		// Creates GameEvent boxes
		DefaultCreatableEvent goalCreatableEvent = new DefaultCreatableEvent(this, goalEvent);
		DefaultCreatableEvent substitutionCreatableEvent = new DefaultCreatableEvent(this, substitutionEvent);

		// Groups all card events into one creatable event
		DefaultCreatableEvent cardsCreatableEvent = new DefaultCreatableEvent(this, blueCardEvent, greenCardEvent,
				yellowCardEvent, redCardEvent, yellowRedCardEvent) {

			// The grouped entry overrides title and icon, using the generic cards string and the
			// green-card icon.
			@Override
			public String getTitle (IRubikEnvironment env) {
				return env.locale().general().gameEventCards();
			}

			@Override
			public String getIcon () {
				return "tik-iconpack://icon_event_cards_green.svg";
			}
		};
		DefaultCreatableEvent cornerCreatableEvent = new DefaultCreatableEvent(this, cornerEvent);
		DefaultCreatableEvent freeKickCreatableEvent = new DefaultCreatableEvent(this, freeKickEvent);

		DefaultCreatableEvent penaltyCreatableEvent = new DefaultCreatableEvent(this, penaltyEvent);

		// Add gameevents
		this.addGameEvents(startGameEvent, goalEvent, substitutionEvent, yellowCardEvent, redCardEvent,
				yellowRedCardEvent, greenCardEvent, blueCardEvent, cornerEvent, freeKickEvent, penaltyEvent,
				endGameEvent);
		// add creatable events
		this.addCreatableEvents(goalCreatableEvent, cardsCreatableEvent, cornerCreatableEvent, freeKickCreatableEvent,
				penaltyCreatableEvent, substitutionCreatableEvent);

		this.addGameScores(new SingleEditableMainScore());

		// Add LineUp
		this.addGameLinupBlocks(new KeeperGameLineupBlock(3), new FieldPlayerLineupBlock(), new BenchGameLineupBlock());
	}

	/**
	 * Returns true, in line with the keeper, field-player and bench blocks registered in the
	 * constructor.
	 */
	@Override
	public boolean canHaveLineup () {
		return true;
	}

	@Override
	public String getIcon () {
		return "tik-iconpack://icon_motoball.svg";
	}

	@Override
	public String getId () {
		return "motoball";
	}

	@Override
	public String getTitle (IRubikEnvironment env) {
		return env.locale().general().sportstypeMotoball();
	}

	@Override
	public boolean isFastPaced () {
		return false;
	}

	/**
	 * Starts from the inherited game, then attaches team meta info filled by
	 * setTeamGameMetaInfoDefaults and timed options with four regular phases, regular and overtime
	 * lengths of 20, and the internal value of AggregatingCountUpWithInjury timing. Both objects
	 * come from the environment's write factory.
	 */
	@Override
	public IGame newGame (IRubikEnvironment env) {
		IGame result = super.newGame(env);
		ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
		this.setTeamGameMetaInfoDefaults(metaInfo);
		result.setMetaInfo(metaInfo);
		ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
		options.setNumRegularPhases(4);
		options.setRegularPhaseLength(20);
		options.setOvertimePhaseLength(20);
		options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
		result.setOptions(options);

		return result;
	}

	/**
	 * Read only as the argument of one registered PostGameState; being a static final constant, it
	 * is set before the constructor runs even though it is declared further down.
	 */
	private static final int MOTOBALL_DEFAULT_POSTGAME = 3;

	/**
	 * Builds a standalone options object, unlike newGame's: one regular phase of length 120, zero
	 * overtime and timing type "au". Nothing here attaches it to a game.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions (final IRubikEnvironment env) {
		ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
		options.setNumRegularPhases(1);
		options.setOvertimePhaseLength(0);
		options.setRegularPhaseLength(120);
		options.setTimingType("au");
		return options;
	}
}
