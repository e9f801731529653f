/*
 * End-of-game event with no team or player selection, whose post message depends on how the game
 * ended. getMessage works out the game state from the event's stored state info. For a regular end
 * it reads the first main score from the game's scoreboard. Canceled and discontinued endings get
 * their own texts, and every other case falls back to the plain end-game text.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class EndgameEvent extends DefaultGameEvent {

    /**
     * Kept here because the base class field is private; getMessage uses this one rather than the
     * sportstype passed to getPostMessage.
     */
    private final IRubikSportstype sportstype;

    public EndgameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.Endgame, "tik-iconpack://icon_event_end.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None);
        this.sportstype = sportstype;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventEndgame();
    }

    /**
     * Replaces the base message entirely, so no reason text or names are appended.
     */
    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        return getMessage(environment, game, event);
    }

    private String getMessage(IRubikEnvironment environment, IGame game, IEvent event) {
        // A null game or event gives the plain text without any state lookup.
        if (game == null || event == null) {
            return environment.locale().general().gameEventEndgame();
        }
        IGameState eventBasedGameState = sportstype.getGameStateByInfo(environment, game, event.getStateInfo());
        if (eventBasedGameState instanceof PostGameState) {
            // recurrence 0: regular end, 1: canceled, 2: discontinued
            if (eventBasedGameState.getRecurrence() == 0) {
                // Built from the whole game with default rendering options, so the score comes
                // from the game's scoreboard and not from the event's stored state info. The score
                // is used only when the scoreboard is a multi scoreboard with at least one main
                // score entry.
                final IAbstractScoreboard sb = ScoreboardBuilder.buildScoreboard(environment, sportstype, new RenderingOptionsBuilder().build(), game);
                if (environment.getModelOperations().isInstanceOf(sb, IMultiScoreboard.class)) {
                    final IMultiScoreboard multiScoreboard = (IMultiScoreboard) sb;
                    if (multiScoreboard.getMainScores() != null && multiScoreboard.getMainScores().length > 0) {
                        return environment.locale().general().gameEventEndgameWithScore(multiScoreboard.getMainScores()[0].getScore1(), multiScoreboard.getMainScores()[0].getScore2());
                    }
                }
                return environment.locale().general().gameEventEndgame();
            } else if (eventBasedGameState.getRecurrence() == 1) {
                return environment.locale().general().gameStatePostCanceled();
            } else if (eventBasedGameState.getRecurrence() == 2) {
                return environment.locale().general().gameStateDiscontinued();
            }
        }
        return environment.locale().general().gameEventEndgame();
    }

    /**
     * Same Running check as the base class, applied through this class's own sportstype field.
     */
    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
        return sportstype.getGameState(environment, game).getActiveState() == ActiveState.Running;
    }

}
