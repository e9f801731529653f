/*
 * Referable row item with an icon string and a title, so it carries a ref alongside what it shows.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowIconItem extends IAbstractRowItem, IReferable, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
