/*
 * Writes the end-of-game post message for nine-pins. Without a game it falls back to the plain
 * endgame text. For the sports type with id "ninepins120ko" it computes the scores and reports a
 * sudden victory when either side scored one. All other cases use the standard endgame message
 * from the superclass.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class NinePinsEndgameEvent extends EndgameEvent {


    /**
     * Kept from the constructor. getMessage uses its sportstype parameter instead, which shadows
     * this field.
     */
    private final IRubikSportstype sportstype;

    public NinePinsEndgameEvent(IRubikSportstype sportstype) {
        super(sportstype);
        this.sportstype = sportstype;
    }

    @Override
    public String getPostMessage(IRubikEnvironment rubikEnvironment, IRubikSportstype sportstype, IGame game, IEvent event) {

        // get default message
        String postMessage = getMessage(rubikEnvironment, sportstype, game, event);

        return postMessage;
    }

    /**
     * Checks cases in order: missing game, then the one sports type id with a sudden-victory
     * score, then the superclass message.
     */
    private String getMessage(IRubikEnvironment rubikEnvironment, IRubikSportstype sportstype, IGame game, IEvent event) {
        // Returns early so the score calculation never runs without a game.
        if (game == null) {
            return rubikEnvironment.locale().general().gameEventEndgame();
        }

        if (sportstype.getId().equals("ninepins120ko")) {
            NinepinsScores ninepinsScore = NinepinsScoreboardBuilder.calculateNinepinsScores(rubikEnvironment, game);
            // Either side above zero counts. For example, sv1 = 0 and sv2 = 2 gives the
            // sudden-victory message with 0 and 2.
            if (ninepinsScore.sv1 > 0 || ninepinsScore.sv2 > 0) {
                return rubikEnvironment.locale().general().gameEventSuddenVictoryEndgameWithScore(ninepinsScore.sv1, ninepinsScore.sv2);
            }
        }
        return super.getPostMessage(rubikEnvironment, sportstype, game, event);
    }
}
