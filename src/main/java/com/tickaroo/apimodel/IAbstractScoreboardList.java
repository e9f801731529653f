/*
 * Scoreboard list model holding two opponents, title arrays for the main, extra, game state and
 * play-by-play scores, and the scores themselves.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractScoreboardList Model
 */
@JsType
public interface IAbstractScoreboardList extends IApiObject, IModel {

    @JsProperty("extra_scores_titles")
    String[] getExtraScoresTitles();

    @JsProperty("extra_scores_titles")
    void setExtraScoresTitles(String[] extraScoresTitles);

    @JsProperty("gamestate_scores_titles")
    String[] getGamestateScoresTitles();

    @JsProperty("gamestate_scores_titles")
    void setGamestateScoresTitles(String[] gamestateScoresTitles);

    @JsProperty("main_scores_titles")
    String[] getMainScoresTitles();

    @JsProperty("main_scores_titles")
    void setMainScoresTitles(String[] mainScoresTitles);

    /**
     * The two opponents are separate properties, not an array, so there are exactly two slots.
     */
    @JsProperty("opponent1")
    IOpponent getOpponent1();

    @JsProperty("opponent1")
    void setOpponent1(IOpponent opponent1);

    @JsProperty("opponent2")
    IOpponent getOpponent2();

    @JsProperty("opponent2")
    void setOpponent2(IOpponent opponent2);

    /**
     * Unlike the other titles, this one is a single string, not an array.
     */
    @JsProperty("opponents_titles")
    String getOpponentsTitles();

    @JsProperty("opponents_titles")
    void setOpponentsTitles(String opponentsTitles);

    @JsProperty("play_by_play_scores_titles")
    String[] getPlayByPlayScoresTitles();

    @JsProperty("play_by_play_scores_titles")
    void setPlayByPlayScoresTitles(String[] playByPlayScoresTitles);

    /**
     * Each entry is a full IAbstractScoreboard, so one list carries many scoreboards, each with
     * its own id and state.
     */
    @JsProperty("scores")
    IAbstractScoreboard[] getScores();

    @JsProperty("scores")
    void setScores(IAbstractScoreboard[] scores);

}
