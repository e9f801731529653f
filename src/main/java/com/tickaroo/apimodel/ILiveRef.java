/*
 * Deep-linkable reference to live content, filtered by sport type, sport type group and time
 * period, and sized by limit and more.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILiveRef extends IAbstractRef, IDeepLinkable, IModel {
	/**
	 * limit and more are primitive ints and so cannot be null, unlike the three String filters.
	 */
	@JsProperty("limit")
	int getLimit();
	@JsProperty("more")
	int getMore();
	@JsProperty("sportstype_group_id")
	String getSportstypeGroupId();
	@JsProperty("sportstype_id")
	String getSportstypeId();
	@JsProperty("time_period")
	String getTimePeriod();
	@JsProperty("limit")
	void setLimit(int limit);
	@JsProperty("more")
	void setMore(int more);
	@JsProperty("sportstype_group_id")
	void setSportstypeGroupId(String sportstypeGroupId);
	@JsProperty("sportstype_id")
	void setSportstypeId(String sportstypeId);
	@JsProperty("time_period")
	void setTimePeriod(String timePeriod);
}
