package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CreateTickerOrgaSelectRef Model
 */
@JsType
public interface ICreateTickerOrgaSelectRef extends IAbstractRef, IModel {

}
