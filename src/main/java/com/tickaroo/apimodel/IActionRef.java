/*
 * Reference that wraps a single IAbstractAction under the "action" property. Because it extends
 * IAbstractRef, the action travels as a reference.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ActionRef Model
 */
@JsType
public interface IActionRef extends IAbstractRef, IModel {

    @JsProperty("action")
    IAbstractAction getAction();

    @JsProperty("action")
    void setAction(IAbstractAction action);

}
