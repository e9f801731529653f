/*
 * Holds one event: content blocks, a comment configuration, tag ids, a reference to another model,
 * links to follow-up and source events, sort and headline strings, game-state and event-info
 * objects, media, a sticky flag, a highlight string and an int publish time. Unlike the WriteModel
 * classes beside it, it extends BasicModel, yet each accessor still goes through the same convert
 * helper calls. Callers deal only with interface types from the content, eventinfo and
 * gamestateinfo packages, while the fields hold the concrete classes.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.content.AbstractContentBlock;
import com.tickaroo.sync.content.CommentConfiguration;
import com.tickaroo.sync.content.IAbstractContentBlock;
import com.tickaroo.sync.content.ICommentConfiguration;
import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class Event extends BasicModel implements IEvent {
	/**
	 * Content blocks are stored as the concrete AbstractContentBlock type and exposed as
	 * IAbstractContentBlock through the array helpers.
	 */
	private AbstractContentBlock[] contents;
	private CommentConfiguration comments;
	/**
	 * Plain strings, yet still passed through the array helpers with String[].class in both
	 * directions, so the interface and storage types are the same here.
	 */
	private String[] tag_ids;
	/**
	 * Declared as the general WriteModel type, so a reference to any model kind that converts to a
	 * WriteModel can be stored.
	 */
	private WriteModel reference;
	private String followup_event_id;
	/**
	 * The int version and the id string beside it are set separately; nothing here ties one to the
	 * other.
	 */
	private int source_event_version;
	private String source_event_id;
	private String sort;
	private String headline;
	/**
	 * The game-state and event-info fields use the Basic* concrete types, while the setters take
	 * the matching IBasic* interfaces and convert them.
	 */
	private BasicGameStateInfo state_info;
	private BasicEventInfo event_info;
	private Media[] media;
	/**
	 * A Java boolean field, so it reads as false until setIsSticky is called; publish_at likewise
	 * reads as 0 until it is set.
	 */
	private boolean is_sticky;
	private String highlight;
	private int publish_at;

	@Override
	public ICommentConfiguration getComments() {
		return convertTypeToInterface(comments);
	}

	@Override
	public void setComments(ICommentConfiguration comments) {
		this.comments = convertInterfaceToType(comments);
	}

	@Override
	public IAbstractContentBlock[] getContents() {
		return convertTypeToInterfaceArray(contents, IAbstractContentBlock[].class);
	}

	@Override
	public void setContents(IAbstractContentBlock[] contents) {
		// Converts the incoming interface array to an AbstractContentBlock[] before storing it,
		// using the class token to get that array type.
		this.contents = convertInterfaceToTypeArray(contents, AbstractContentBlock[].class);
	}

	@Override
	public String[] getTagIds() {
		return convertTypeToInterfaceArray(tag_ids, String[].class);
	}

	@Override
	public void setTagIds(String[] tag_ids) {
		this.tag_ids = convertInterfaceToTypeArray(tag_ids, String[].class);
	}

	@Override
	public IWriteModel getReference() {
		return convertTypeToInterface(reference);
	}

	@Override
	public void setReference(IWriteModel reference) {
		// Accepts any IWriteModel and converts it into the WriteModel field.
		this.reference = convertInterfaceToType(reference);
	}

	@Override
	public String getFollowupEventId() {
		return convertTypeToInterface(followup_event_id);
	}

	@Override
	public void setFollowupEventId(String followup_event_id) {
		this.followup_event_id = convertInterfaceToType(followup_event_id);
	}

	@Override
	public int getSourceEventVersion() {
		return convertTypeToInterface(source_event_version);
	}

	@Override
	public void setSourceEventVersion(int source_event_version) {
		this.source_event_version = convertInterfaceToType(source_event_version);
	}

	@Override
	public String getSourceEventId() {
		return convertTypeToInterface(source_event_id);
	}

	@Override
	public void setSourceEventId(String source_event_id) {
		this.source_event_id = convertInterfaceToType(source_event_id);
	}

	@Override
	public String getSort() {
		return convertTypeToInterface(sort);
	}

	@Override
	public void setSort(String sort) {
		this.sort = convertInterfaceToType(sort);
	}

	@Override
	public String getHeadline() {
		return convertTypeToInterface(headline);
	}

	@Override
	public void setHeadline(String headline) {
		this.headline = convertInterfaceToType(headline);
	}

	@Override
	public IBasicGameStateInfo getStateInfo() {
		return convertTypeToInterface(state_info);
	}

	@Override
	public void setStateInfo(IBasicGameStateInfo stateInfo) {
		// The parameter is named stateInfo but fills the snake_case field state_info; setEventInfo
		// works the same way.
		this.state_info = convertInterfaceToType(stateInfo);
	}

	@Override
	public IBasicEventInfo getEventInfo() {
		return convertTypeToInterface(event_info);
	}

	@Override
	public void setEventInfo(IBasicEventInfo eventInfo) {
		this.event_info = convertInterfaceToType(eventInfo);
	}

	@Override
	public IMedia[] getMedia() {
		return convertTypeToInterfaceArray(media, IMedia[].class);
	}

	@Override
	public void setMedia(IMedia[] media) {
		this.media = convertInterfaceToTypeArray(media, Media[].class);
	}

	@Override
	public boolean getIsSticky() {
		return convertTypeToInterface(is_sticky);
	}

	@Override
	public void setIsSticky(boolean is_sticky) {
		this.is_sticky = convertInterfaceToType(is_sticky);
	}

	@Override
	public String getHighlight() {
		return convertTypeToInterface(highlight);
	}

	@Override
	public void setHighlight(String highlight) {
		this.highlight = convertInterfaceToType(highlight);
	}

	@Override
	public int getPublishAt() {
		return convertTypeToInterface(publish_at);
	}

	@Override
	public void setPublishAt(int publish_at) {
		this.publish_at = convertInterfaceToType(publish_at);
	}

	
	/**
	 * Names IEvent as the interface through which this model is exposed.
	 */
	@Override
	public Class tikNativeInterface() {
		return IEvent.class;
	}
	
	/**
	 * Gives a C++-style qualified type name as a plain string.
	 */
	private String tikCPPType() {
		return "Tik::Model::Event";
	}
	
}
