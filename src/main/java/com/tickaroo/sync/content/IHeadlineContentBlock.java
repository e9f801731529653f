/*
 * Adds text and level properties to the content-block interface, so a headline exposes local_id,
 * text and level to JavaScript.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IHeadlineContentBlock
        extends IAbstractContentBlock {

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String value);

    @JsProperty("level")
    int getLevel();

    @JsProperty("level")
    void setLevel(int value);
}
