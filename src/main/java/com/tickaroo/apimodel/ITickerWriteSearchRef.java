/*
 * Carries the query parameters of a write-ticker search as a JsType ref. Free text goes in q, and
 * filters cover sportstype, tag, team, tournament, owner, template and timeframe. Paging uses
 * limit and more, alongside boolean switches for facets and other flags. Each getter and setter
 * share one @JsProperty key, so the annotation string, not the method name, is what reaches
 * JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IRef type for the live-game write type
 */
@JsType
public interface ITickerWriteSearchRef extends IAbstractRef, IModel {

	@JsProperty("archive_id")
	public String getArchiveId();

	@JsProperty("archive_id")
	public void setArchiveId(String archive_id);

	@JsProperty("has_marketplace_upstream")
	public boolean getHasMarketplaceUpstream();

	@JsProperty("has_marketplace_upstream")
	public void setHasMarketplaceUpstream(boolean has_marketplace_upstream);

	/**
	 * The four include_*_facets flags, one each for sportstype, tag, team and tournament, are
	 * independent booleans; setting one leaves the others as they were.
	 */
	@JsProperty("include_sportstype_facets")
	public boolean getIncludeSportstypeFacets();

	@JsProperty("include_sportstype_facets")
	public void setIncludeSportstypeFacets(boolean include_sportstype_facets);

	@JsProperty("include_tag_facets")
	public boolean getIncludeTagFacets();

	@JsProperty("include_tag_facets")
	public void setIncludeTagFacets(boolean include_tag_facets);

	@JsProperty("include_team_facets")
	public boolean getIncludeTeamFacets();

	@JsProperty("include_team_facets")
	public void setIncludeTeamFacets(boolean include_team_facets);

	@JsProperty("include_tournament_facets")
	public boolean getIncludeTournamentFacets();

	@JsProperty("include_tournament_facets")
	public void setIncludeTournamentFacets(boolean include_tournament_facets);

	@JsProperty("limit")
	public int getLimit();

	@JsProperty("limit")
	public void setLimit(int limit);

	/**
	 * more is an int here, unlike the String more in ITickerRef, so paging values from one ref
	 * cannot be copied to the other as they stand.
	 */
	@JsProperty("more")
	public int getMore();

	@JsProperty("more")
	public void setMore(int more);

	@JsProperty("only_write_video")
	public boolean getOnlyWriteVideo();

	@JsProperty("only_write_video")
	public void setOnlyWriteVideo(boolean only_write_video);

	/**
	 * The search text uses the single-letter key q, and the Java methods keep that name as getQ
	 * and setQ.
	 */
	@JsProperty("q")
	public String getQ();

	@JsProperty("q")
	public void setQ(String q);

	@JsProperty("sportstype_id")
	public String getSportstypeId();

	@JsProperty("sportstype_id")
	public void setSportstypeId(String sportstype_id);

	@JsProperty("tag")
	public String getTag();

	@JsProperty("tag")
	public void setTag(String tag);

	@JsProperty("team_id")
	public String getTeamId();

	@JsProperty("team_id")
	public void setTeamId(String team_id);

	@JsProperty("timeframe")
	public String getTimeframe();

	@JsProperty("timeframe")
	public void setTimeframe(String timeframe);

	@JsProperty("tournament_id")
	public String getTournamentId();

	@JsProperty("tournament_id")
	public void setTournamentId(String tournament_id);

	@JsProperty("owner_id")
	public String getOwnerId();

	@JsProperty("owner_id")
	public void setOwnerId(String owner_id);

	@JsProperty("template_id")
	public String getTemplateId();

	@JsProperty("template_id")
	public void setTemplateId(String template_id);
}
