/*
 * Extends IScore with an _id string and a primitive boolean readonly flag, each bound to a
 * JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEditableScore extends IScore, IModel {

    @JsProperty("readonly")
    boolean getReadonly();

    @JsProperty("_id")
    String get_id();

    @JsProperty("readonly")
    void setReadonly(boolean readonly);

    @JsProperty("_id")
    void set_id(String _id);

}
