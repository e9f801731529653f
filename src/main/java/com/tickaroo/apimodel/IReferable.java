/*
 * Serializable mixin that gives a model one abstract ref under the JavaScript key ref; owners,
 * profile header meta infos, row icon items and row media items extend it.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IReferable extends Serializable, IModel {

    @JsProperty("ref")
    IAbstractRef getRef();

    @JsProperty("ref")
    void setRef(IAbstractRef ref);
}
