/*
 * A scoreboard made of two opponents and one main score, each under its own key; it can be stored
 * wherever an IAbstractScoreboard is expected.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISimpleScoreboard extends IAbstractScoreboard, IModel{
    /**
     * An IScore, so the main score carries its own title, two string values and an active flag.
     */
    @JsProperty("main_score")
    IScore getMainScore();
    
    @JsProperty("opponent1")
    IOpponent getOpponent1();
    
    @JsProperty("opponent2")
    IOpponent getOpponent2();
    
    @JsProperty("main_score")
    void setMainScore(IScore mainScore);
    
    @JsProperty("opponent1")
    void setOpponent1(IOpponent opp1);
    
    @JsProperty("opponent2")
    void setOpponent2(IOpponent opp2);
}
