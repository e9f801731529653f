/*
 * Row that pairs a channel string with a title, both read and written as JavaScript properties of
 * the same names.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPushChannelRow extends IAbstractRow, IModel {

    @JsProperty("channel")
    String getChannel();

    @JsProperty("channel")
    void setChannel(String channel);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
