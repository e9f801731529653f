/*
 * Trait for models that carry an "actions" array. It extends Serializable directly, so every
 * implementer is serializable too.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Actionable Model
 */
@JsType
public interface IActionable extends Serializable, IModel {

    @JsProperty("actions")
    IAbstractAction[] getActions();

    @JsProperty("actions")
    void setActions(IAbstractAction[] actions);

}
