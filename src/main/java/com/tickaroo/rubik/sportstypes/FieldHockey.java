/*
 * Defines field hockey as a timed team sport. The constructor builds its game events and groups
 * them into creatable entries: goal, cards, and penalties that join stroke and corner. It then
 * wires the timed game states around one shared TimedRunningState and registers keeper, three
 * field and bench lineup blocks. newGame attaches team meta info and countdown timed options with
 * two regular phases of length 35 and overtime of 10. legacyGameOptions returns the same numbers
 * with a literal timing type string.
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
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GreenCardGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class FieldHockey extends TimedTeamSportstype {

    public FieldHockey() {

        // Game Events
        StartgameEvent startgameEvent = new StartgameEvent(this);
        GoalGameEvent goalGameEvent = new GoalGameEvent(this, "tik-iconpack://icon_event_fieldhockey_goal.svg");
        GreenCardGameEvent greenCardEvent = new GreenCardGameEvent(this);
        YellowCardGameEvent yellowCardEvent = new YellowCardGameEvent(this);
        // The red card keeps the base behaviour except for its importance, which is forced to Low.
        RedCardGameEvent redCardEvent = new RedCardGameEvent(this) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Low;
            }
        };

        // Penalty stroke needs a selected team and one selected player, with no second player. Its
        // title and text come from the locale.
        DefaultGameEvent penaltyStroke = new DefaultGameEvent(this,
                EventType.PenaltyStroke,
                "tik-iconpack://icon_event_penalty_stroke.svg",
                TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyStroke();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyStrokeText();
            }
        };

        // Penalty corner is set up the same way as the stroke, with its own event type, icon and
        // locale strings.
        DefaultGameEvent penaltyCorner = new DefaultGameEvent(this,
                EventType.PenaltyCorner,
                "tik-iconpack://icon_event_penalty_corner.svg",
                TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyCorner();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyCornerText();
            }
        };

        EndgameEvent endgameEvent = new EndgameEvent(this);

        // Creatable Events

        DefaultCreatableEvent goalCreatableEvent = new DefaultCreatableEvent(this, goalGameEvent);
        // One creatable entry offers both penalty events under a shared title and icon instead of
        // listing them separately.
        DefaultCreatableEvent penaltiesCreatableEvent = new DefaultCreatableEvent(this, penaltyStroke, penaltyCorner) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenalties();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_penalty.svg";
            }
        };
        // The three card events are grouped into one creatable entry, shown with the green card
        // icon and the cards title.
        DefaultCreatableEvent cardsCreatableEvent = new DefaultCreatableEvent(this, greenCardEvent, yellowCardEvent,
                redCardEvent) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards_green.svg";
            }
        };

        // Every event instance built above is registered here. The creatable entries only wrap
        // these same instances, so an event left out here would have no registration as a game
        // event.
        addGameEvents(startgameEvent, goalGameEvent, greenCardEvent, yellowCardEvent, redCardEvent, penaltyCorner,
                penaltyStroke, endgameEvent);
        addCreatableEvents(goalCreatableEvent, cardsCreatableEvent, penaltiesCreatableEvent);

        // Three post-game states are created: the default one and two built from
        // PostGameState.DefaultPostGameState with different second arguments.
        PostGameState postMatch = new PostGameState();
        PostGameState givenUpPostGameState = new PostGameState(PostGameState.DefaultPostGameState, 2);
        PostGameState secondPostGameState = new PostGameState(PostGameState.DefaultPostGameState, 1);
        // The shootout state reuses the ice hockey shootout titles from the locale and receives
        // postMatch and givenUpPostGameState, so those two must be built first.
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

        // firstPhase takes the shootout and both post-game states in its array, which is why it is
        // built after them.
        TimedRunningState firstPhase = new TimedRunningState(this, 1,
                new IGameState[]{shootoutState, postMatch, givenUpPostGameState});
        IGameState preMatchBackButton = new PreGameState(firstPhase);
        // All five mapped states wrap the same firstPhase instance, each with its own pair of
        // integers and flag.
        IGameState period1 = new MappedTimedState(firstPhase, 2, 1, true);
        IGameState pause = new MappedTimedState(firstPhase, 3, 2, false);
        IGameState period2 = new MappedTimedState(firstPhase, 4, 2, true);
        IGameState period3 = new MappedTimedState(firstPhase, 5, 3, false);
        IGameState overtimePhase = new MappedTimedState(firstPhase, 6, 4, false);

        // Registers the pre-game state, the running states, the mapped states and all post-game
        // states. This includes secondPostGameState and an inline PostGameState(8) that nothing
        // else in this constructor refers to.
        addGameStates(preMatchBackButton, secondPostGameState, firstPhase, shootoutState, new PostGameState(8), period1,
                pause, period2, period3, overtimePhase, postMatch, givenUpPostGameState);

        // The lineup is made of a keeper block, three named field blocks whose display names reuse
        // the soccer lineup labels, and a bench block.
        addGameLinupBlocks(new KeeperGameLineupBlock(),
                new DefaultGameLineupBlock("defense", 1, 4, 10) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockSoccerDefense();
                    }
                },
                new DefaultGameLineupBlock("midfield", 1, 4, 10) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockSoccerMidfield();
                    }
                },
                new DefaultGameLineupBlock("forward", 1, 2, 10) {
                    @Override
                    public String getName(IRubikEnvironment environment) {
                        return environment.locale().general().lineupBlockSoccerForward();
                    }
                },
                new BenchGameLineupBlock());
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // After the base game is created, team meta info filled by setTeamGameMetaInfoDefaults is
        // attached, then the timed options.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        // The defaults are two regular phases of length 35 each, 70 in total, plus an overtime
        // phase of length 10.
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(35);
        options.setOvertimePhaseLength(10);
        // The timing type is stored as the internal value of the CountDown enum constant, not as
        // the constant itself.
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeFieldhockey();
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(35);
        options.setOvertimePhaseLength(10);
        options.setTimingType("d");
        return options;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_fieldhockey_ball.svg";
    }

    @Override
    public String getId() {
        return "fieldhockey";
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }
}
