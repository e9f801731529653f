/*
 * Extends a simple row item with a scoreboard and a title, each read and written through one
 * JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowTicker extends ISimpleRowItem, IModel{
    @JsProperty("scoreboard")
    IAbstractScoreboard getScoreboard();
    
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("scoreboard")
    void setScoreboard(IAbstractScoreboard scoreboard);
    
    @JsProperty("title")
    void setTitle(String title);
}
