/*
 * Combines a ticker write reference with actionable behaviour into one model type exported to
 * JavaScript.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerWriteActionRef extends ITickerWriteRef, IActionable, IModel {
}
