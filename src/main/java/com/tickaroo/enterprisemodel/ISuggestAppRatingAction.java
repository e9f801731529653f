package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.sharedmodel.IModel;

/**
 * An action that asks the client to suggest rating the app.
 */
@JsType
public interface ISuggestAppRatingAction extends IAbstractAction, IModel {
}
