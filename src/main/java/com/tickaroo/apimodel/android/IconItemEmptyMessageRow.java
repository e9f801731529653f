/*
 * Holds a message row that carries an array of icon items on top of the inherited row fields, and
 * moves that state between parsed JSON fields (updateJsonAttributes), a Jackson JsonGenerator
 * (writeJsonAttributes) and a plain map (primitiveAttributesMap). The constructor presets _type,
 * and parsing overwrites only the fields present in the input, so the preset survives unless the
 * input names its own _type. All five of updateJsonAttributes, writeJsonAttributes, deepCopy,
 * primitiveAttributesMap and equals list every field by hand with the same keys, so a new field
 * only round-trips or copies if it is added to each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message row with an array of icons
 */
public class IconItemEmptyMessageRow extends EmptyMessageRow implements IParsableModel, IIconItemEmptyMessageRow {

	/**
	 * Type name
	 */
	public final static String TypeName = "Tik::ApiModel::IconItemEmptyMessageRow";

	/**
	 * Serial version UID, do not change!!!
	 */
	public static final long serialVersionUID = 0L;
	
	/**
	 * An array of icons with labels
	 */
	protected IRowIconItem[] items;
	
	/**
	 * Standard constructor
	 */
	public IconItemEmptyMessageRow() {

		// The type name is preset so a freshly built row already reports its type; a "_type" field
		// read later by updateJsonAttributes replaces it.
		_type = TypeName;
		
	}

	/**
	 * Gets the value of items
	 * 
	 * @return the value of items
	 */
	@Override
	public IRowIconItem[] getItems() {
		// Returns the stored array itself, so writing into its slots changes this row.
		return items;
	}

