/*
 * Summarizes a game through local references and counters: player lists, goal and milestone lists,
 * first and last event refs, and counts of images, videos, comment channels and events. IGame
 * holds one of these under summary.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGameSummary extends IWriteModel {

	/**
	 * players is an array of ILocalRefList, one list per entry, whereas goals and milestones are
	 * each a single list.
	 */
	@JsProperty("players")
    public ILocalRefList[] getPlayers();

	@JsProperty("players")
    public void setPlayers(ILocalRefList[] players);

	@JsProperty("goals")
    public ILocalRefList getGoals();

	@JsProperty("goals")
    public void setGoals(ILocalRefList goals);

	@JsProperty("milestones")
    public ILocalRefList getMilestones();

	@JsProperty("milestones")
    public void setMilestones(ILocalRefList milestones);

	@JsProperty("first_event")
    public ILocalRef getFirstEvent();

	@JsProperty("first_event")
    public void setFirstEvent(ILocalRef firstEvent);

	@JsProperty("last_event")
    public ILocalRef getLastEvent();

	@JsProperty("last_event")
    public void setLastEvent(ILocalRef lastEvent);

	/**
	 * The counters are stored ints, not derived from the ref lists, so nothing here keeps them in
	 * step with the lists.
	 */
	@JsProperty("image_cnt")
    public int getImageCnt();

	@JsProperty("image_cnt")
    public void setImageCnt(int imageCnt);

	@JsProperty("video_cnt")
    public int getVideoCnt();

	@JsProperty("video_cnt")
    public void setVideoCnt(int videoCnt);

	@JsProperty("comment_channel_cnt")
    public int getCommentChannelCnt();

	@JsProperty("comment_channel_cnt")
    public void setCommentChannelCnt(int commentChannelCnt);

	@JsProperty("event_cnt")
    public int getEventCnt();

	@JsProperty("event_cnt")
    public void setEventCnt(int eventCnt);

}
