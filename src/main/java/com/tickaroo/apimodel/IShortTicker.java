/*
 * A compact resource with a title, a local_id string and a state of type IAbstractState;
 * IShortTickerList holds arrays of it.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortTicker extends IAbstractResource, IModel{
    @JsProperty("local_id")
    String getLocalId();
    
    @JsProperty("state")
    IAbstractState getState();
    
    @JsProperty("title")
    String getTitle();
    
    /**
     * The parameter is named id, but the value goes to the local_id key, not to any _id key.
     */
    @JsProperty("local_id")
    void setLocalId(String id);
    
    @JsProperty("state")
    void setState(IAbstractState state);
    
    @JsProperty("title")
    void setTitle(String title);
}
