/*
 * Action that is both a user action and a bar action, carrying a url string and an int interval
 * under keys of the same names.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRefreshAction extends IUserAction, IBarAction, IModel {

    @JsProperty("interval")
    int getInterval();

    @JsProperty("interval")
    void setInterval(int interval);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);
}
