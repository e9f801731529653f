/*
 * Defines rugby union as a timed team sport by filling the inherited registries in the constructor
 * and overriding a few factory and descriptor methods. The constructor builds the game-state graph
 * first. The shootout and running states take their successor states as constructor arguments, so
 * those successors are created before them. It then registers the scoring, card, start and end
 * events, groups the scoring and card events into two creatable entries, and lists six positional
 * lineup blocks plus a bench. newGame adds team meta info and timed options to the parent's game,
 * while legacyGameOptions describes a separate single-phase layout.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class RugbyUnion extends TimedTeamSportstype {

	public RugbyUnion() {
		super();

		// These post-game states are shared by reference. The two built from DefaultPostGameState
		// become successors of both the shootout and the running state, and the same instances are
		// registered in addGameStates below, so each transition and the registry point at one
		// object.
		PostGameState postGameStateModel = new PostGameState();
		PostGameState postGameStateModelOT = new PostGameState(PostGameState.DefaultPostGameState, 2);
		PostGameState peanutsPostgameState = new PostGameState(PostGameState.DefaultPostGameState, 1);

		// The shootout state is created before the running state because the running state lists
		// it among its successors. This anonymous subclass only swaps in localized long and short
		// titles.
		SimpleRunningState shootoutStateModel = new SimpleRunningState(2, new IGameState[] { postGameStateModel, postGameStateModelOT }) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameStateRugbyShootout();
			}

			@Override
			public String getShortTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameStateRugbyShootoutShort();
			}

		};
		// The running state receives this sportstype along with its successors: the shootout and
		// both shared post-game states. A game can therefore leave the running state either for
		// the shootout or straight for a post-game state.
		TimedRunningState runningStateModel = new TimedRunningState(this, 1,
				new IGameState[] { shootoutStateModel, postGameStateModel, postGameStateModelOT });

		// Every state referenced as a successor above appears here. The pre-game state is given
		// the running state, and one extra post-game state is built from 3 alone.
		addGameStates(new PreGameState(runningStateModel), peanutsPostgameState, runningStateModel, shootoutStateModel, new PostGameState(3),
				postGameStateModel, postGameStateModelOT);

		// The trailing numbers 5, 2, 3 and 3 on the four scoring events match rugby union's values
		// for a try, a conversion, a penalty kick and a drop goal. For example, a try followed by
		// a conversion gives a team 7. Each anonymous subclass raises importance to High and
		// supplies a localized title and text.
		TeamScoringGameEvent tryEvent = new TeamScoringGameEvent(this, EventType.Try, "tik-iconpack://icon_event_rugby_try.svg", TeamSelect.Select,
				PlayerSelect.SelectedOnly, 5) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventTry();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventTryText();
			}

		};

		TeamScoringGameEvent conversionEvent = new TeamScoringGameEvent(this, EventType.Conversion, "tik-iconpack://icon_event_rugby_conversion.svg",
				TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventConversion();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventConversionText();
			}

		};

		TeamScoringGameEvent penaltyKickEvent = new TeamScoringGameEvent(this, EventType.RugbyPenalty, "tik-iconpack://icon_event_rugby_penalty_kick.svg",
				TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventPenaltyKick();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventPenaltyKickText();
			}

		};

		TeamScoringGameEvent dropgoalEvent = new TeamScoringGameEvent(this, EventType.DropGoal, "tik-iconpack://icon_event_rugby_dropgoal.svg",
				TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventDropgoal();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventDropgoalText();
			}

		};

		// Cards, start and end use their classes' stock behaviour with only this sportstype passed
		// in.
		YellowCardGameEvent yellowCard = new YellowCardGameEvent(this);
		RedCardGameEvent redCard = new RedCardGameEvent(this);
		StartgameEvent startEvent = new StartgameEvent(this);
		EndgameEvent endEvent = new EndgameEvent(this);

		// Groups the four scoring events under one creatable entry with its own title and ball
		// icon. These are the same instances registered individually below, so the entry and the
		// event list share objects.
		DefaultCreatableEvent scores = new DefaultCreatableEvent(this, tryEvent, conversionEvent, penaltyKickEvent, dropgoalEvent) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventScores();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_rugby_ball.svg";
			}

		};

		// The card group wraps the same yellow and red card instances that addGameEvents
		// registers.
		DefaultCreatableEvent cards = new DefaultCreatableEvent(this, yellowCard, redCard) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventCards();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_cards.svg";
			}

		};

		// Each event inside a creatable group is also listed here, along with the start and end
		// events, which belong to no group.
		addGameEvents(startEvent, tryEvent, conversionEvent, penaltyKickEvent, dropgoalEvent, yellowCard, redCard, endEvent);
		addCreatableEvents(scores, cards);

		// All six positional blocks are built with the same numbers (1, 1, 10). Only the key
		// string and the localized name differ between them, and the bench block closes the list.
		addGameLinupBlocks(new DefaultGameLineupBlock("front_row_forwards", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockFrontRowForwards();
			}
		}, new DefaultGameLineupBlock("second_row_forwards", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockSecondRowForwards();
			}
		}, new DefaultGameLineupBlock("back_row_forwards", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockBackRowForwards();
			}
		}, new DefaultGameLineupBlock("half_backs", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockHalfBacks();
			}
		}, new DefaultGameLineupBlock("three_quarters", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockThreeQuaters();
			}
		}, new DefaultGameLineupBlock("full_back", 1, 1, 10) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockFullBack();
			}
		}, new BenchGameLineupBlock());
	}

	/**
	 * Starts from the parent's game, then attaches new meta info and options. The meta info is
	 * filled by setTeamGameMetaInfoDefaults before game.setMetaInfo receives it.
	 */
	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);
		ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		
		ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
		// Two regular phases of 40 with overtime phases of 15. The timing type is stored as the
		// enum's internal value rather than the enum itself.
		gameOptions.setNumRegularPhases(2);
		gameOptions.setRegularPhaseLength(40);
		gameOptions.setOvertimePhaseLength(15);
		gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
		game.setOptions(gameOptions);
		
		return game;
	}
	
	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeRugbyUnion();
	}

	/**
	 * Builds a separate layout: one regular phase of 110, no overtime, and a timing type given as
	 * a literal string instead of through the enum.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
		ITimedGameOptions legacyGameOptions = environment.getWriteFactory().createTimedGameOptions();
		legacyGameOptions.setNumRegularPhases(1);
		legacyGameOptions.setOvertimePhaseLength(0);
		legacyGameOptions.setRegularPhaseLength(110);
		legacyGameOptions.setTimingType("au");
		return legacyGameOptions;
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_rugby_ball.svg";
	}

	/**
	 * A fixed identifier, distinct from the localized title returned by getTitle.
	 */
	@Override
	public String getId() {
		return "rugby_union";
	}

}
