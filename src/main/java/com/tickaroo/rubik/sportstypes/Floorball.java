/*
 * Defines floorball as a timed team sport. The constructor registers goal, timed penalty minutes,
 * red card, penalty, injury, bully and timeout events, and groups them into creatable entries,
 * where the timeout entry is clock-stopping. It then wires the same shape of timed game states as
 * other timed sports around one shared TimedRunningState and adds keeper, defense, forward and
 * bench lineup blocks. newGame attaches team meta info and countdown options with three regular
 * phases of length 20 and overtime of 10.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.BullyGameEvent;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.InjuryGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Floorball extends TimedTeamSportstype {

    public Floorball() {

        // Game Events
        StartgameEvent startgameEvent = new StartgameEvent(this);
        GoalGameEvent goalSportstypeEvent = new GoalGameEvent(this, "tik-iconpack://icon_event_floorball_ball.svg");
        // The three minute events differ only in their event type, label and icon. Their labels
        // "2", "5" and "10+2" are passed as strings, and their icons reuse the ice hockey artwork.
        MinutesGameEvent twoMinutes = new MinutesGameEvent(this,
                EventType.MinutesTwo,
                "2",
                "tik-iconpack://icon_event_icehockey_two.svg");
        MinutesGameEvent fiveMinutes = new MinutesGameEvent(this,
                EventType.MinutesFive,
                "5",
                "tik-iconpack://icon_event_icehockey_five.svg");
        MinutesGameEvent tenPlusMinutes = new MinutesGameEvent(this,
                EventType.MinutesTenPlusTwo,
                "10+2",
                "tik-iconpack://icon_event_icehockey_ten_plus_two.svg");
        RedCardGameEvent redCardEvent = new RedCardGameEvent(this);

        InjuryGameEvent injuryGameEvent = new InjuryGameEvent(this);
        // The bully event keeps its base behaviour and only swaps in a floorball-specific icon.
        BullyGameEvent bullyingGameEvent = new BullyGameEvent(this) {
            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_floorball_bully.svg";
            }
        };
        TimeoutGameEvent timeoutGameEvent = new TimeoutGameEvent(this);
        // The penalty event needs a selected team and one selected player, with no second player.
        // Its title and text come from the locale.
        DefaultGameEvent penaltyEvent = new DefaultGameEvent(this,
                EventType.Penalty,
                "tik-iconpack://icon_event_penalty.svg",
                TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenalty();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyText();
            }
        };

        EndgameEvent endgameEvent = new EndgameEvent(this);

        // Creatable game events

        DefaultCreatableEvent goalCreatableEvent = new DefaultCreatableEvent(this, goalSportstypeEvent);
        // The red card is grouped with the minute events, so all four are offered through a single
        // creatable entry.
        DefaultCreatableEvent minutesCreatableEvent = new DefaultCreatableEvent(this, twoMinutes, fiveMinutes,
                tenPlusMinutes, redCardEvent);
        DefaultCreatableEvent penaltyCreatableEvent = new DefaultCreatableEvent(this, penaltyEvent);
        DefaultCreatableEvent injuryCreatableEvent = new DefaultCreatableEvent(this, injuryGameEvent);
        DefaultCreatableEvent bullyingCreatableEvent = new DefaultCreatableEvent(this, bullyingGameEvent);
        // Timeout is the only entry wrapped as a ClockStoppingCreatableEvent; every other entry is
        // a DefaultCreatableEvent.
        ClockStoppingCreatableEvent timeoutCreatableEvent = new ClockStoppingCreatableEvent(this, timeoutGameEvent);

        // Each event instance built above is registered here once. The creatable entries refer to
        // these same instances.
        addGameEvents(startgameEvent, goalSportstypeEvent, twoMinutes, fiveMinutes, tenPlusMinutes, redCardEvent,
                penaltyEvent, injuryGameEvent, bullyingGameEvent, timeoutGameEvent, endgameEvent);
        addCreatableEvents(goalCreatableEvent, minutesCreatableEvent, penaltyCreatableEvent, injuryCreatableEvent,
                bullyingCreatableEvent, timeoutCreatableEvent);

        // Game states

        PostGameState postMatch = new PostGameState();
        // Besides the default post-game state, two more are built from
        // PostGameState.DefaultPostGameState with second arguments 2 and 1.
        PostGameState givenUpPostGameState = new PostGameState(PostGameState.DefaultPostGameState, 2);
        PostGameState secondPostGameState = new PostGameState(PostGameState.DefaultPostGameState, 1);
        // The shootout state takes postMatch and givenUpPostGameState as constructor arguments, so
        // they are built before it. Its titles come from the ice hockey shootout locale strings.
        IGameState shootoutState = new SimpleRunningState(7, new IGameState[]{postMatch, givenUpPostGameState}) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateIcehockeyShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateIcehockeyShootoutShort();
            }
        };

        // firstPhase is built after the shootout and post-game states because it receives all
        // three in its array.
        TimedRunningState firstPhase = new TimedRunningState(this, 1,
                new IGameState[]{shootoutState, postMatch, givenUpPostGameState});
        IGameState preMatchBackButton = new PreGameState(firstPhase);
        // Each mapped state wraps the same firstPhase instance, so all of them share its timing.
        IGameState period1 = new MappedTimedState(firstPhase, 2, 1, true);
        IGameState pause = new MappedTimedState(firstPhase, 3, 2, false);
        IGameState period2 = new MappedTimedState(firstPhase, 4, 2, true);
        IGameState period3 = new MappedTimedState(firstPhase, 5, 3, false);
        IGameState overtimePhase = new MappedTimedState(firstPhase, 6, 4, false);

        // The registration list includes secondPostGameState and an inline PostGameState(8), which
        // nothing else in this constructor references.
        addGameStates(preMatchBackButton, secondPostGameState, firstPhase, shootoutState, new PostGameState(8), period1,
                pause, period2, period3, overtimePhase, postMatch, givenUpPostGameState);

        // Lineup config

        addGameLinupBlocks(new KeeperGameLineupBlock(),
                new DefaultGameLineupBlock("defense", 1, 10, 32) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockDefense();
                    }
                },
                new DefaultGameLineupBlock("forward", 1, 10, 32) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockForward();
                    }
                },
                new BenchGameLineupBlock());
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // The base game comes first, then team meta info filled by setTeamGameMetaInfoDefaults,
        // then the timed options.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        // The defaults are three regular phases of length 20 each, 60 in total, plus overtime of
        // 10, counted down.
        options.setNumRegularPhases(3);
        options.setRegularPhaseLength(20);
        options.setOvertimePhaseLength(10);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeFloorball();
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
        // Returns the same phase count and lengths as newGame, set in a different order, with the
        // timing type given as the literal "d". Nothing here attaches the options to a game.
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(3);
        options.setOvertimePhaseLength(10);
        options.setRegularPhaseLength(20);
        options.setTimingType("d");
        return options;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_floorball_ball.svg";
    }

    @Override
    public String getId() {
        return "floorball";
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }
}
