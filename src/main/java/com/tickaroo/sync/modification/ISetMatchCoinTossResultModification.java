/*
 * Exposes a coin_toss object of type ICoinToss and the match_local_id it belongs with as
 * JavaScript properties, each with a paired getter and setter.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ICoinToss;

@JsType
public interface ISetMatchCoinTossResultModification extends IUserModification
{
	@JsProperty("coin_toss")
	ICoinToss getCoinToss();

	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("coin_toss")
	void setCoinToss(ICoinToss value);

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
}
