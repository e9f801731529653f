/*
 * A row whose only property of its own is a title string, read and written through the title key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISearchBoxRow extends IAbstractRow, IModel{
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("title")
    void setTitle(String title);
}
