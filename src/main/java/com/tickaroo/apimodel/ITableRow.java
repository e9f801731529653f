/*
 * Cacheable, appearable row holding an array of default rows plus table-level appearance strings.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITableRow extends IAbstractRow, IAppearable, ICacheable, IModel {
	
	//region getters/setters
	@JsProperty("items")
	IDefaultRow[] getItems();
	
	/**
	 * The camel-case getter and the setter with a snake-case parameter both bind to
	 * table_appearance; the annotation, not the Java name, fixes the property key.
	 */
	@JsProperty("table_appearance")
	String[] getTableAppearance();
	
	@JsProperty("items")
	void setItems(IDefaultRow[] items);
	
	@JsProperty("table_appearance")
	void setTableAppearance(String[] table_appearance);
	//endregion
}
