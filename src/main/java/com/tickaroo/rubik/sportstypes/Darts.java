/*
 * Defines the darts sportstype: a start event, a leg-scoring event that users can create, and an
 * end event whose post message sums up the final score from a built scoreboard. The game states
 * run from a pre-game state, through one framed running phase, to a post-game state. New games
 * carry team meta info. The other overrides report fixed traits: the id, the icon, the opponent
 * type, tournament support and being fast paced.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Darts extends AbstractSportstype {

    public Darts() {
        // The leg event is built before the calls below because the same instance is registered as
        // a game event and is also wrapped as the only creatable event.
        SetScoringGameEvent legEvent = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_dart_point.svg",
                TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventLeg();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGameLegText();
            }
        };

        addGameEvents(new StartgameEvent(this),
                legEvent,
                new EndgameEvent(this) {
                    @Override
                    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game,
                            IEvent event) {
                        return getMessage(environment, game, sportstype);
                    }

                    // Builds the end-of-game text. If there is no game, if the scoreboard is not a
                    // multi scoreboard, or if it has no main scores, it returns the plain endgame
                    // string. Otherwise it formats the first main score together with every
                    // gamestate score. For example, main score 2:1 with gamestate scores 3:1, 1:3
                    // and 3:2 passes 2, 1 and "3:1, 1:3, 3:2" to the locale.
                    private String getMessage(IRubikEnvironment environment, IGame game, IRubikSportstype sportstype) {
                        if (game == null) {
                            return environment.locale().general().gameEventEndgame();
                        }

                        // The scoreboard is built again from the game each time a message is
                        // requested, using options from a fresh RenderingOptionsBuilder.
                        IAbstractScoreboard abstractScoreboard = ScoreboardBuilder.buildScoreboard(environment,
                                sportstype, new RenderingOptionsBuilder().build(), game);

                        if (environment.getModelOperations().isInstanceOf(abstractScoreboard, IMultiScoreboard.class)) {
                            IMultiScoreboard multiScoreboard = (IMultiScoreboard) abstractScoreboard;
                            if ((multiScoreboard.getMainScores() != null) && (multiScoreboard.getMainScores().length > 0)) {
                                StringBuilder sb = new StringBuilder();
                                // The flag stays false only until the first score is written, so a
                                // comma separator goes before every later score and never before
                                // the first.
                                boolean first = false;
                                for (IScore gamestateScore : multiScoreboard.getGamestateScores()) {
                                    if (first) {
                                        sb.append(", ");
                                    }
                                    sb.append(gamestateScore.getScore1() + ":" + gamestateScore.getScore2());
                                    first = true;
                                }
                                // Only index 0 of the main scores is read, and it exists because
                                // the length check above passed.
                                return environment.locale().general()
                                        .gameEventEndgameWithScoreAndSets(multiScoreboard.getMainScores()[0].getScore1(),
                                                multiScoreboard.getMainScores()[0].getScore2(), sb.toString());
                            }
                        }

                        return environment.locale().general().gameEventEndgame();
                    }
                });

        addCreatableEvents(new DefaultCreatableEvent(this, legEvent));

        // States are built from the end backward because each constructor takes states that
        // already exist: postMatch goes into the array given to firstPhase, and firstPhase goes
        // into the PreGameState.
        PostGameState postMatch = new PostGameState();
        FramedRunningState firstPhase = new FramedRunningState(1, 1, 13, new IGameState[]{postMatch});
        addGameStates(new PreGameState(firstPhase), firstPhase, postMatch);
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // The base game is created first. Its meta info is then set to a new team meta info,
        // filled in by the inherited setTeamGameMetaInfoDefaults.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeDarts();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_dart.svg";
    }

    @Override
    public IRubikSportstype.OpponentType getOpponentType() {
        return IRubikSportstype.OpponentType.TeamsArePlayersHack;
    }

    @Override
    public boolean canHaveTournament() {
        return true;
    }

    @Override
    public String getId() {
        return "darts";
    }

    @Override
    public boolean isFastPaced() {
        return true;
    }
}
