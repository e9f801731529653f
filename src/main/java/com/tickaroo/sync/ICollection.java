/*
 * Represents a paged collection: an items array of any IWriteModel, its _id, offset and total
 * counts, and facets that are themselves ICollection objects, so collections can nest.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ICollection extends IWriteModel {

	@JsProperty("items")
    public IWriteModel[] getItems();

	@JsProperty("items")
    public void setItems(IWriteModel[] items);

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	@JsProperty("offset")
    public int getOffset();

	@JsProperty("offset")
    public void setOffset(int offset);

	@JsProperty("total")
    public int getTotal();

	@JsProperty("total")
    public void setTotal(int total);

	/**
	 * Because facets reuse ICollection, each facet has its own items, offset and total.
	 */
	@JsProperty("facets")
    public ICollection[] getFacets();

	@JsProperty("facets")
    public void setFacets(ICollection[] facets);

}
