/*
 * Base row model that adds a "_hidden" flag to the refreshable and referable traits. The flag is a
 * primitive boolean, so it can't be null.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractRow Model
 */
@JsType
public interface IAbstractRow extends IApiObject, IRefreshable, IReferable, IModel {

    @JsProperty("_hidden")
    boolean get_hidden();

    @JsProperty("_hidden")
    void set_hidden(boolean _hidden);

}
