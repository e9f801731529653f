package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: Since the interface IHomeRef doesn't need any extra methods, this interface is just a marker interface. */
@JsType
public interface IHomeRef extends IAbstractRef, IModel {
}
