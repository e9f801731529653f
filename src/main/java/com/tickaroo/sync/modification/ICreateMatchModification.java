/*
 * Declares the JavaScript properties for creating a match: a match_local_id, its sportstype, and
 * match meta info and options objects from the matchmetainfo and matchoptions packages, each
 * exposed as one property through a getter and setter with the same JsProperty name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;

@JsType
public interface ICreateMatchModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("sportstype")
	String getSportstype();

	@JsProperty("match_meta_info")
	IBasicMatchMetaInfo getMatchMetaInfo();

	@JsProperty("match_options")
	IBasicMatchOptions getMatchOptions();

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);

	@JsProperty("sportstype")
	void setSportstype(String value);

	@JsProperty("match_meta_info")
	void setMatchMetaInfo(IBasicMatchMetaInfo value);

	@JsProperty("match_options")
	void setMatchOptions(IBasicMatchOptions value);
}
