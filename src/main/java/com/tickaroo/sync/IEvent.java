/*
 * Models one event within a game. It extends IBasicModel, so it also carries local_id, version,
 * timestamps and local_status. On top of those it holds display text, media, comment settings, tag
 * ids, content blocks, typed event and state info, a sort string and an optional reference to any
 * IWriteModel. Nested objects are typed by their base interfaces, such as IBasicEventInfo,
 * IBasicGameStateInfo and IAbstractContentBlock, so the interface itself does not fix which
 * concrete subtype each one holds.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.content.IAbstractContentBlock;
import com.tickaroo.sync.content.ICommentConfiguration;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IEvent extends IBasicModel {

	/**
	 * source_event_id and source_event_version pair an id with an int version, mirroring the
	 * local_id and version pair inherited from IBasicModel.
	 */
	@JsProperty("source_event_id")
    public String getSourceEventId();

	@JsProperty("source_event_id")
    public void setSourceEventId(String sourceEventId);

	@JsProperty("source_event_version")
    public int getSourceEventVersion();

	@JsProperty("source_event_version")
    public void setSourceEventVersion(int sourceEventVersion);

	@JsProperty("publish_at")
    public int getPublishAt();

	@JsProperty("publish_at")
    public void setPublishAt(int publishAt);

	@JsProperty("headline")
    public String getHeadline();

	@JsProperty("headline")
    public void setHeadline(String headline);

	@JsProperty("highlight")
    public String getHighlight();

	@JsProperty("highlight")
    public void setHighlight(String highlight);

	@JsProperty("media")
    public IMedia[] getMedia();

	@JsProperty("media")
    public void setMedia(IMedia[] media);

	@JsProperty("comments")
    public ICommentConfiguration getComments();

	@JsProperty("comments")
    public void setComments(ICommentConfiguration comments);

	/**
	 * Tags are referenced here by id strings, unlike ICustomTemplate and IGame, which hold full
	 * ITag objects.
	 */
	@JsProperty("tag_ids")
    public String[] getTagIds();

	@JsProperty("tag_ids")
    public void setTagIds(String[] tagIds);

	@JsProperty("contents")
    public IAbstractContentBlock[] getContents();

	@JsProperty("contents")
    public void setContents(IAbstractContentBlock[] contents);

	@JsProperty("event_info")
    public IBasicEventInfo getEventInfo();

	@JsProperty("event_info")
    public void setEventInfo(IBasicEventInfo eventInfo);

	@JsProperty("state_info")
    public IBasicGameStateInfo getStateInfo();

	@JsProperty("state_info")
    public void setStateInfo(IBasicGameStateInfo stateInfo);

	@JsProperty("sort")
    public String getSort();

	@JsProperty("sort")
    public void setSort(String sort);

	/**
	 * reference is typed as IWriteModel, the widest type in this document, so any model may be
	 * stored in it.
	 */
	@JsProperty("reference")
    public IWriteModel getReference();

	@JsProperty("reference")
    public void setReference(IWriteModel reference);

	@JsProperty("is_sticky")
    public boolean getIsSticky();

	@JsProperty("is_sticky")
    public void setIsSticky(boolean isSticky);

	@JsProperty("followup_event_id")
    public String getFollowupEventId();

	@JsProperty("followup_event_id")
    public void setFollowupEventId(String followupEventId);

}
