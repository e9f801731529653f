/*
 * Event row showing a headline, title and icon beside one media item and a state.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaEventRow extends IAbstractEventRow, IModel {
	@JsProperty("headline")
	String getHeadline();
	@JsProperty("icon")
	String getIcon();
	@JsProperty("media")
	IRowMediaItem getMedia();
	/**
	 * The state is typed as IAbstractState, so any of its subtypes, such as ILiveState, may be
	 * stored here.
	 */
	@JsProperty("state")
	IAbstractState getState();
	@JsProperty("title")
	String getTitle();
	@JsProperty("headline")
	void setHeadline(String headline);
	@JsProperty("icon")
	void setIcon(String icon);
	@JsProperty("media")
	void setMedia(IRowMediaItem media);
	@JsProperty("state")
	void setState(IAbstractState state);
	@JsProperty("title")
	void setTitle(String title);
}
