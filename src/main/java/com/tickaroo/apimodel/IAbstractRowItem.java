package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractRowItem Model
 */
@JsType
public interface IAbstractRowItem extends IApiObject, IModel {

}
