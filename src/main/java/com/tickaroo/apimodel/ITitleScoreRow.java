/*
 * Narrows the score of a score row to an ITitleScoreboard bound under the score key, so the row
 * carries a titled scoreboard.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Event-Type to Show TitleScore-Events
 */
@JsType
public interface ITitleScoreRow extends IScoreRow, IModel {

	@JsProperty("score")
	public ITitleScoreboard getScore();

	@JsProperty("score")
	public void setScore(ITitleScoreboard score);

}
