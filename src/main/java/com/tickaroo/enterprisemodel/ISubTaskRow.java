/*
 * Defines a sub-task row model for JavaScript through GWT, with title and icon accessors bound to
 * the "title" and "icon" properties.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISubTaskRow extends IAbstractRow, IModel {

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

}
