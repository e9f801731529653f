/*
 * A screen that has a URL next to the title it shares with IScreen.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Button Model
 */
@JsType
public interface IButton extends IScreen, IModel {

    /**
     * These lines override IScreen's title accessors while keeping both of them bound to the
     * "title" JS property.
     */
    @Override
    @JsProperty("title")
    String getTitle();

    @Override
    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);

}
