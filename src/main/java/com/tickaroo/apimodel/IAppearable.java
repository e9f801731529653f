/*
 * A mixin for models that carry an "appearance" array of strings; ICommentRow implements it
 * alongside its row contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Appearable Model
 */
@JsType
public interface IAppearable extends Serializable, IModel {

    @JsProperty("appearance")
    String[] getAppearance();

    @JsProperty("appearance")
    void setAppearance(String[] appearance);

}
