/*
 * Action combining the abstract action, IRubikAction and IBarAction contracts with no members of
 * its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerEventFilterAction extends IAbstractAction, IRubikAction, IBarAction, IModel {
}
