package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITreeNavigation.
 */
@JsType
public interface ITreeNavigation extends IAbstractNavigation , IModel {

	/**
	 * Returns the list of navigation items wrapped in a Tree-Structure.
	 * 
	 * @return the items
	 */
	@JsProperty("items")
	public ITreeNavigationItem[] getItems();

	/**
	 * The items may nest, because each ITreeNavigationItem has its own items.
	 */
	@JsProperty("items")
	public void setItems(ITreeNavigationItem[] items);
}
