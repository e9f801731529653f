/*
 * Exposes only the _id key of a sports type to JavaScript, on top of whatever IWriteModel
 * declares.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Local model of a sportstype.
 *
 */
@JsType
public interface ISportstype
        extends IWriteModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
