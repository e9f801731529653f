package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaRow extends IAbstractRow, IModel {
	/**
	 * The items array may be shorter than more_count when the backend cropped the list.
	 */
	@JsProperty("items")
	IRowMediaItem[] getItems();
	/**
	 * The media row type is an enum value.
	 */
	@JsProperty("media_row_type")
	MediaRowType getMediaRowType();
	/** HINT: How many items did the backend know of before cropping the list. */
	@JsProperty("more_count")
	int getMoreCount();
	@JsProperty("items")
	void setItems(IRowMediaItem[] items);
	@JsProperty("media_row_type")
	void setMediaRowType(MediaRowType mediaRowType);
	/** HINT: How many items did the backend know of before cropping the list. */
	@JsProperty("more_count")
	void setMoreCount(int moreCount);
}
