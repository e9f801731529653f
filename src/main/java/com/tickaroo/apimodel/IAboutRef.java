package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AboutRef Model
 */
@JsType
public interface IAboutRef extends IAbstractRef, IModel {

}
