/*
 * Models a tournament resource with a name, an owner_id, a sportstype string and a synonyms string
 * array, each exposed to JavaScript under its snake_case key through a getter and setter pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a tournament
 */
@JsType
public interface ITournament extends IAbstractResource, IModel {

	@JsProperty("name")
	public String getName();

	@JsProperty("name")
	public void setName(String name);

	@JsProperty("owner_id")
	public String getOwnerId();

	@JsProperty("owner_id")
	public void setOwnerId(String owner_id);

	@JsProperty("sportstype")
	public String getSportstype();

	@JsProperty("sportstype")
	public void setSportstype(String sportstype);

	/**
	 * setSynonyms declares its parameter in the C-style form String synonyms[], which is the same
	 * type as the String[] the getter returns.
	 */
	@JsProperty("synonyms")
	public String[] getSynonyms();

	@JsProperty("synonyms")
	public void setSynonyms(String synonyms[]);

}
