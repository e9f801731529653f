/*
 * Adds an event_icons string array to a simple row item; the getter and setter both map to that
 * one JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowPlayer extends ISimpleRowItem, IModel{
    @JsProperty("event_icons")
    String[] getEventIcons();
    
    @JsProperty("event_icons")
    void setEventIcons(String[] eventIcons);
}
