/*
 * GameSummary holds aggregate data about a game's events. It stores counts of comment channels,
 * videos, images and events, references to the first and last event, milestone and goal reference
 * lists, and an array of reference lists for players. Every accessor passes only its own field
 * through the inherited WriteModel conversion helpers. No count is derived from the lists; each
 * count is stored exactly as it was set.
 */
package com.tickaroo.sync;

public class GameSummary extends WriteModel implements IGameSummary {

	private int comment_channel_cnt;
	private int video_cnt;
	private int image_cnt;
	/**
	 * Single references are LocalRef and the milestone and goal lists are LocalRefList. Both
	 * setters cast back to these concrete types, so any other implementation of the interfaces
	 * throws ClassCastException.
	 */
	private LocalRef last_event;
	private LocalRef first_event;
	private LocalRefList milestones;
	private LocalRefList goals;
	/**
	 * Holds one LocalRefList per array element. The player accessors pass the target array class
	 * so that the converted array has the runtime type their casts require.
	 */
	private LocalRefList[] players;
	private int event_cnt;

	@Override
	public int getCommentChannelCnt() {
		return convertTypeToInterface(this.comment_channel_cnt);
	}

	@Override
	public void setCommentChannelCnt(int value) {
		this.comment_channel_cnt = (int)convertInterfaceToType(value);
	}

	@Override
	public int getVideoCnt() {
		return convertTypeToInterface(this.video_cnt);
	}

	@Override
	public void setVideoCnt(int value) {
		this.video_cnt = (int)convertInterfaceToType(value);
	}

	@Override
	public int getImageCnt() {
		return convertTypeToInterface(this.image_cnt);
	}

	@Override
	public void setImageCnt(int value) {
		this.image_cnt = (int)convertInterfaceToType(value);
	}

	@Override
	public ILocalRef getLastEvent() {
		return convertTypeToInterface(this.last_event);
	}

	@Override
	public void setLastEvent(ILocalRef ref) {
		this.last_event = (LocalRef) convertInterfaceToType(ref);
	}

	@Override
	public ILocalRef getFirstEvent() {
		return convertTypeToInterface(this.first_event);
	}

	@Override
	public void setFirstEvent(ILocalRef ref) {
		this.first_event = (LocalRef) convertInterfaceToType(ref);
	}

	@Override
	public ILocalRefList getMilestones() {
		return convertTypeToInterface(this.milestones);
	}

	@Override
	public void setMilestones(ILocalRefList list) {
		this.milestones = (LocalRefList) convertInterfaceToType(list);
	}

	@Override
	public ILocalRefList getGoals() {
		return convertTypeToInterface(this.goals);
	}

	@Override
	public void setGoals(ILocalRefList list) {
		this.goals = (LocalRefList) convertInterfaceToType(list);
	}

	@Override
	public ILocalRefList[] getPlayers() {
		return (ILocalRefList[]) convertTypeToInterfaceArray(this.players, ILocalRefList[].class);
	}

	@Override
	public void setPlayers(ILocalRefList[] lists) {
		this.players = (LocalRefList[]) convertInterfaceToTypeArray(lists, LocalRefList[].class);
	}

	@Override
	public int getEventCnt() {
		return convertTypeToInterface(this.event_cnt);
	}

	@Override
	public void setEventCnt(int value) {
		this.event_cnt = (int)convertInterfaceToType(value);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IGameSummary.class;
	}

	private String tikCPPType() {
		return "Tik::Model::GameSummary";
	}
}
