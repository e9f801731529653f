/*
 * An event row with a headline, an icon string and a state. Each getter and setter pair reads and
 * writes one JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISimpleEventRow extends IAbstractEventRow, IModel{
    @JsProperty("headline")
    String getHeadline();
    
    @JsProperty("icon")
    String getIcon();
    
    /**
     * Uses the same IAbstractState type as IShortTicker's state property.
     */
    @JsProperty("state")
    IAbstractState getState();
    
    @JsProperty("headline")
    void setHeadline(String headline);
    
    @JsProperty("icon")
    void setIcon(String icon);
    
    @JsProperty("state")
    void setState(IAbstractState state);
}
