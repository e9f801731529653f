/*
 * Defines beach volleyball as a sport between teams of players. The constructor registers
 * set-scoring, ace, card and block events. It exposes the yellow and red cards together through
 * one combined creatable entry, and builds a pre-game, framed running and post-game state chain.
 * newGame attaches player-team meta info through a superclass helper and sets no options of its
 * own. The overrides report tournament support, no lineup and PlayersTeams opponents.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.AceGameEvent;
import com.tickaroo.rubik.games.events.BlockGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class BeachVolleyball extends AbstractSportstype {

    public BeachVolleyball() {
        // Game Events

        // Set event
        SetScoringGameEvent setEvent = new SetScoringGameEvent(
                this, 100, "tik-iconpack://icon_event_beach_volleyball_point.svg", TeamSelect.Select);

        // Ace event
        AceGameEvent aceEvent = new AceGameEvent(this);

        // Yellow card event
        YellowCardGameEvent yellowCardEvent = new YellowCardGameEvent(this);

        // Red card event
        RedCardGameEvent redCardEvent = new RedCardGameEvent(this);

        // Block event
        BlockGameEvent blockEvent = new BlockGameEvent(this);

        // Startgame event
        StartgameEvent startgameEvent = new StartgameEvent(this);

        // Endgame event
        EndgameEvent endgameEvent = new EndgameEvent(this);

        // All seven events are registered, with start first and end last. Only four creatable
        // entries follow, because both cards share one entry and start/end have none.
        addGameEvents(startgameEvent, setEvent, aceEvent, redCardEvent, yellowCardEvent,
                blockEvent, endgameEvent);

        // Creatable Events

        final DefaultCreatableEvent cardsEvent = new DefaultCreatableEvent(this, yellowCardEvent, redCardEvent) {
            // This anonymous creatable wraps two events at once, so it overrides title and icon to
            // describe the pair rather than either card.
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards.svg";
            }
        };

        // The set, ace and block events each get a plain wrapper, and the combined card entry
        // comes last.
        addCreatableEvents(
                new DefaultCreatableEvent(this, setEvent),
                new DefaultCreatableEvent(this, aceEvent),
                new DefaultCreatableEvent(this, blockEvent),
                cardsEvent);

        // Game States
        PostGameState  postGame1 =new PostGameState();
        // postGame1 and postGame2 are the running state's successors. postgame is registered but
        // not passed to the running state.
        final PostGameState  postGame2 =new PostGameState(PostGameState.DefaultPostGameState,2);
        PostGameState  postgame =new PostGameState(PostGameState.DefaultPostGameState,1);

        // The three integer arguments are passed through unchanged, and the successor array is
        // fixed at the two post-game states.
        FramedRunningState runningState = new FramedRunningState(1, 1, 3, new IGameState[]{postGame1, postGame2});

        PreGameState preGameState = new PreGameState(runningState);

        // The pre-game state is registered first, followed by the remaining states in construction
        // order.
        addGameStates(preGameState,postgame, runningState, postGame1, postGame2
                );
    }

    @Override
    public String getId() {
        return "beach_volleyball";
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeBeachVolleyball();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_beach_volleyball_ball.svg";
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // Unlike basketball, no options are set here, so the game keeps whatever options
        // super.newGame gives it.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo meta = environment.getWriteFactory().createTeamGameMetaInfo();
        // The defaults helper receives the environment, the fresh meta info and the argument 2
        // before the meta info is attached.
        setPlayersTeamGameMetaInfoDefaults(environment, meta, 2);
        game.setMetaInfo(meta);

        return game;
    }

    @Override
    public boolean canHaveTournament() {
        return true;
    }

    @Override
    public boolean canHaveLineup() {
        return false;
    }

    @Override
    public IRubikSportstype.OpponentType getOpponentType() {
        // PlayersTeams matches the player-team meta defaults set in newGame.
        return IRubikSportstype.OpponentType.PlayersTeams;
    }

    @Override
    public boolean isFastPaced() {
        return true;
    }
}
