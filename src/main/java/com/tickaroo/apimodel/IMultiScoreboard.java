/*
 * Describes a scoreboard between two IOpponent objects, opponent1 and opponent2, with four
 * separate IScore arrays: main_scores, extra_scores, gamestate_scores and play_by_play_scores.
 * Each array is its own JavaScript property with its own getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IMultiScoreRow carries this type as its score. The four arrays are independent, and nothing in
 * the type ties their lengths to each other or to the two opponents, so code that pairs entries
 * across them must check each length itself. Any of the arrays may also be null or empty.
 */
@JsType
public interface IMultiScoreboard extends IAbstractScoreboard, IModel{

    /**
     * Attribute - extra_scores
     */
    @JsProperty("extra_scores")
    IScore[] getExtraScores();

    /**
     * Attribute - gamestate_scores
     */
    @JsProperty("gamestate_scores")
    IScore[] getGamestateScores();

    /**
     * Attribute - main_scores
     */
    @JsProperty("main_scores")
    IScore[] getMainScores();

    /**
     * Attribute - opponent1
     */
    @JsProperty("opponent1")
    IOpponent getOpponent1();

    /**
     * Attribute - opponent2
     */
    @JsProperty("opponent2")
    IOpponent getOpponent2();

    /**
     * Attribute - play_by_play_scores
     */
    @JsProperty("play_by_play_scores")
    IScore[] getPlayByPlayScores();

    /**
     * Attribute - extra_scores
     */
    @JsProperty("extra_scores")
    void setExtraScores(IScore[] extraScores);

    /**
     * Attribute - gamestate_scores
     */
    @JsProperty("gamestate_scores")
    void setGamestateScores(IScore[] gamestateScores);

    /**
     * Attribute - main_scores
     */
    @JsProperty("main_scores")
    void setMainScores(IScore[] mainScores);

    /**
     * Attribute - opponent1
     */
    @JsProperty("opponent1")
    void setOpponent1(IOpponent opponent1);

    /**
     * Attribute - opponent2
     */
    @JsProperty("opponent2")
    void setOpponent2(IOpponent opponent2);

    /**
     * Attribute - play_by_play_scores
     */
    @JsProperty("play_by_play_scores")
    void setPlayByPlayScores(IScore[] playByPlayScores);
}
