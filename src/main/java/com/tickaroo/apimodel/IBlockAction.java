/*
 * A user action and bar action that carries a URL and a boolean blocked flag, plus the icon and
 * title it inherits from IBarAction.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * BlockAction Model
 */
@JsType
public interface IBlockAction extends IUserAction, IBarAction, IModel {

    @JsProperty("blocked")
    boolean getBlocked();

    @JsProperty("blocked")
    void setBlocked(boolean blocked);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);

}
