/*
 * Extends the team-game event contract with fighter names and scores, exposed to JavaScript under
 * fighter1_ and fighter2_ property names, while the inherited team_sel and basic event properties
 * stay on the same object.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBudoEventInfo extends ITeamGameEventInfo{

    @JsProperty("fighter2_score")
    int getFighter2Score();

    @JsProperty("fighter2_score")
    void setFighter2Score(int fighter2_score);

    @JsProperty("fighter1_score")
    int getFighter1Score();

    @JsProperty("fighter1_score")
    void setFighter1Score(int fighter1_score);

    @JsProperty("fighter1_name")
    String getFighter1Name();

    @JsProperty("fighter1_name")
    void setFighter1Name(String fighter1_name);

    @JsProperty("fighter2_name")
    String getFighter2Name();

    @JsProperty("fighter2_name")
    void setFighter2Name(String fighter2_name);



}
