/*
 * Input model for a text field as seen from JavaScript: its text, placeholder, focus and submit
 * state, an info block, picked media and extra user actions. Every getter has a setter bound to
 * the same @JsProperty name, so a value written by one side is read back by the other.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IKeyboardInput extends IAbstractInput, IModel {
	@JsProperty("actions")
	IUserAction[] getActions();
	/**
	 * focus and submit_enabled are primitive booleans, unlike the String fields, so in Java they
	 * have no null state.
	 */
	@JsProperty("focus")
	boolean getFocus();
	@JsProperty("icon")
	String getIcon();
	@JsProperty("info_icon")
	String getInfoIcon();
	@JsProperty("info_subtitle")
	String getInfoSubtitle();
	@JsProperty("info_title")
	String getInfoTitle();
	@JsProperty("picked_medias")
	IRowMediaItem[] getPickedMedias();
	@JsProperty("placeholder")
	String getPlaceholder();
	/**
	 * Status is the InputStatus enum rather than a string, so Java code can set only its
	 * constants.
	 */
	@JsProperty("status")
	InputStatus getStatus();
	@JsProperty("submit_enabled")
	boolean getSubmitEnabled();
	@JsProperty("text")
	String getText();
	@JsProperty("actions")
	void setActions(IUserAction[] actions);
	@JsProperty("focus")
	void setFocus(boolean focus);
	@JsProperty("icon")
	void setIcon(String icon);
	@JsProperty("info_icon")
	void setInfoIcon(String infoIcon);
	@JsProperty("info_subtitle")
	void setInfoSubtitle(String infoSubtitle);
	@JsProperty("info_title")
	void setInfoTitle(String infoTitle);
	@JsProperty("picked_medias")
	void setPickedMedias(IRowMediaItem[] pickedMedias);
	@JsProperty("placeholder")
	void setPlaceholder(String placeholder);
	@JsProperty("status")
	void setStatus(InputStatus status);
	@JsProperty("submit_enabled")
	void setSubmitEnabled(boolean submitEnabled);
	@JsProperty("text")
	void setText(String text);
}
