/*
 * Input model that holds a title, an int timestamp and an array of abstract actions under the
 * actions key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPullToRefreshInput extends IAbstractInput, IModel {

    @JsProperty("actions")
    IAbstractAction[] getActions();

    @JsProperty("actions")
    void setActions(IAbstractAction[] actions);

    /**
     * The timestamp is an int, so any value stored here must fit in 32 bits.
     */
    @JsProperty("timestamp")
    int getTimestamp();

    @JsProperty("timestamp")
    void setTimestamp(int timestamp);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
