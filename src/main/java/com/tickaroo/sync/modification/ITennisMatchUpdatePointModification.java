/*
 * Modification that points at one point inside a match by set, game and point index, and carries a
 * point object. Each accessor is bound to the JavaScript property named in its annotation.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

@JsType public interface ITennisMatchUpdatePointModification extends IUserModification {

    /**
     * The set, game and point indexes together locate the point, and nothing in this type checks
     * their range or order.
     */
    @JsProperty("game_index")
    int getGameIndex();

    @JsProperty("game_index")
    void setGameIndex(int value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);

    /**
     * Getter and setter must keep the same property string, or they would address different
     * JavaScript fields.
     */
    @JsProperty("point")
    ITennisMatchPoint getPoint();

    @JsProperty("point")
    void setPoint(ITennisMatchPoint value);

    @JsProperty("point_index")
    int getPointIndex();

    @JsProperty("point_index")
    void setPointIndex(int value);

    @JsProperty("set_index")
    int getSetIndex();

    @JsProperty("set_index")
    void setSetIndex(int value);

}
