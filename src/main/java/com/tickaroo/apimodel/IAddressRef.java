package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AddressRef Model
 */
@JsType
public interface IAddressRef extends IAbstractRef, IModel {

}
