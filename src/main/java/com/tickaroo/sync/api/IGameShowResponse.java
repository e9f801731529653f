/*
 * Exposes the reply to JavaScript as a @JsType. Each getter and setter pair maps to one property,
 * events or game, by the name given in @JsProperty.
 */
package com.tickaroo.sync.api;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IGameShowResponse
        extends IWriteModel {

    @JsProperty("events")
    IEvent[] getEvents();

    @JsProperty("events")
    void setEvents(IEvent[] value);

    @JsProperty("game")
    IGame getGame();

    @JsProperty("game")
    void setGame(IGame value);
}
