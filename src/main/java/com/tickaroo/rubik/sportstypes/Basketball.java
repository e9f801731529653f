/*
 * Defines basketball as a timed team sport. The constructor first builds the game states, with a
 * running state that hands over to a finished or a draw state. It then registers the scoring,
 * free-throw, foul, timeout, start and end events and wraps six of them as creatable events.
 * newGame starts from the superclass game and attaches team meta info and timed options: four
 * regular phases of length 12, overtime of 12, counting down. legacyGameOptions builds a second
 * options object with the same numbers but a literal timing-type string.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.FreeThrowGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Basketball extends TimedTeamSportstype {

    public Basketball() {

        // Game states
        PostGameState postgame;
        TimedRunningState runningState;
        PreGameState pre;

        // finishedState and drawState are created before runningState because the running state
        // receives them as its successor array. postgame is built the same way but is not passed
        // to runningState.
        PostGameState finishedState =new PostGameState();
        final PostGameState drawState =new PostGameState(PostGameState.DefaultPostGameState,2);
        postgame =new PostGameState(PostGameState.DefaultPostGameState,1);

        // The running state gets this sport type as its owner, plus exactly the two successors
        // above.
        runningState = new TimedRunningState(this, 1, new IGameState[]{finishedState, drawState});

        // The pre-game state is built from runningState, so it leads into the same running state
        // that all the mapped timed states below are built on.
        pre = new PreGameState(runningState);
        // The five mapped states share runningState as their base and take second arguments 2
        // through 6. Only regularEndState passes true as the last flag.
        final MappedTimedState halfTimeState = new MappedTimedState(runningState, 2, 2, false);
        final MappedTimedState regularEndState =new MappedTimedState(runningState, 3, 2, true);
        final MappedTimedState firstOTState =new MappedTimedState(runningState, 4, 3, false);
        final MappedTimedState secondOTState =new MappedTimedState(runningState, 5, 4, false);
        final MappedTimedState thirdOTState =new MappedTimedState(runningState, 6, 5, false);

        // Every state built above is registered here, plus a PostGameState(7) created inline with
        // no local reference. postgame is registered even though it is not a successor of
        // runningState.
        addGameStates(pre, postgame, runningState, new PostGameState(7),
                halfTimeState, regularEndState, firstOTState, secondOTState, thirdOTState, finishedState, drawState);

        // Game events

        // One Point event
        final TeamScoringGameEvent onePointEvent = new TeamScoringGameEvent(this, EventType.OneScore, "tik-iconpack://icon_event_basketball_one_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1) {
            // The three scoring events differ only in event type, icon and the last constructor
            // argument (1, 2 or 3). Each anonymous subclass overrides title and text to read
            // localized strings from env at call time.
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventOnePoint();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventOnePointText();
            }
        };

        // Two Points event
        final TeamScoringGameEvent twoPointsEvent = new TeamScoringGameEvent(this, EventType.TwoScore, "tik-iconpack://icon_event_basketball_two_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventTwoPoints();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventTwoPointsText();
            }
        };

        // Three Points event
        final TeamScoringGameEvent threePointEvent = new TeamScoringGameEvent(this, EventType.ThreeScore, "tik-iconpack://icon_event_basketball_three_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventThreePoint();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventThreePointText();
            }
        };

        // Freethrow event
        final FreeThrowGameEvent freethrowEvent = new FreeThrowGameEvent(this, EventType.FreeThrow);

        // The foul event lets the user choose a team and a selected player, but passes
        // PlayerSelect.None as its second player selector.
        final DefaultGameEvent foulEvent = new DefaultGameEvent(this, EventType.Foul, "tik-iconpack://icon_event_foul.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventFoul();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyText();
            }
        };

        // Timeout event
        final TimeoutGameEvent timeoutEvent = new TimeoutGameEvent(this);

        // Startgame event
        final StartgameEvent startgameEvent = new StartgameEvent(this);

        // Endgame event
        final EndgameEvent endgameEvent = new EndgameEvent(this);

        // All eight events are registered here, with the start event first and the end event last.
        // The creatable list below wraps six of them and leaves out startgameEvent and
        // endgameEvent. The timeout is wrapped in ClockStoppingCreatableEvent rather than
        // DefaultCreatableEvent.
        addGameEvents(startgameEvent, onePointEvent, twoPointsEvent, threePointEvent, freethrowEvent, foulEvent, timeoutEvent, endgameEvent);

        // Creatable Events
        addCreatableEvents(new DefaultCreatableEvent(this, onePointEvent),
                new DefaultCreatableEvent(this, twoPointsEvent),
                new DefaultCreatableEvent(this, threePointEvent),
                new DefaultCreatableEvent(this, freethrowEvent),
                new DefaultCreatableEvent(this, foulEvent),
                new ClockStoppingCreatableEvent(this, timeoutEvent));

        // A single field-player lineup block goes with canHaveLineup returning true.
        addGameLinupBlocks(new FieldPlayerLineupBlock());
    }

    @Override
    public String getId() {
        return "basketball";
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeBasketball();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_basketball_ball.svg";
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // The superclass creates the base game. This override then replaces its meta info and
        // options.
        IGame game = super.newGame(environment);

        // The meta info comes from the environment's write factory, and the defaults are applied
        // before it is attached to the game.
        ITeamGameMetaInfo meta = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(meta);
        game.setMetaInfo(meta);

        // default options
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        // The timing type is stored as the enum's internal value rather than as the enum itself.
        options.setNumRegularPhases(4);
        options.setRegularPhaseLength(12);
        options.setOvertimePhaseLength(12);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public boolean isFastPaced() {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(4);
        options.setOvertimePhaseLength(12);
        options.setRegularPhaseLength(12);
        options.setTimingType("d");
        return options;
    }
}
