/*
 * Adds one point to the chosen side of a score.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.scoreinfo.IScore;

public class ScoreHelper {

    /**
     * Only Home and Away change the score; None and other constants leave it untouched.
     */
    public static void applyToScore(TikModelOpponentSelect opponentSelect, IScore score) {
        switch (opponentSelect) {
            case Home:
                score.setHomeScore(score.getHomeScore() + 1);
                break;
            case Away:
                score.setAwayScore(score.getAwayScore() + 1);
                break;
        }
    }
}
