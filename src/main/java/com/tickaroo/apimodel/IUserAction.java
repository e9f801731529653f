package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IUserAction as regard to the Api.
 */
@JsType
public interface IUserAction extends IAbstractAction, IModel {

	// intentionally left empty
}
