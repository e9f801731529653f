/*
 * A reference that wraps another reference under the camelCase key nextRef, spelled like
 * IEnterProcessRef's initialRef rather than in snake_case.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IExitProcessRef extends IAbstractRef, IModel {

    @JsProperty("nextRef")
    IAbstractRef getNextRef();

    @JsProperty("nextRef")
    void setNextRef(IAbstractRef nextRef);

}
