/*
 * Row item that holds a title and an important flag, with the flag read through getImportant
 * rather than isImportant.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowFootnote extends IAbstractRowItem, IModel {

    @JsProperty("important")
    boolean getImportant();

    @JsProperty("important")
    void setImportant(boolean important);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
