/*
 * An authentication code carried as an API object: the code string plus an int "expires". The int
 * is stored as given, with no range check in this contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Code for authentication Model
 */
@JsType
public interface IAuthCode extends IApiObject, IModel {

    @JsProperty("code")
    String getCode();

    @JsProperty("code")
    void setCode(String code);

    @JsProperty("expires")
    int getExpires();

    @JsProperty("expires")
    void setExpires(int expires);

}
