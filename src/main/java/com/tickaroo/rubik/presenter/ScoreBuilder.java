/*
 * Creates API score objects whose two sides are text. Both sides are either an en dash
 * placeholder, with the score inactive, or integers rendered as strings, e.g. 3 and 1 become "3"
 * and "1". The overloads lead into the title-only builder or the integer builder. When a sync
 * score info is given, its home and away scores are used, and the title defaults to null and the
 * active flag to false.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;

public class ScoreBuilder {

    public static String DASH = "\u2013";

    public static IScore makeScore(IRubikEnvironment environment) {
        // The cast selects the String overload, since a bare null would match both it and the
        // score-info overload.
        return makeScore(environment, (String) null);
    }

    public static IScore makeScore(IRubikEnvironment environment, String title) {
        IScore score = environment.getApiFactory().createScore();
        score.setTitle(title);
        score.setScore1(DASH);
        score.setScore2(DASH);
        score.setActive(false);
        return score;
    }

    public static IScore makeScore(IRubikEnvironment environment, com.tickaroo.sync.scoreinfo.IScore source) {
        return makeScore(environment, null, source, false);
    }

    public static IScore makeScore(IRubikEnvironment environment, String title, com.tickaroo.sync.scoreinfo.IScore source) {
        return makeScore(environment,title,  source, false);
    }

    public static IScore makeScore(IRubikEnvironment environment, String title, com.tickaroo.sync.scoreinfo.IScore source, boolean isActive) {
        return makeScore(environment, title, source.getHomeScore(), source.getAwayScore(), isActive);
    }

    public static IScore makeScore(IRubikEnvironment environment, int score1, int score2, boolean isActive) {
        return makeScore(environment, null,  score1, score2, isActive);
    }

    public static IScore makeScore(IRubikEnvironment environment, String title, int score1, int score2, boolean isActive) {
        IScore score = environment.getApiFactory().createScore();
        score.setTitle(title);
        score.setScore1(""+score1);
        score.setScore2(""+score2);
        score.setActive(isActive);
        return score;
    }
}
