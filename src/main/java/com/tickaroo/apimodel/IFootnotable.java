/*
 * Adds a footnotes array to any type that extends it, as IDualScoreRow does. It extends
 * Serializable directly rather than an API base type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IFootnotable extends Serializable , IModel {

    @JsProperty("footnotes")
    IRowFootnote[] getFootnotes();

    @JsProperty("footnotes")
    void setFootnotes(IRowFootnote[] footnotes);

}
