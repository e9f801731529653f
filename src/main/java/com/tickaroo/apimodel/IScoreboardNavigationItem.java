/*
 * A navigation item that carries a scoreboard; the getter and setter share the scoreboard key and
 * so one stored value.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScoreboardNavigationItem extends INavigationItem, IModel{
    @JsProperty("scoreboard")
    IAbstractScoreboard getScoreboard();
    
    @JsProperty("scoreboard")
    void setScoreboard(IAbstractScoreboard scoreboard);
}
