/*
 * Adds a String headline property to IAbstractHighlightItem, readable and writable from JavaScript
 * under the name headline; the rest of its shape comes from IAbstractHighlightItem.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMilestoneItem extends IAbstractHighlightItem, IModel{

    /**
     * Attribute - headline
     */
    @JsProperty("headline")
    String getHeadline();

    /**
     * Attribute - headline
     */
    @JsProperty("headline")
    void setHeadline(String headline);
}
