/*
 * Publishes the content-block base to JavaScript as a @JsType, mapping getLocalId and setLocalId
 * onto the single property local_id.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IAbstractContentBlock
        extends IWriteModel {

    @JsProperty("local_id")
    String getLocalId();

    @JsProperty("local_id")
    void setLocalId(String value);
}
