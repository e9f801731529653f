/*
 * References a tournament profile by tournament_id, combining this one id key with the profile-ref
 * properties and deep-link support it inherits.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a ITournamentRef, with a deep-link Url
 */
@JsType
public interface ITournamentRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

	@JsProperty("tournament_id")
	public String getTournamentId();

	@JsProperty("tournament_id")
	public void setTournamentId(String tournament_id);

}
