package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AppSettingsRef Model
 */
@JsType
public interface IAppSettingsRef extends IAbstractRef, IModel {

}
