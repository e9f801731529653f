/*
 * A reference that wraps another reference. Its key is the camelCase initialRef, unlike the
 * snake_case keys used by most types here.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEnterProcessRef extends IAbstractRef, IModel {

    @JsProperty("initialRef")
    IAbstractRef getInitialRef();

    @JsProperty("initialRef")
    void setInitialRef(IAbstractRef initialRef);

}
