package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractEditRef Model
 */
@JsType
public interface IAbstractEditRef extends IAbstractRef, IModel {

}
