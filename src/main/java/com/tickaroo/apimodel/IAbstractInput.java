/*
 * Input model with one boolean flag, "needsLoggedInUser", read and written through a getter and
 * setter bound to that property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractInput Model
 */
@JsType
public interface IAbstractInput extends IApiObject, IModel {

    @JsProperty("needsLoggedInUser")
    boolean getNeedsLoggedInUser();

    @JsProperty("needsLoggedInUser")
    void setNeedsLoggedInUser(boolean needsLoggedInUser);

}
