/*
 * Holds an id, an array of nested facet collections, an array of item models and two int counters,
 * offset and total. Each getter and setter goes through the inherited convert helpers, so callers
 * see only interface types (ICollection, IWriteModel) while the fields keep the concrete types.
 */
package com.tickaroo.sync;

public class Collection extends WriteModel implements ICollection {
	private String _id;
	private Collection[] facets;
	private WriteModel[] items;
	private int offset;
	private int total;

	@Override
	public ICollection[] getFacets() {
		// The array helpers take the target array class as a token, because Java cannot build an
		// array of a generic element type without one; getters pass the interface array class and
		// setters the concrete one.
		return convertTypeToInterfaceArray(facets, ICollection[].class);
	}

	@Override
	public void setFacets(ICollection[] collections) {
		this.facets = convertInterfaceToTypeArray(collections, Collection[].class);
	}

	@Override
	public IWriteModel[] getItems() {
		return convertTypeToInterfaceArray(items, IWriteModel[].class);
	}

	@Override
	public void setItems(IWriteModel[] items) {
		this.items = convertInterfaceToTypeArray(items, WriteModel[].class);
	}

	@Override
	public int getOffset() {
		return convertTypeToInterface(offset);
	}

	@Override
	public void setOffset(int offset) {
		this.offset = convertInterfaceToType(offset);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = convertInterfaceToType(_id);
	}

	@Override
	public int getTotal() {
		return convertTypeToInterface(total);
	}

	@Override
	public void setTotal(int total) {
		this.total = convertInterfaceToType(total);
	}

	
	@Override
	public Class tikNativeInterface() {
		return ICollection.class;
	}
	
	/**
	 * Gives a C++-style qualified type name for this model as a plain string.
	 */
	private String tikCPPType() {
		return "Tik::Model::Collection";
	}
	
}
