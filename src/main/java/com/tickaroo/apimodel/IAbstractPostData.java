package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractPostData Model
 */
@JsType
public interface IAbstractPostData extends IApiObject, IModel {

}
