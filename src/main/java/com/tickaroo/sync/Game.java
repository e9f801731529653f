/*
 * Game is a sync model for one game. It holds the summary, counters, access lists, match and tag
 * arrays, sport-specific info objects, options and ownership data, and exposes each of them
 * through the IGame interface. Every accessor routes its value through helpers inherited from
 * BasicModel: getters pass the stored concrete object to convertTypeToInterface, and setters pass
 * the incoming interface value to convertInterfaceToType and cast the result back to the concrete
 * field type. Array fields use the array variants of these helpers, which also receive the target
 * array class. The fields are independent of each other, and no accessor reads or changes any
 * field but its own.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.BasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;

public class Game extends BasicModel implements IGame {

	/**
	 * Stored as the concrete GameSummary, while getSummary and setSummary convert to and from
	 * IGameSummary.
	 */
	private GameSummary summary;
	/**
	 * Java zero-initialises int fields, so sync_state and spectator_count read as 0 until their
	 * setters run.
	 */
	private int sync_state;
	private int spectator_count;
	private Editor[] editors;
	private Permission[] permissions;
	private Match[] matches;
	private Tag[] tags;
	private BasicGameMetaInfo meta_info;
	private String organization_id;
	private CustomTemplate custom_template;
	private String ticker_id;
	private String sportstype;
	private BasicScoreInfo score_info;
	private BasicLineupInfo lineup_info;
	private BasicGameStateInfo state_info;
	private BasicMarketplaceInfo marketplace_info;
	/**
	 * Kept apart from state_info. Setting the current state does not append it here, and replacing
	 * the history does not change the current state.
	 */
	private BasicGameStateInfo[] state_history;

	/**
	 * Starts as false and changes only through setStateInfoSet. setStateInfo does not touch it, so
	 * the flag and state_info can disagree when only one of them is set.
	 */
	private boolean state_info_set;

	private BasicGameOptions options;
	
	private Owner owner;
	private Archive archive;
	private Event[] events;
	private DeliverPermit[] deliver_permits;
	private AbstractUpstream[] upstreams;

	@Override
	public IGameSummary getSummary() {
		// Hands the stored object to the inherited converter. If no summary was ever set, the
		// field is null and that null is what gets converted.
		return convertTypeToInterface(this.summary);
	}

	@Override
	public void setSummary(IGameSummary summary) {
		// The cast requires the converted value to be a GameSummary or null. Any other type throws
		// ClassCastException at this assignment.
		this.summary = (GameSummary) convertInterfaceToType(summary);
	}

	@Override
	public IDeliverPermit[] getDeliverPermits() {
		// The class literal tells the array converter which array type to build. The cast to
		// IDeliverPermit[] succeeds only if the returned array's runtime type is IDeliverPermit[]
		// or a subtype of it.
		return (IDeliverPermit[]) convertTypeToInterfaceArray(this.deliver_permits, IDeliverPermit[].class);
	}

	@Override
	public void setDeliverPermits(IDeliverPermit[] permits) {
		// Same pattern in the other direction. The result must be a DeliverPermit[] at runtime, so
		// an array created as IDeliverPermit[] fails the cast even when every element is a
		// DeliverPermit.
		this.deliver_permits = (DeliverPermit[]) convertInterfaceToTypeArray(permits, DeliverPermit[].class);
	}

	@Override
	public int getSyncState() {
		return convertTypeToInterface(this.sync_state);
	}

	@Override
	public void setSyncState(int value) {
		// Primitive values go through the same converter as objects, and the result is cast back
		// to int before it is stored.
		this.sync_state = (int)convertInterfaceToType(value);
	}

	@Override
	public int getSpectatorCount() {
		return convertTypeToInterface(this.spectator_count);
	}

	@Override
	public void setSpectatorCount(int value) {
		this.spectator_count = (int)convertInterfaceToType(value);
	}

	@Override
	public IAbstractUpstream[] getUpstreams() {
		return (IAbstractUpstream[]) convertTypeToInterfaceArray(this.upstreams, IAbstractUpstream[].class);
	}

	@Override
	public void setUpstreams(IAbstractUpstream[] upstreams) {
		this.upstreams = (AbstractUpstream[]) convertInterfaceToTypeArray(upstreams, AbstractUpstream[].class);
	}

	@Override
	public IEditor[] getEditors() {
		return (IEditor[]) convertTypeToInterfaceArray(this.editors, IEditor[].class);
	}

	@Override
	public void setEditors(IEditor[] editors) {
		this.editors = (Editor[]) convertInterfaceToTypeArray(editors, Editor[].class);
	}

	@Override
	public IPermission[] getPermissions() {
		return (IPermission[]) convertTypeToInterfaceArray(this.permissions, IPermission[].class);
	}

	@Override
	public void setPermissions(IPermission[] permissions) {
		this.permissions = (Permission[]) convertInterfaceToTypeArray(permissions, Permission[].class);
	}

	@Override
	public IMatch[] getMatches() {
		return (IMatch[]) convertTypeToInterfaceArray(this.matches, IMatch[].class);
	}

	@Override
	public void setMatches(IMatch[] matchs) {
		this.matches = (Match[]) convertInterfaceToTypeArray(matchs, Match[].class);
	}

	@Override
	public ITag[] getTags() {
		return (ITag[]) convertTypeToInterfaceArray(this.tags, ITag[].class);
	}

	@Override
	public void setTags(ITag[] tags) {
		this.tags = (Tag[]) convertInterfaceToTypeArray(tags, Tag[].class);
	}

	@Override
	public IBasicGameMetaInfo getMetaInfo() {
		return convertTypeToInterface(this.meta_info);
	}

	@Override
	public void setMetaInfo(IBasicGameMetaInfo info) {
		this.meta_info = (BasicGameMetaInfo) convertInterfaceToType(info);
	}

	@Override
	public String getOrganizationId() {
		return convertTypeToInterface(this.organization_id);
	}

	@Override
	public void setOrganizationId(String value) {
		// No cast is needed here: the assignment to a String field compiles only because the
		// converter's declared return type already fits String.
		this.organization_id = convertInterfaceToType(value);
	}

	@Override
	public ICustomTemplate getCustomTemplate() {
		return convertTypeToInterface(this.custom_template);
	}

	@Override
	public void setCustomTemplate(ICustomTemplate template) {
		this.custom_template = (CustomTemplate) convertInterfaceToType(template);
	}

	@Override
	public String getTickerId() {
		return convertTypeToInterface(this.ticker_id);
	}

	@Override
	public void setTickerId(String value) {
		this.ticker_id = convertInterfaceToType(value);
	}

	@Override
	public String getSportstype() {
		return convertTypeToInterface(this.sportstype);
	}

	@Override
	public void setSportstype(String value) {
		this.sportstype = convertInterfaceToType(value);
	}

	@Override
	public IBasicScoreInfo getScoreInfo() {
		return convertTypeToInterface(this.score_info);
	}

	@Override
	public void setScoreInfo(IBasicScoreInfo info) {
		this.score_info = (BasicScoreInfo) convertInterfaceToType(info);
	}

	@Override
	public IBasicLineupInfo getLineupInfo() {
		return convertTypeToInterface(this.lineup_info);
	}

	@Override
	public void setLineupInfo(IBasicLineupInfo info) {
		this.lineup_info = (BasicLineupInfo) convertInterfaceToType(info);
	}

	@Override
	public IBasicGameStateInfo getStateInfo() {
		return convertTypeToInterface(this.state_info);
	}

	@Override
	public void setStateInfo(IBasicGameStateInfo info) {
		// Replaces state_info only. state_history and state_info_set keep their previous values.
		this.state_info = (BasicGameStateInfo) convertInterfaceToType(info);
	}

	@Override
	public IBasicMarketplaceInfo getMarketplaceInfo() {
		return convertTypeToInterface(this.marketplace_info);
	}

	@Override
	public void setMarketplaceInfo(IBasicMarketplaceInfo info) {
		this.marketplace_info = (BasicMarketplaceInfo) convertInterfaceToType(info);
	}

	@Override
	public IBasicGameStateInfo[] getStateHistory() {
		return (IBasicGameStateInfo[]) convertTypeToInterfaceArray(this.state_history, IBasicGameStateInfo[].class);
	}

	@Override
	public void setStateHistory(IBasicGameStateInfo[] infos) {
		this.state_history = (BasicGameStateInfo[]) convertInterfaceToTypeArray(infos, BasicGameStateInfo[].class);
	}

	@Override
	public boolean getStateInfoSet() {
		return convertTypeToInterface(this.state_info_set);
	}

	@Override
	public void setStateInfoSet(boolean value) {
		this.state_info_set = (boolean)convertInterfaceToType(value);
	}

	@Override
	public IBasicGameOptions getOptions() {
		return convertTypeToInterface(this.options);
	}

	@Override
	public void setOptions(IBasicGameOptions options) {
		this.options = (BasicGameOptions) convertInterfaceToType(options);
	}

	@Override
	public IOwner getOwner() {
		return convertTypeToInterface(this.owner);
	}

	@Override
	public void setOwner(IOwner owner) {
		this.owner = (Owner) convertInterfaceToType(owner);
	}

	@Override
	public IArchive getArchive() {
		return convertTypeToInterface(this.archive);
	}

	@Override
	public void setArchive(IArchive archive) {
		this.archive = (Archive) convertInterfaceToType(archive);
	}

	@Override
	public IEvent[] getEvents() {
		return (IEvent[]) convertTypeToInterfaceArray(this.events, IEvent[].class);
	}

	@Override
	public void setEvents(IEvent[] events) {
		this.events = (Event[]) convertInterfaceToTypeArray(events, Event[].class);
	}

	@Override
	public Class tikNativeInterface()
	{
		// Reports IGame as the interface this model is exposed through.
		return IGame.class;
	}

	private String tikCPPType() {
		// Gives the C++ qualified type name for this model, Tik::Model::Game.
		return "Tik::Model::Game";
	}
}
