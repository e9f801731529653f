/*
 * Narrows a score row to carry an IMultiScoreboard under the JavaScript property score.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Its score setter accepts only an IMultiScoreboard, not a general scoreboard.
 */
@JsType
public interface IMultiScoreRow extends IScoreRow, IModel{

    /**
     * Attribute - score
     */
    @JsProperty("score")
    IMultiScoreboard getScore();

    /**
     * Attribute - score
     */
    @JsProperty("score")
    void setScore(IMultiScoreboard score);
}
