/*
 * Adds two row arrays to what ITickerShowScreen holds: upload_items of IMediaEventRow and
 * notification_items of ISimpleEventRow. The Java parameter names are camelCase, but the mapped
 * JavaScript keys are the snake_case annotation strings.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents the Screen-Interface for Ticker with show view type
 */
@JsType
public interface ITickerVideoShowScreen extends ITickerShowScreen, IModel {

	@JsProperty("upload_items")
	public IMediaEventRow[] getUploadItems();
		
	@JsProperty("upload_items")
	public void setUploadItems(IMediaEventRow[] uploadItems);

	@JsProperty("notification_items")
	public ISimpleEventRow[] getNotificationItems();

	@JsProperty("notification_items")
	public void setNotificationItems(ISimpleEventRow[] notificationItems);

}
