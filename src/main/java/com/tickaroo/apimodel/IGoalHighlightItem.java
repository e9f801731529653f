/*
 * Goal highlight item exposed to JavaScript through GWT's JsType, with each getter and setter pair
 * bound to one snake_case property such as is_opponent1.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGoalHighlightItem extends IAbstractHighlightItem, IModel {
	/**
	 * The getter and setter of a pair must name the same property, or each would touch a different
	 * JavaScript field.
	 */
	@JsProperty("is_opponent1")
	boolean getIsOpponent1();
	@JsProperty("player")
	IRowPlayer getPlayer();
	@JsProperty("score")
	IScore getScore();
	@JsProperty("is_opponent1")
	void setIsOpponent1(boolean isOpponent1);
	@JsProperty("player")
	void setPlayer(IRowPlayer player);
	@JsProperty("score")
	void setScore(IScore score);
}
