package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/** HINT: The abstract implementation of an entry of a menu. */
@JsType
public interface IMenuAction extends Serializable, IModel {
	/** HINT: a key string to define the view icon type */
	@JsProperty("icon")
	String getIcon();
	/**
	 * The icon background is chosen by a ColorType enum value, not a raw color string.
	 */
	@JsProperty("icon_background_color_type")
	ColorType getIconBackgroundColorType();
	/** HINT: A flag for preselection, e.g. in spinners. */
	@JsProperty("selected")
	boolean getSelected();
	/**
	 * Subtitle and title are plain strings; like every other field here they are bound by
	 * JsProperty key, so the getter and setter keys must stay equal.
	 */
	@JsProperty("subtitle")
	String getSubtitle();
	@JsProperty("title")
	String getTitle();
	/** HINT: a key string to define the view icon type */
	@JsProperty("icon")
	void setIcon(String icon);
	@JsProperty("icon_background_color_type")
	void setIconBackgroundColorType(ColorType iconBackgroundColorType);
	/** HINT: A flag for preselection, e.g. in spinners. */
	@JsProperty("selected")
	void setSelected(boolean selected);
	@JsProperty("subtitle")
	void setSubtitle(String subtitle);
	@JsProperty("title")
	void setTitle(String title);
}
