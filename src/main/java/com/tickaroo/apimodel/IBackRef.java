/*
 * A reference that is itself an IAbstractRef and also holds another IAbstractRef under
 * "absolute_ref", together with an int "steps", so references nest one level inside another.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * BackRef Model
 */
@JsType
public interface IBackRef extends IAbstractRef, IModel {

    @JsProperty("absolute_ref")
    IAbstractRef getAbsoluteRef();

    @JsProperty("absolute_ref")
    void setAbsoluteRef(IAbstractRef absoluteRef);

    @JsProperty("steps")
    int getSteps();

    @JsProperty("steps")
    void setSteps(int steps);

}
