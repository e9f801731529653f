/*
 * Models a game, extending IBasicModel for identity, version and timestamps. It aggregates most
 * other types in this document: IEvent and IMatch arrays, editors, permissions, tags, deliver
 * permits, a summary, an optional custom template, and typed info objects for meta, marketplace,
 * score, lineup, state and options. IBatch carries games in its games array, so the shape declared
 * here is what a batch exposes to JavaScript.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.upstream.IAbstractUpstream;

@JsType
public interface IGame extends IBasicModel {

	@JsProperty("organization_id")
    public String getOrganizationId();

	@JsProperty("organization_id")
    public void setOrganizationId(String organizationId);

	@JsProperty("spectator_count")
    public int getSpectatorCount();

	@JsProperty("spectator_count")
    public void setSpectatorCount(int spectatorCount);

	/**
	 * sync_state is an int kept apart from the inherited local_status, and nothing in this
	 * interface relates the two.
	 */
	@JsProperty("sync_state")
    public int getSyncState();

	@JsProperty("sync_state")
    public void setSyncState(int syncState);

	@JsProperty("meta_info")
    public IBasicGameMetaInfo getMetaInfo();

	@JsProperty("meta_info")
    public void setMetaInfo(IBasicGameMetaInfo metaInfo);

	@JsProperty("marketplace_info")
    public IBasicMarketplaceInfo getMarketplaceInfo();

	@JsProperty("marketplace_info")
    public void setMarketplaceInfo(IBasicMarketplaceInfo marketplaceInfo);

	/**
	 * summary is an IGameSummary whose counts and refs are stored values; this interface does not
	 * recompute them from events.
	 */
	@JsProperty("summary")
    public IGameSummary getSummary();

	@JsProperty("summary")
    public void setSummary(IGameSummary summary);

	@JsProperty("score_info")
    public IBasicScoreInfo getScoreInfo();

	@JsProperty("score_info")
    public void setScoreInfo(IBasicScoreInfo scoreInfo);

	@JsProperty("lineup_info")
    public IBasicLineupInfo getLineupInfo();

	@JsProperty("lineup_info")
    public void setLineupInfo(IBasicLineupInfo lineupInfo);

	/**
	 * upstreams is typed by IAbstractUpstream, so its entries may be any subtype, and the array
	 * type alone does not say which.
	 */
	@JsProperty("upstreams")
    public IAbstractUpstream[] getUpstreams();

	@JsProperty("upstreams")
    public void setUpstreams(IAbstractUpstream[] upstreams);

	@JsProperty("editors")
    public IEditor[] getEditors();

	@JsProperty("editors")
    public void setEditors(IEditor[] editors);

	@JsProperty("permissions")
    public IPermission[] getPermissions();

	@JsProperty("permissions")
    public void setPermissions(IPermission[] permissions);

	@JsProperty("owner")
    public IOwner getOwner();

	@JsProperty("owner")
    public void setOwner(IOwner owner);

	@JsProperty("archive")
    public IArchive getArchive();

	@JsProperty("archive")
    public void setArchive(IArchive archive);

	@JsProperty("events")
    public IEvent[] getEvents();

	@JsProperty("events")
    public void setEvents(IEvent[] events);

	@JsProperty("matches")
    public IMatch[] getMatches();

	@JsProperty("matches")
    public void setMatches(IMatch[] matches);

	@JsProperty("tags")
    public ITag[] getTags();

	@JsProperty("tags")
    public void setTags(ITag[] tags);

	@JsProperty("deliver_permits")
    public IDeliverPermit[] getDeliverPermits();

	@JsProperty("deliver_permits")
    public void setDeliverPermits(IDeliverPermit[] deliverPermits);

	/**
	 * state_info holds one IBasicGameStateInfo and state_history an array of them, while
	 * state_info_set is a separate boolean, so setting state_info through this interface does not
	 * change the flag.
	 */
	@JsProperty("state_info")
    public IBasicGameStateInfo getStateInfo();

	@JsProperty("state_info")
    public void setStateInfo(IBasicGameStateInfo stateInfo);

	@JsProperty("state_info_set")
    public boolean getStateInfoSet();

	@JsProperty("state_info_set")
    public void setStateInfoSet(boolean stateInfoSet);

	@JsProperty("state_history")
    public IBasicGameStateInfo[] getStateHistory();

	@JsProperty("state_history")
    public void setStateHistory(IBasicGameStateInfo[] stateHistory);

	@JsProperty("options")
    public IBasicGameOptions getOptions();

	@JsProperty("options")
    public void setOptions(IBasicGameOptions options);

	@JsProperty("custom_template")
    public ICustomTemplate getCustomTemplate();

	@JsProperty("custom_template")
    public void setCustomTemplate(ICustomTemplate customTemplate);

	@JsProperty("sportstype")
    public String getSportstype();

	@JsProperty("sportstype")
    public void setSportstype(String sportstype);

	/**
	 * ticker_id is a plain String with no typed link to another model in this document.
	 */
	@JsProperty("ticker_id")
    public String getTickerId();

	@JsProperty("ticker_id")
    public void setTickerId(String tickerId);

}
