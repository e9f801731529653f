/*
 * Declares the JavaScript-visible properties of a create-game modification: organization and
 * ticker ids, the sportstype, and structured parts such as permissions, meta info, marketplace
 * info, upstreams, tags, options and a custom template. Each property is a getter and setter pair
 * sharing one JsProperty name, and the names in the two annotations must stay equal for them to
 * form one property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ICustomTemplate;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.upstream.IAbstractUpstream;

@JsType
public interface ICreateGameModification extends IUserModification
{
	@JsProperty("organization_id")
	String getOrganizationId();

	@JsProperty("ticker_id")
	String getTickerId();

	/**
	 * sportstype is a plain String, not an enum, so this type places no check on its value.
	 */
	@JsProperty("sportstype")
	String getSportstype();

	/**
	 * Collections here are typed as Java arrays of interfaces rather than lists.
	 */
	@JsProperty("permissions")
	IPermission[] getPermissions();

	@JsProperty("meta_info")
	IBasicGameMetaInfo getMetaInfo();

	@JsProperty("marketplace_info")
	IBasicMarketplaceInfo getMarketplaceInfo();

	@JsProperty("upstreams")
	IAbstractUpstream[] getUpstreams();

	@JsProperty("tags")
	ITag[] getTags();

	@JsProperty("options")
	IBasicGameOptions getOptions();

	@JsProperty("custom_template")
	ICustomTemplate getCustomTemplate();

	@JsProperty("organization_id")
	void setOrganizationId(String value);

	@JsProperty("ticker_id")
	void setTickerId(String value);

	@JsProperty("sportstype")
	void setSportstype(String value);

	@JsProperty("permissions")
	void setPermissions(IPermission[] value);

	@JsProperty("meta_info")
	void setMetaInfo(IBasicGameMetaInfo value);

	@JsProperty("marketplace_info")
	void setMarketplaceInfo(IBasicMarketplaceInfo value);

	@JsProperty("upstreams")
	void setUpstreams(IAbstractUpstream[] value);

	@JsProperty("tags")
	void setTags(ITag[] value);

	@JsProperty("options")
	void setOptions(IBasicGameOptions value);

	@JsProperty("custom_template")
	void setCustomTemplate(ICustomTemplate value);
}
