/*
 * State model with one property, "activestate", typed as the ActiveState enum rather than its raw
 * code.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractState Model
 */
@JsType
public interface IAbstractState extends IApiObject, IModel {

    @JsProperty("activestate")
    ActiveState getActivestate();

    @JsProperty("activestate")
    void setActivestate(ActiveState activestate);

}
