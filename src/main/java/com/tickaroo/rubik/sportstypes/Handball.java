/*
 * Handball sport type: the constructor builds the game states, the events and the lineup blocks,
 * then registers them with the inherited TimedTeamSportstype registration methods. The states and
 * events are objects shared across calls, so anything passed to another constructor must be built
 * first. newGame and legacyGameOptions each build a fresh timed-options object with two regular
 * phases of 30 and overtime of 5. Only newGame also sets team meta info and attaches everything to
 * the game. The remaining overrides return fixed identity values and flags.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.MappedTimedState;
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
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Handball extends TimedTeamSportstype {

    public Handball() {
        super();

        // The three post-game states come first because the shootout and running states take them
        // as successors. postGame uses the no-argument constructor, while preOT and firstND pass
        // the default post-game state with 2 and 1.
        PostGameState postGame = new PostGameState();
        PostGameState preOT = new PostGameState(PostGameState.DefaultPostGameState, 2);
        PostGameState firstND = new PostGameState(PostGameState.DefaultPostGameState, 1);

        // Anonymous running state whose long and short titles come from the handball shootout
        // locale strings. It is handed postGame and preOT, so both must already exist.
        SimpleRunningState penss = new SimpleRunningState(6, new IGameState[]{postGame, preOT}) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateHandballShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateHandballShootoutShort();
            }
        };

        // rsm receives this sport type plus penss, postGame and preOT. It must be built after them
        // and before start and the four mapped states, which all take rsm as an argument.
        TimedRunningState rsm = new TimedRunningState(this, 1, new IGameState[]{penss, postGame, preOT});

        PreGameState start = new PreGameState(rsm);

        // All four mapped states share rsm; firstOT is the only one passing true as its last
        // argument.
        MappedTimedState firstOT = new MappedTimedState(rsm, 2, 1, true);
        MappedTimedState secondND = new MappedTimedState(rsm, 3, 2, false);
        MappedTimedState thirdND = new MappedTimedState(rsm, 4, 3, false);
        MappedTimedState forthND = new MappedTimedState(rsm, 5, 4, false);

        // post is a separate PostGameState built from 7 alone, distinct from the postGame instance
        // above.
        IGameState post = new PostGameState(7);

        // Every state built above is registered here, including firstND, which no other state in
        // this constructor refers to.
        addGameStates(start, firstND, rsm, penss, post, firstOT, secondND, thirdND, forthND, postGame, preOT);

        // Goals get the handball goal icon but answer false to publishAsGoalEvent.
        GoalGameEvent goal = new GoalGameEvent(this, "tik-iconpack://icon_event_handball_goal.svg") {
            @Override
            public boolean publishAsGoalEvent() {
                return false;
            }
        };
        TimeoutGameEvent timeout = new TimeoutGameEvent(this);
        YellowCardGameEvent yellow = new YellowCardGameEvent(this);
        RedCardGameEvent red = new RedCardGameEvent(this);
        // The two-minute suspension is labelled "2" and reuses the ice hockey icon.
        MinutesGameEvent twoMinutes = new MinutesGameEvent(this, EventType.MinutesTwo, "2", "tik-iconpack://icon_event_icehockey_two.svg");
        // Free throw and penalty both require a team, allow only a player via SelectedOnly, and
        // take no second player.
        DefaultGameEvent freeThrow = new DefaultGameEvent(this, EventType.FreeThrow, "tik-iconpack://icon_event_handball_free_throw.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventFreeThrow();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventFreeThrowText();
            }
        };
        DefaultGameEvent penalty = new DefaultGameEvent(this, EventType.Penalty, "tik-iconpack://icon_event_handball_meter.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventHandballPenalty();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventHandballPenaltyText();
            }
        };
        // Turnover passes the number 90 directly where the other events use an EventType constant.
        // It selects a team but no players and raises its importance to Medium.
        DefaultGameEvent turnover = new DefaultGameEvent(this, 90, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventTurnover();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventTurnoverText();
            }
        };

        // The save differs from the free throw by passing NotSelectedOnly as its second player
        // choice. Its title and text both read the same parry locale string.
        DefaultGameEvent parade = new DefaultGameEvent(this, EventType.Save, "tik-iconpack://icon_event_parade.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventParryText();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventParryText();
            }
        };

        DefaultCreatableEvent paradeC = new DefaultCreatableEvent(this, parade);

        StartgameEvent startgame = new StartgameEvent(this);
        EndgameEvent endgame = new EndgameEvent(this);

        DefaultCreatableEvent goalC = new DefaultCreatableEvent(this, goal);
        // cardsC wraps both yellow and red in one creatable entry, so it overrides title and icon
        // to stand for the pair rather than either card.
        DefaultCreatableEvent cardsC = new DefaultCreatableEvent(this, yellow, red) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards.svg";
            }
        };

        DefaultCreatableEvent twoMinutesC = new DefaultCreatableEvent(this, twoMinutes);
        DefaultCreatableEvent penaltyC = new DefaultCreatableEvent(this, penalty);
        DefaultCreatableEvent freeThrowC = new DefaultCreatableEvent(this, freeThrow);
        DefaultCreatableEvent turnoverC = new DefaultCreatableEvent(this, turnover);

        // Timeout is the only creatable built as ClockStoppingCreatableEvent; every other
        // creatable uses DefaultCreatableEvent.
        ClockStoppingCreatableEvent timeoutC = new ClockStoppingCreatableEvent(this, timeout);

        // startgame and endgame are registered as game events but get no creatable wrapper, so
        // eleven events face eight creatables.
        addGameEvents(startgame, goal, twoMinutes, yellow, red, penalty, timeout, freeThrow, parade, turnover, endgame);
        addCreatableEvents(goalC, twoMinutesC, cardsC, penaltyC, freeThrowC, paradeC, turnoverC, timeoutC);

        // The keeper block is built with 3, followed by the field player block; canHaveLineup
        // below returns true to match.
        addGameLinupBlocks(new KeeperGameLineupBlock(3), new FieldPlayerLineupBlock());

    }

    @Override
    public IGame newGame(IRubikEnvironment env) {
        IGame game = super.newGame(env);

        ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(30);
        options.setOvertimePhaseLength(5);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(2);
        options.setOvertimePhaseLength(5);
        options.setRegularPhaseLength(30);
        options.setTimingType("d");
        return options;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getId() {
        return "handball";
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_handball_ball.svg";
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeHandball();
    }

    @Override
    public boolean isFastPaced() {
        return true;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }

}
