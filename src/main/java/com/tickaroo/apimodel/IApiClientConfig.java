package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ApiClientConfig Model
 */
@JsType
public interface IApiClientConfig extends IAbstractResource, IModel {

}
