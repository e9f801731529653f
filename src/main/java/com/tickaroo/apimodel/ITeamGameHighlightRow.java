/*
 * Highlight row holding two opponent objects, each read and written separately through the
 * JavaScript properties opponent1 and opponent2.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamGameHighlightRow extends IAbstractHighlightRow, IModel {
	
	//region getters/setters
	@JsProperty("opponent1")
	IOpponent getOpponent1();
	
	@JsProperty("opponent2")
	IOpponent getOpponent2();
	
	@JsProperty("opponent1")
	void setOpponent1(IOpponent opponent1);
	
	@JsProperty("opponent2")
	void setOpponent2(IOpponent opponent2);
	//endregion
}
