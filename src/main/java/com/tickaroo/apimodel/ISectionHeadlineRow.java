/*
 * A row with a title string and the appearable contract; the getter and setter both use the title
 * key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISectionHeadlineRow extends IAbstractRow, IAppearable, IModel{
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("title")
    void setTitle(String title);
}
