/*
 * JsInterop contract for the shared game state, exposing recurrence and gamestate as JavaScript
 * properties of the same names; every game state interface here extends it.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicGameStateInfo extends IWriteModel {

	@JsProperty("recurrence")
	int getRecurrence();
	
	@JsProperty("recurrence")
	void setRecurrence(int recurrence);

	@JsProperty("gamestate")
	int getGamestate();

	@JsProperty("gamestate")
	void setGamestate(int gamestate);

}
