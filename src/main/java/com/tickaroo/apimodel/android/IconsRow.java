/*
 * Holds a row that carries an array of icon items and an important flag along with the inherited
 * row fields, and converts it between parsed JSON fields, a Jackson JsonGenerator and a plain
 * attribute map. The constructor presets _type and parsing overwrites only the fields it receives.
 * Each of updateJsonAttributes, writeJsonAttributes, deepCopy, primitiveAttributesMap and equals
 * names every field by hand with the same JSON keys, so a field added to one must be added to all
 * to survive a round trip or a copy. important is a primitive, so it defaults to false and is
 * always written even when the input never set it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIconsRow;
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
 * A row with an array of icons
 */
public class IconsRow extends AbstractRow implements IParsableModel, IIconsRow {

	/**
	 * Type name
	 */
	public final static String TypeName = "Tik::ApiModel::IconsRow";

	/**
	 * Serial version UID, do not change!!!
	 */
	public static final long serialVersionUID = 0L;
	
	/**
	 * An array of icons
	 */
	protected IRowIconItem[] items;
	
	/**
	 * Is this row important
	 */
	protected boolean important;
	
	/**
	 * Standard constructor
	 */
	public IconsRow() {

		// Presetting the type lets a new row report it at once; a parsed "_type" replaces it.
		_type = TypeName;
		
	}

	/**
	 * Gets the value of items
	 * 
	 * @return the value of items
	 */
	@Override
	public IRowIconItem[] getItems() {
		return items;
	}

	/**
	 * Updates items
	 * 
	 * @param items the new value of items
	 */
	@Override
	public void setItems(IRowIconItem[] items) {
		// The caller's array is kept as is, not copied, so later changes to its slots show up in
		// this row; null means no items.
		this.items = items;
	}

	

	/**
	 * Gets the value of important
	 * 
	 * @return the value of important
	 */
	@Override
	public boolean getImportant() {
		// False unless set, since the field is a primitive with no initializer.
		return important;
	}

	/**
	 * Updates important
	 * 
	 * @param important the new value of important
	 */
	@Override
	public void setImportant(boolean important) {
		this.important = important;
	}

	
	/**
	 * Fields are applied in list order, so a repeated name keeps its last value, and any field not
	 * in the list keeps its current value. With throwOnUnknownFields false an unknown name is
	 * skipped; with it true the first unknown name throws an IOException, leaving earlier fields
	 * already applied.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwOnUnknownFields) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_group":
					this._group = field.stringValue;
					break;
				case "important":
					this.important = field.booleanValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "ref":
					// Throws ClassCastException if the parsed object does not implement
					// IAbstractRef.
					this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "items":
					// Sized to the list so toArray writes into this array directly; a list of
					// three items gives a three-slot array, an empty list a zero-length one.
					this.items = new com.tickaroo.apimodel.IRowIconItem[field.listValue.size()];
					field.listValue.toArray(this.items);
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
	 * Expects an open JSON object on the generator, since only fields are written. Null object
	 * fields are omitted, but _delete, _col, _hidden and important are always emitted, important
	 * last.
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
			parser.serializeObject(jg, ref);		}
		jg.writeBooleanField("_hidden", _hidden);
		if (items != null) {
			jg.writeFieldName("items");
			parser.serializeArray(jg, items);		}
		jg.writeBooleanField("important", important);
	}

	/**
	 * The caller picks T; the unchecked cast only fails where the result is used as a type this
	 * class does not have.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		IconsRow copiedObject = new IconsRow();
		copiedObject.set_type(_type);
		copiedObject.set_id(_id);
		copiedObject.set_delete(_delete);
		copiedObject.set_sort(_sort);
		copiedObject.set_group(_group);
		copiedObject.set_col(_col);
		// A deep copy of the ref keeps the two rows from sharing it.
		if (ref != null && ref instanceof IModel) {
			copiedObject.setRef(((IModel)ref).<com.tickaroo.apimodel.IAbstractRef> deepCopy());
		}
		copiedObject.set_hidden(_hidden);
		// The array itself is new, and elements implementing IModel are deep-copied as well.
		if (items != null) {
			com.tickaroo.apimodel.IRowIconItem[] newItems = new com.tickaroo.apimodel.IRowIconItem[items.length];
			for (int i = 0; i < items.length; i++) {
				if (items[i] instanceof IModel) {
					// Each copy is made with T bound to IModel and cast back to IRowIconItem,
					// which throws ClassCastException if the copy does not implement it. Null
					// slots fail the instanceof test and stay null in the copy.
					newItems[i] = (com.tickaroo.apimodel.IRowIconItem) ((IModel) items[i]).<IModel> deepCopy();
				} else {
					newItems[i] = items[i];
				}
			}
			copiedObject.setItems(newItems);
		}
		copiedObject.setImportant(important);
		return (T) copiedObject;
	}

	
	/**
	 * Boxed booleans and _col are always present, null fields are left out, and ref is flattened
	 * into its own nested map.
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
		// Only a non-empty array produces "items", so null and a zero-length array look the same
		// here, though writeJsonAttributes writes the field for the empty one. The list holds the
		// items themselves, not their attribute maps.
		if (items != null && items.length > 0) {
			List<com.tickaroo.apimodel.IRowIconItem> itemsList = new ArrayList<com.tickaroo.apimodel.IRowIconItem>();			for (int i = 0; i < items.length; i++) {
				itemsList.add(items[i]);
			}

			attributesMap.put("items", itemsList);
		}
		attributesMap.put("important", new Boolean(important));
	    return attributesMap;
	}

	
	/**
	 * Returns at the first differing field, with null equal to null. isInstance rejects null and
	 * any object that is not of this class or a subclass.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!getClass().isInstance(obj)) {
			return false;
		}

		IconsRow other = (IconsRow)obj;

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

		// One null array against a non-null one is unequal; both null passes.
		if ((items == null && other.items != null)
				|| (items != null && other.items == null)) {
			return false;
		}

		if (items != null && other.items != null) {
			if (items.length != other.items.length) {
				return false;
			}

			// Position matters: the same items in another order compare unequal.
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

		// Two rows that differ only in important are unequal.
		if (important != other.important) {
			return false;
		}

		return true;
	}

}
