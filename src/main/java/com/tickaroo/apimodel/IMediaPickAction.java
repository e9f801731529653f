/*
 * User action that can also be placed in a bar, adding no members of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaPickAction extends IUserAction, IBarAction, IModel {
}
