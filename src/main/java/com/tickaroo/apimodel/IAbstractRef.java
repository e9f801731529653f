package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractRef Model
 */
@JsType
public interface IAbstractRef extends IApiObject, IModel {

}
