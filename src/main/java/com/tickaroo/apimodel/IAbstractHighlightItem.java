/*
 * Highlight item model exposing its "_id" and a state. The state holds an activestate that the
 * ActiveState enum decodes.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractHighlightItem Model
 */
@JsType
public interface IAbstractHighlightItem extends IAbstractRowItem, IAppearable, IReferable, IModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("state")
    void setState(IAbstractState state);

}
