/*
 * Describes the parameters of a live-ticker reference as a GWT JsType, so Java and JavaScript read
 * and write one shared object. Each getter and setter pair is bound by @JsProperty to the same
 * snake_case key, so both always touch one field. Renaming a Java method leaves that key
 * unchanged, while editing the annotation string changes it for both methods of the pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IRef type for the live-ticker
 */
@JsType
public interface ITickerRef extends IAbstractRef, IDeepLinkable, IModel {

	@JsProperty("ticker_id")
	String getTickerId();

	@JsProperty("ticker_id")
	void setTickerId(String ticker_id);

	@JsProperty("event_local_id")
	String getEventLocalId();

	@JsProperty("event_local_id")
	void setEventLocalId(String event_local_id);

	@JsProperty("refresh")
	int getRefresh();

	@JsProperty("refresh")
	void setRefresh(int refresh);

	@JsProperty("is_more_prev")
	boolean getIsMorePrev();

	@JsProperty("is_more_prev")
	void setIsMorePrev(boolean is_more_prev);

	@JsProperty("limit")
	int getLimit();

	@JsProperty("limit")
	void setLimit(int limit);

	/**
	 * The more key is typed String here, whereas ITickerWriteSearchRef maps its own more key as
	 * int, so paging values cannot be copied between the two refs without conversion.
	 */
	@JsProperty("more")
	String getMore();

	@JsProperty("more")
	void setMore(String more);

	@JsProperty("reverse")
	boolean getReverse();

	@JsProperty("reverse")
	void setReverse(boolean reverse);

	/**
	 * show_event_meta and show_navigation are Strings, unlike the other show_ keys, which are
	 * booleans; keep a setter's type matched to its getter when editing either.
	 */
	@JsProperty("show_event_meta")
	String getShowEventMeta();

	@JsProperty("show_event_meta")
	void setShowEventMeta(String show_event_meta);

	@JsProperty("show_events")
	boolean getShowEvents();

	@JsProperty("show_events")
	void setShowEvents(boolean show_events);

	@JsProperty("show_lineup")
	boolean getShowLineup();

	@JsProperty("show_lineup")
	void setShowLineup(boolean show_lineup);

	@JsProperty("show_matches")
	boolean getShowMatches();

	@JsProperty("show_matches")
	void setShowMatches(boolean show_matches);

	@JsProperty("show_media_preview")
	boolean getShowMediaPreview();

	@JsProperty("show_media_preview")
	void setShowMediaPreview(boolean show_media_preview);

	@JsProperty("show_meta")
	boolean getShowMeta();

	@JsProperty("show_meta")
	void setShowMeta(boolean show_meta);

	@JsProperty("show_navigation")
	String getShowNavigation();

	@JsProperty("show_navigation")
	void setShowNavigation(String show_navigation);

	@JsProperty("show_scoreboard")
	boolean getShowScoreboard();

	@JsProperty("show_scoreboard")
	void setShowScoreboard(boolean show_scoreboard);

	@JsProperty("tag_filter")
	String getTagFilter();

	@JsProperty("tag_filter")
	void setTagFilter(String tag_filter);
	
	/**
	 * load_more_limit is a key of its own, separate from limit, so setting one leaves the other
	 * unchanged.
	 */
	@JsProperty("load_more_limit")
	public int getLoadMoreLimit();

	@JsProperty("load_more_limit")
	public void setLoadMoreLimit(int load_more_limit);
}
