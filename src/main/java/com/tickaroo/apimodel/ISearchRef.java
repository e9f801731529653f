/*
 * A reference that adds one string property, q, with a getter and setter paired on that key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISearchRef extends IAbstractRef, IModel{
    @JsProperty("q")
    String getQ();

    @JsProperty("q")
    void setQ(String q);
}
