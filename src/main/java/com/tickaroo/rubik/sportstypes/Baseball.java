/*
 * Defines baseball as a sports type. The constructor registers game states, scoring, hit and error
 * events, grouped creatable entries and lineup blocks with its AbstractSportstype base. One
 * BaseballRunningState is the target of the pre-game state and of 19 mapped framed states, and the
 * shared post-game instances appear both in its array and in the registration list. newGame
 * attaches team meta info to the game from the superclass, and the other overrides return fixed
 * values.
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

public class Baseball extends AbstractSportstype {
    public Baseball() {

        PostGameState postGameState = new PostGameState();
        PostGameState pgs2 = new PostGameState(PostGameState.DefaultPostGameState, 2);
        PostGameState pgs1 = new PostGameState(PostGameState.DefaultPostGameState, 1);
        // The post-game instances in this array are the same objects registered below.
        BaseballRunningState baseballRunningState = new BaseballRunningState(1, 1, 100, new IGameState[]{postGameState, pgs2});
        PreGameState preGameState = new PreGameState(baseballRunningState);

        // innings runs from 2 to 20 inclusive, so 19 MappedFramedGameState instances are added,
        // all wrapping the same running state; they are added before the states in the
        // addGameStates call below.
        for (int innings = 2; innings <= 20; ++innings) {
            MappedFramedGameState mappedGameState = new MappedFramedGameState(innings, baseballRunningState);
            addGameState(mappedGameState);
        }

        // The running state is registered once here even though the framed and pre-game states
        // refer to it; PostGameState(21) and PostGameState(22) are referenced nowhere else.
        addGameStates(preGameState,  // 1
                pgs1, // 2
                baseballRunningState, // 3
                new PostGameState(21),
                new PostGameState(22),
                postGameState,
                pgs2
                     );

        // The four run events differ only in event type and in the count passed in (1 to 4). They
        // pass false as the last argument, while the counted homerun variants pass true.
        BaseballScoringGameEvent baseballRunGameEvent = new BaseballScoringGameEvent(this, EventType.OneScore, "tik-iconpack://icon_event_baseball_run.svg", 1, false);
        BaseballScoringGameEvent baseballRunGameEvent2 = new BaseballScoringGameEvent(this, EventType.TwoScore, "tik-iconpack://icon_event_baseball_run.svg", 2, false);
        BaseballScoringGameEvent baseballRunGameEvent3 = new BaseballScoringGameEvent(this, EventType.ThreeScore, "tik-iconpack://icon_event_baseball_run.svg", 3, false);
        BaseballScoringGameEvent baseballRunGameEvent4 = new BaseballScoringGameEvent(this, EventType.FourScore, "tik-iconpack://icon_event_baseball_run.svg", 4, false);
        BaseballErrorEvent baseballErrorEvent = new BaseballErrorEvent(this);
        BaseballHitGameEvent baseballHitGameEvent = new BaseballHitGameEvent(this);
        // This plain homerun event is built from a numeric type instead of an EventType constant,
        // with offense team and offense player selection and only a title override.
        DefaultGameEvent baseballHomerunGameEvent = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_baseball_homerun.svg", TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHomerun();
            }
        };
        // Each counted homerun variant overrides getImportance to return High; the run events keep
        // their inherited importance.
        BaseballScoringGameEvent baseballHomerunGameEvent1 = new BaseballScoringGameEvent(this, EventType.HomerunOne, "tik-iconpack://icon_event_baseball_homerun.svg", 1, true) {
            @Override public GameEventImportance getImportance() {return GameEventImportance.High;}
        };
        BaseballScoringGameEvent baseballHomerunGameEvent2 = new BaseballScoringGameEvent(this, EventType.HomerunTwo, "tik-iconpack://icon_event_baseball_homerun.svg", 2, true) {
            @Override public GameEventImportance getImportance() {return GameEventImportance.High;}
        };
        BaseballScoringGameEvent baseballHomerunGameEvent3 = new BaseballScoringGameEvent(this, EventType.HomerunThree, "tik-iconpack://icon_event_baseball_homerun.svg", 3, true) {
            @Override public GameEventImportance getImportance() {return GameEventImportance.High;}
        };
        BaseballScoringGameEvent baseballHomerunGameEvent4 = new BaseballScoringGameEvent(this, EventType.HomerunFour, "tik-iconpack://icon_event_baseball_homerun.svg", 4, true) {
            @Override public GameEventImportance getImportance() {return GameEventImportance.High;}
        };
        addGameEvents(baseballRunGameEvent,
                baseballRunGameEvent2,
                baseballRunGameEvent3,
                baseballRunGameEvent4,
                baseballErrorEvent,
                baseballHitGameEvent,
                baseballHomerunGameEvent,
                baseballHomerunGameEvent1,
                baseballHomerunGameEvent2,
                baseballHomerunGameEvent3,
                baseballHomerunGameEvent4,
                new EndgameEvent(this)
                     );

        // Runs and counted homeruns each get a titled multi-event entry, while hit and error each
        // get a single-event entry.
        addCreatableEvents(new DefaultCreatableEvent(this, baseballRunGameEvent, baseballRunGameEvent2, baseballRunGameEvent3, baseballRunGameEvent4) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventRuns();
            }
        },

                new DefaultCreatableEvent(this, baseballHomerunGameEvent1, baseballHomerunGameEvent2, baseballHomerunGameEvent3, baseballHomerunGameEvent4) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHomerun();
            }
        },
            new DefaultCreatableEvent(this, baseballHitGameEvent),
            new DefaultCreatableEvent(this, baseballErrorEvent)
                          );

        // Registers three lineup blocks in order: a starting-pitcher block and a lineup block,
        // each with a localized name, followed by a bench block.
        addGameLinupBlocks(new DefaultGameLineupBlock("starting_pitcher", 1, 1, 1){
                               @Override
                               public String getName(IRubikEnvironment env) {
                                   return env.locale().general().lineupBlockStartingPitcher();
                               }
                           },
                new DefaultGameLineupBlock("lineup", 1, 9, 12){
                    @Override
                    public String getName(IRubikEnvironment env) {
                        return env.locale().general().lineupBlockLineup();
                    }
                },
                new BenchGameLineupBlock());
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeBaseball();
    }

    /**
     * Same pattern as the soccer types: take the game from super and attach defaulted team meta
     * info, but unlike soccer no game options are set here.
     */
    @Override
    public IGame newGame(IRubikEnvironment environment) {
        IGame iGame = super.newGame(environment);

        ITeamGameMetaInfo iTeamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(iTeamGameMetaInfo);
        iGame.setMetaInfo(iTeamGameMetaInfo);
        return iGame;
    }

    /**
     * Opponents are teams, and both tournaments and lineups are allowed for this type.
     */
    @Override
    public IRubikSportstype.OpponentType getOpponentType() {
        return IRubikSportstype.OpponentType.Teams;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_baseball_ball.svg";
    }

    @Override
    public String getId() {
        return "baseball";
    }

    @Override
    public boolean canHaveTournament() {
        return true;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

}
