/*
 * Adds a single title string, under the title key, to the fields inherited from
 * IAbstractScoreboard; ITitleScoreRow uses this type as its score.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a basic scoreboard
 */
@JsType
public interface ITitleScoreboard extends IAbstractScoreboard , IModel {

	@JsProperty("title")
	public String getTitle();

	@JsProperty("title")
	public void setTitle(String title);
}
