/*
 * A screen that is also referable, with no members of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISlideshowScreen extends IScreen, IReferable, IModel{
}
