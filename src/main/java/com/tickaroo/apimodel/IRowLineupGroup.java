/*
 * Row item that groups an array of row players under one title, mapped to the JavaScript keys
 * players and title.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowLineupGroup extends IAbstractRowItem, IModel {

    @JsProperty("players")
    IRowPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(IRowPlayer[] players);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
