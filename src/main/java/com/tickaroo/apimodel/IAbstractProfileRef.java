package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractProfileRef Model
 */
@JsType
public interface IAbstractProfileRef extends IAbstractRef, IModel {

}
