/*
 * A row of buttons with admin fields that is filled from already-parsed JSON fields, written back
 * through a Jackson generator, deep-copied, flattened to a map and compared. updateJsonAttributes
 * and writeJsonAttributes are the two halves of the JSON round trip, and the two sides share the
 * same JSON names. deepCopy, primitiveAttributesMap and equals work on the same ten fields, so a
 * field added to one of these methods has to be added to all five to stay consistent.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.enterprisemodel.IAdminMultiButtonRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminMultiButtonRow extends MultiButtonRow implements IParsableModel, IAdminMultiButtonRow {

	/**
	 * The constructor assigns this to _type, and the unknown-field error message names it.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminMultiButtonRow";

	public static final long serialVersionUID = 0L;

	/**
	 * Sets _type after super(), so every new instance starts with TypeName; a parsed "_type" field
	 * replaces it later.
	 */
	public AdminMultiButtonRow() {
		super();
		_type = TypeName;
	}

	/**
	 * Applies each parsed field in list order by its JSON name, so if a name repeats, the last
	 * value wins. An unknown name is skipped unless throwOnUnknown is true; then the first one
	 * aborts with an IOException, and fields applied before it stay changed.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknown) throws IOException {

		for (ParsedField p : parsedFields) {
				
		switch (p.name) {
			case "_group":
				_group = p.stringValue;
				break;
			case "_id":
				_id = p.stringValue;
				break;
			case "ref":
				ref = (IAbstractRef)p.objectValue;
				break;
			case "_col":
				_col = p.intValue;
				break;
			case "_sort":
				_sort = p.stringValue;
				break;
			case "_type":
				_type = p.stringValue;
				break;
			// Copies the list into a fresh array of the same size; every element must be an
			// IMultiButtonItem, or toArray throws ArrayStoreException.
			case "items":
				items = new com.tickaroo.enterprisemodel.IMultiButtonItem[p.listValue.size()];
				p.listValue.toArray(items);
				break;
			case "_delete":
				_delete = p.booleanValue;
				break;
			case "_hidden":
				_hidden = p.booleanValue;
				break;
			case "appearance":
				appearance = new String[p.listValue.size()];
				p.listValue.toArray(appearance);
				break;
			default:
				if(throwOnUnknown) {
					throw new IOException("Unknown field "+p.name+" on type "+TypeName);
				}
			break;
			}

		}
	}

	/**
	 * Writes only name/value pairs, so the caller must already have opened the JSON object. Null
	 * strings, ref and arrays are skipped, but _delete, _col and _hidden are always written, so a
	 * false or 0 still appears. Nested values are delegated to p.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser p) throws IOException {

		if(_type != null) { 
		jgen.writeStringField("_type", _type);
		}

		if(_id != null) { 
		jgen.writeStringField("_id", _id);
		}
		jgen.writeBooleanField("_delete", _delete);

		if(_sort != null) { 
		jgen.writeStringField("_sort", _sort);
		}

		if(_group != null) { 
		jgen.writeStringField("_group", _group);
		}
		jgen.writeNumberField("_col", _col);

		if(ref != null) { 
		jgen.writeFieldName("ref");
		p.serializeObject(jgen, ref);
		}
		jgen.writeBooleanField("_hidden", _hidden);

		if(items != null) { 
		jgen.writeFieldName("items");
		p.serializeArray(jgen, items);
		}

		if(appearance != null) { 
		jgen.writeFieldName("appearance");
		p.serializeArray(jgen, appearance);
		}

	}

	/**
	 * Builds a new row through setters. ref is deep-copied only when it is an IModel; otherwise
	 * setRef is not called. Both arrays are new arrays holding the same element objects, so
	 * replacing a slot in the clone leaves this row alone, while mutating an element affects both.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		AdminMultiButtonRow clone = new AdminMultiButtonRow();

		clone.set_type(_type);

		clone.set_id(_id);

		clone.set_delete(_delete);

		clone.set_sort(_sort);

		clone.set_group(_group);

		clone.set_col(_col);

		if(ref != null && ref instanceof IModel) {
			clone.setRef((IAbstractRef)((IModel)ref).deepCopy());
		}

		clone.set_hidden(_hidden);

		if(items != null) {
			com.tickaroo.enterprisemodel.IMultiButtonItem[] copylistitems = new com.tickaroo.enterprisemodel.IMultiButtonItem[items.length];
			for(int i = 0; i < items.length; i++) {
				copylistitems[i] = items[i];

			}
			clone.setItems(copylistitems);
		} else {
			clone.setItems(items);
		}

		if(appearance != null) {
			String[] copylistappearance = new String[appearance.length];
			for(int i = 0; i < appearance.length; i++) {
				copylistappearance[i] = appearance[i];

			}
			clone.setAppearance(copylistappearance);
		} else {
			clone.setAppearance(appearance);
		}

		return (T)clone;
	}

	/**
	 * Keys the map by JSON name. Null strings and a null ref are left out, and the three
	 * primitives are always boxed in. ref becomes a nested map. Arrays become lists only when
	 * non-empty: appearance {"a","b"} gives ["a","b"], but an empty array gives no key, the same
	 * as null. Items enter the list as objects, not as maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();

		if(_type != null) { 
			result.put("_type", _type);
		}

		if(_id != null) { 
			result.put("_id", _id);
		}
		Boolean box_delete = new Boolean(_delete);
		result.put("_delete",  box_delete);

		if(_sort != null) { 
			result.put("_sort", _sort);
		}

		if(_group != null) { 
			result.put("_group", _group);
		}
		Integer box_col = new Integer(_col);
		result.put("_col",  box_col);

		if(ref != null) { 
			result.put("ref", ref.primitiveAttributesMap());
		}
		Boolean box_hidden = new Boolean(_hidden);
		result.put("_hidden",  box_hidden);

		if(items != null && items.length > 0) {
			List<Object> listitems = new ArrayList<Object>();
			for(int i = 0; i < items.length; i++) {
				listitems.add(items[i]);
			}
			result.put("items", listitems);
		}

		if(appearance != null && appearance.length > 0) {
			List<Object> listappearance = new ArrayList<Object>();
			for(int i = 0; i < appearance.length; i++) {
				listappearance.add(appearance[i]);
			}
			result.put("appearance", listappearance);
		}
		return result;
	}

	/**
	 * Uses isInstance, so obj may be this class or a subclass. It then compares the fields in
	 * order and returns false at the first difference. For strings and ref, null equals only null.
	 * The arrays must both be null, or have equal length and pairwise equal elements; {"a"}
	 * against {"a","b"} fails on length before any element is compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;	
		if (!getClass().isInstance(obj)) {
			return false;
		}

		AdminMultiButtonRow other = (AdminMultiButtonRow) obj;

	if(_type == null && other._type != null) return false;
	if(_type != null && !_type.equals(other._type)) return false;
	if(_id == null && other._id != null) return false;
	if(_id != null && !_id.equals(other._id)) return false;
	if(_delete != other._delete) return false;
	if(_sort == null && other._sort != null) return false;
	if(_sort != null && !_sort.equals(other._sort)) return false;
	if(_group == null && other._group != null) return false;
	if(_group != null && !_group.equals(other._group)) return false;
	if(_col != other._col) return false;
	if(ref == null && other.ref != null) return false;
	if(ref != null && !ref.equals(other.ref)) return false;
	if(_hidden != other._hidden) return false;
		if((items == null && other.items != null) ||
		   (items != null && other.items == null)
		) {
			return false;
		}


		if(items != null && other.items != null) {
		if(items.length != other.items.length) return false;
		for(int i = 0; i < items.length; i++) {
		com.tickaroo.enterprisemodel.IMultiButtonItem item_i = items[i];
		com.tickaroo.enterprisemodel.IMultiButtonItem other_i = other.items[i];

	if(item_i instanceof IModel) {
			if(!((IModel)item_i).equals(other_i)) return false;
		} else {
			if(!item_i.equals(other_i)) return false;
		}
		}
		}
		if((appearance == null && other.appearance != null) ||
		   (appearance != null && other.appearance == null)
		) {
			return false;
		}


		if(appearance != null && other.appearance != null) {
		if(appearance.length != other.appearance.length) return false;
		for(int i = 0; i < appearance.length; i++) {
		String appearance_i = appearance[i];
		String other_i = other.appearance[i];

	if((Object)appearance_i instanceof IModel) {
			if(!((IModel)(Object)appearance_i).equals(other_i)) return false;
		} else {
			if(!appearance_i.equals(other_i)) return false;
		}
		}
		}



		return true;
	}
	
	
}
