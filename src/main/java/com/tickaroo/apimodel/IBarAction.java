/*
 * A mixin that gives an action an icon and a title as strings; IAnchorLinkAction and IBlockAction
 * take it in together with IUserAction.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * BarAction Model
 */
@JsType
public interface IBarAction extends Serializable, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
