/*
 * A row holding an icon and a title, both plain strings mapped one to one onto the icon and title
 * JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmptyMessageRow extends IAbstractRow, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("title")
    String getTitle();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("title")
    void setTitle(String title);

}
