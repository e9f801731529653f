/*
 * A single int score exposed to JavaScript, used as the array element type for scores in
 * IRankedStarter.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ISingleScore extends IWriteModel {

	@JsProperty("score")
	int getScore();
	
	@JsProperty("score")
	void setScore(int score);
	
}