	/**
	 * Updates items
	 * 
	 * @param items the new value of items
	 */
	@Override
	public void setItems(IRowIconItem[] items) {
		// Stores the caller's array without copying, so caller and row share it afterwards; null
		// is accepted and means no items.
		this.items = items;
	}

	
	/**
	 * Applies the parsed fields in list order, so if a name appears twice the later value wins,
	 * and fields absent from the list keep their current values. Unknown names are ignored unless
	 * throwOnUnknownFields is true, in which case the first one aborts with an IOException after
	 * the fields before it were already applied.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwOnUnknownFields) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_group":
					this._group = field.stringValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "ref":
					// The cast throws ClassCastException if the parser produced an object that is
					// not an IAbstractRef.
					this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "icon":
					this.icon = field.stringValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "items":
					// The new array has exactly the list's size, so toArray fills it in place
					// instead of allocating another, leaving this.items with the list's elements
					// in order; an empty list gives an empty array, not null.
					this.items = new com.tickaroo.apimodel.IRowIconItem[field.listValue.size()];
					field.listValue.toArray(this.items);
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_hidden":
					this._hidden = field.booleanValue;
					break;
				default:
					if (throwOnUnknownFields) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);	
					}
			}
		}
	}

	/**
	 * Writes only name/value pairs, so the caller must already have opened a JSON object on the
	 * generator. Null strings, a null ref and null items are skipped, while _delete, _col and
	 * _hidden are always written, for example "_col": 0 on a new row.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
	    if (_type != null) {
			jg.writeStringField("_type", _type);		}
		if (_id != null) {
			jg.writeStringField("_id", _id);		}
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jg.writeStringField("_sort", _sort);		}
		if (_group != null) {
			jg.writeStringField("_group", _group);		}
		jg.writeNumberField("_col", _col);
		if (ref != null) {
			jg.writeFieldName("ref");
			// Nested objects and arrays are handed to the parser to serialize rather than written
			// here field by field.
			parser.serializeObject(jg, ref);		}
		jg.writeBooleanField("_hidden", _hidden);
		if (title != null) {
			jg.writeStringField("title", title);		}
		if (icon != null) {
			jg.writeStringField("icon", icon);		}
		if (items != null) {
			jg.writeFieldName("items");
			parser.serializeArray(jg, items);		}
	}

	/**
	 * T is chosen by the caller; the unchecked cast fails at the call site if T is not a supertype
	 * of this class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		IconItemEmptyMessageRow copiedObject = new IconItemEmptyMessageRow();
		copiedObject.set_type(_type);
		copiedObject.set_id(_id);
		copiedObject.set_delete(_delete);
		copiedObject.set_sort(_sort);
		copiedObject.set_group(_group);
		copiedObject.set_col(_col);
		// The ref goes through its own deepCopy so the two rows do not share it.
		if (ref != null && ref instanceof IModel) {
			copiedObject.setRef(((IModel)ref).<com.tickaroo.apimodel.IAbstractRef> deepCopy());
		}
		copiedObject.set_hidden(_hidden);
		copiedObject.setTitle(title);
		copiedObject.setIcon(icon);
		// The copy gets its own array, but each slot points to the same item object as here, so
		// replacing a slot in one row leaves the other alone while changes inside an item are seen
		// by both.
		if (items != null) {
			com.tickaroo.apimodel.IRowIconItem[] newItems = new com.tickaroo.apimodel.IRowIconItem[items.length];
			for (int i = 0; i < items.length; i++) {
				newItems[i] = items[i];
			}
			copiedObject.setItems(newItems);
		}
		return (T) copiedObject;
	}

	
	/**
	 * Keys match the JSON names; booleans and _col are boxed and always present, null fields are
	 * left out, and ref becomes its own nested map.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
	   Map<String, Object> attributesMap = new HashMap<String, Object>();
	    if (_type != null) {
			attributesMap.put("_type", _type);		}
		if (_id != null) {
			attributesMap.put("_id", _id);		}
		attributesMap.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			attributesMap.put("_sort", _sort);		}
		if (_group != null) {
			attributesMap.put("_group", _group);		}
		attributesMap.put("_col", new Integer(_col));
		if (ref != null) {
			attributesMap.put("ref", ref.primitiveAttributesMap());		}
		attributesMap.put("_hidden", new Boolean(_hidden));
		if (title != null) {
			attributesMap.put("title", title);		}
		if (icon != null) {
			attributesMap.put("icon", icon);		}
		// Items appear only for a non-empty array, so null and zero-length arrays both give no
		// "items" key, whereas writeJsonAttributes still writes the field for an empty array. The
		// list holds the item objects themselves, not their maps.
		if (items != null && items.length > 0) {
			List<com.tickaroo.apimodel.IRowIconItem> itemsList = new ArrayList<com.tickaroo.apimodel.IRowIconItem>();			for (int i = 0; i < items.length; i++) {
				itemsList.add(items[i]);
			}

			attributesMap.put("items", itemsList);
		}
	    return attributesMap;
	}

	
	/**
	 * Stops at the first differing field; two null fields count as equal. isInstance rejects null
	 * and any object whose class is neither this class nor a subclass of it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!getClass().isInstance(obj)) {
			return false;
		}

		IconItemEmptyMessageRow other = (IconItemEmptyMessageRow)obj;

		if (_type == null) {
			if (other._type != null) {
				return false;
			}
		} else if (!_type.equals(other._type)) {
			return false;
		}

		if (_id == null) {
			if (other._id != null) {
				return false;
			}
		} else if (!_id.equals(other._id)) {
			return false;
		}

		if (_delete != other._delete) {
			return false;
		}

		if (_sort == null) {
			if (other._sort != null) {
				return false;
			}
		} else if (!_sort.equals(other._sort)) {
			return false;
		}

		if (_group == null) {
			if (other._group != null) {
				return false;
			}
		} else if (!_group.equals(other._group)) {
			return false;
		}

		if (_col != other._col) {
			return false;
		}

		if (ref == null) {
			if (other.ref != null) {
				return false;
			}
		} else if (!ref.equals(other.ref)) {
			return false;
		}

		if (_hidden != other._hidden) {
			return false;
		}

		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}

		if (icon == null) {
			if (other.icon != null) {
				return false;
			}
		} else if (!icon.equals(other.icon)) {
			return false;
		}

		// Exactly one null array means unequal; two null arrays fall through to the final true.
		if ((items == null && other.items != null)
				|| (items != null && other.items == null)) {
			return false;
		}

		if (items != null && other.items != null) {
			if (items.length != other.items.length) {
				return false;
			}

			// Items are compared by position with their own equals, so the same items in another
			// order, such as [a, b] against [b, a], are unequal.
			for (int i = 0; i < items.length; i++) {
				if (items[i] instanceof IModel) {
					if (!items[i].equals(other.items[i])) {
						return false;
					}

				} else if (!items[i].equals(other.items[i])) {
					return false;
				}
			}
		}

		return true;
	}

}
