/*
 * Adds two string properties, text and attributes_json, to the content-block interface;
 * attributes_json is typed as a plain String.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IRichTextContentBlock
        extends IAbstractContentBlock {

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String value);

    @JsProperty("attributes_json")
    String getAttributesJson();

    @JsProperty("attributes_json")
    void setAttributesJson(String value);
}
