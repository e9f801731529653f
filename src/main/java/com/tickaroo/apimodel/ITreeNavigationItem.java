package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITreeNavigationItem as regard to the Api.
 * This Interface is providing the ability to create sub navigations possible
 */
@JsType
public interface ITreeNavigationItem extends INavigationItem , IModel {

	/**
	 * Returns the list of child navigation items.
	 * 
	 * @return the items
	 */
	@JsProperty("items")
	public ITreeNavigationItem[] getItems();

	/**
	 * This is recursive: children are the same type, so a tree walk must stop at items that are
	 * null or empty.
	 */
	@JsProperty("items")
	public void setItems(ITreeNavigationItem[] items);

	/**
	 * Gets the target screen config.
	 * 
	 * @return the target screen config
	 */
	@JsProperty("target_screen_config")
	public IScreenConfig getTargetScreenConfig();

	/**
	 * target_screen_config is the screen config opened when this item is chosen.
	 */
	@JsProperty("target_screen_config")
	public void setTargetScreenConfig(IScreenConfig target_screen_config);
}
