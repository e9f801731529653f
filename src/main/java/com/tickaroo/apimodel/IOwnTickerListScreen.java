/*
 * Marker type that joins the screen and model contracts without adding any JavaScript-visible
 * properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOwnTickerListScreen extends IScreen, IModel {
}
