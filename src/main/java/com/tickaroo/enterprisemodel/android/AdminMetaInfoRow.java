/*
 * Describes one admin info row with a key, an icon, a value, a sub value and a list of actions, on
 * top of the shared row fields from AbstractRow. updateJsonAttributes fills these from fields a
 * FastJsonParser has already parsed, turning the action list into an array, and
 * writeJsonAttributes writes them back, with the actions serialized as an array through the
 * parser. deepCopy, primitiveAttributesMap and equals handle the same fields in the same order,
 * and the JSON name sub_value maps to the subValue field in every one of them.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IAdminMetaInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

/**
 * This class is based on {@link IAdminMetaInfoRow}
 */
public class AdminMetaInfoRow extends AbstractRow implements IParsableModel, IAdminMetaInfoRow, IActionable {

	/**
	 * uid for serialization
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Type name stored in _type.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminMetaInfoRow";

	/**
	 * Constructor which initializes type with {@link #TypeName}.
	 */
	public AdminMetaInfoRow() {
		// The parent constructor runs first, then _type is set to TypeName so a row made without
		// input still names its type.
		super();
		_type = TypeName;
	}
	/**
	 * The four strings are plain display values; each is written to JSON and to the map only when
	 * it is not null.
	 */
	protected String key;
	protected String icon;
	protected String value;
	protected String subValue;
	/**
	 * Holds the actions as an array; it is null until set or parsed, and each method below treats
	 * null apart from an empty array.
	 */
	protected com.tickaroo.apimodel.IAbstractAction[] actions;

	/**
	 * Returns all Actions.
	 * 
	 * @return the actions
	 */
	@Override
	public com.tickaroo.apimodel.IAbstractAction[] getActions() {
		// The array itself is returned, not a copy, so changes made by the caller show up in this
		// row.
		return actions;
	}

	/**
	 * Sets the actions.
	 * 
	 * @param actions
	 *           the actions to set
	 */
	@Override
	public void setActions(final com.tickaroo.apimodel.IAbstractAction[] actions) {
		// The given array is stored as is; later changes to it by the caller change this row too.
		this.actions = actions;
	}

	/**
	 * Returns the key.
	 * 
	 * @return the key
	 */
	@Override
	public String getKey() {
		return key;
	}

	/**
	 * Sets the key.
	 * 
	 * @param key
	 *           the key to set
	 */
	@Override
	public void setKey(final String key) {
		this.key = key;
	}

	/**
	 * Returns the icon.
	 * 
	 * @return the icon
	 */
	@Override
	public String getIcon() {
		return icon;
	}

	/**
	 * Sets the icon.
	 * 
	 * @param icon
	 *           the icon to set
	 */
	@Override
	public void setIcon(final String icon) {
		this.icon = icon;
	}

	/**
	 * Returns the value.
	 * 
	 * @return the value
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *           the value to set
	 */
	@Override
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Returns the subValue.
	 * 
	 * @return the subValue
	 */
	@Override
	public String getSubValue() {
		return subValue;
	}

	/**
	 * Sets the subValue.
	 * 
	 * @param subValue
	 *           the subValue to set
	 */
	@Override
	public void setSubValue(final String subValue) {
		this.subValue = subValue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwUnknownParam)
	                                                                                     throws IOException {
		// Fields are applied in list order, a repeated name keeps its last value, and any member
		// whose name is missing from the list is not touched.
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_type":
					_type = field.stringValue;
				break;
	
				case "_id":
					_id = field.stringValue;
				break;
	
				case "_delete":
					_delete = field.booleanValue;
				break;
	
				case "_sort":
					_sort = field.stringValue;
				break;
	
				case "_group":
					_group = field.stringValue;
				break;
	
				case "_col":
					_col = field.intValue;
				break;
	
				case "ref":
					ref = (IAbstractRef) field.objectValue;
				break;
	
				case "_hidden":
					_hidden = field.booleanValue;
				break;
	
				case "actions":
					// The parsed list is turned into an array of the same size; a list of three
					// actions becomes a three-element array, and an empty list gives an empty
					// array rather than null.
					actions = (com.tickaroo.apimodel.IAbstractAction[]) field.listValue.toArray(new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()]);
				break;
	
				case "key":
					key = field.stringValue;
				break;
	
				case "icon":
					icon = field.stringValue;
				break;
	
				case "value":
					value = field.stringValue;
				break;
	
				// The JSON name is sub_value while the field is subValue; writeJsonAttributes and
				// primitiveAttributesMap use the same JSON name.
				case "sub_value":
					subValue = field.stringValue;
				break;
	
				// Unknown names are dropped unless throwUnknownParam is set; then the first one
				// throws an IOException, and fields earlier in the list remain applied.
				default:
					if (throwUnknownParam) {
						throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::AdminMetaInfoRow");
					}
	
				break;
			}
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser)
	                                                                         throws IOException {
		// Object fields are left out when null, while _delete, _col and _hidden are written on
		// every call.
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (_id != null) {
			jg.writeStringField("_id", _id);
		}
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jg.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jg.writeStringField("_group", _group);
		}
		jg.writeNumberField("_col", _col);
		if (ref != null) {
			jg.writeFieldName("ref");
			parser.serializeObject(jg, ref);
		}
		jg.writeBooleanField("_hidden", _hidden);
		if (actions != null) {
			jg.writeFieldName("actions");
			// The whole array goes to parser.serializeArray, which decides how each action is
			// written; an empty array is still written, unlike in primitiveAttributesMap.
			parser.serializeArray(jg, actions);
		}
		if (key != null) {
			jg.writeStringField("key", key);
		}
		if (icon != null) {
			jg.writeStringField("icon", icon);
		}
		if (value != null) {
			jg.writeStringField("value", value);
		}
		if (subValue != null) {
			jg.writeStringField("sub_value", subValue);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings and primitives are copied as they are, ref is copied through its own deepCopy
		// when it implements IModel, and actions get a new array.
		AdminMetaInfoRow tmp = new AdminMetaInfoRow();
		tmp.set_type(_type);
		tmp.set_id(_id);
		tmp.set_delete(_delete);
		tmp.set_sort(_sort);
		tmp.set_group(_group);
		tmp.set_col(_col);
		if (ref != null && ref instanceof IModel) {
			tmp.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel) ref).deepCopy());
		}
		tmp.set_hidden(_hidden);
		// The new array has the same length and holds the same action objects, so replacing an
		// element in the copy leaves the source alone, but changing an action object affects both
		// rows.
		if (actions != null) {
			com.tickaroo.apimodel.IAbstractAction[] list  = new com.tickaroo.apimodel.IAbstractAction[actions .length];
			for (int tickaroo_deepcopy = 0; tickaroo_deepcopy < actions.length; tickaroo_deepcopy++) {
				list[tickaroo_deepcopy] = actions[tickaroo_deepcopy];
			}
			tmp.setActions(list);
		} else {
			// Reached only when actions is null, so the copy's actions are null as well.
			tmp.setActions(actions);
		}
		tmp.setKey(key);
		tmp.setIcon(icon);
		tmp.setValue(value);
		tmp.setSubValue(subValue);
		return (T) tmp;
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		// Nulls are left out and primitives are boxed; ref becomes its own nested map.
		java.util.HashMap<String, Object> map = new java.util.HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if (ref != null) {
			map.put("ref",  ref.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));
		// Actions go in only when there is at least one: a null or empty array adds no key, and a
		// two-action array gives a two-item list of the action objects themselves, not of their
		// maps.
		if ((actions != null) && (actions.length > 0)) {
			java.util.List<Object> aList = new java.util.ArrayList<Object>();
			for 	(int tickaroo_deepcopy = 0; tickaroo_deepcopy < actions.length; tickaroo_deepcopy++)  {
				aList.add(actions[tickaroo_deepcopy]);
			}
			map.put("actions", aList);
		}
		if (key != null) {
			map.put("key", key);
		}
		if (icon != null) {
			map.put("icon", icon);
		}
		if (value != null) {
			map.put("value", value);
		}
		if (subValue != null) {
			map.put("sub_value", subValue);
		}
		return map;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
		    return true;
		}
		// isInstance rejects null and classes unrelated to this one, so the cast on the next line
		// cannot fail.
		if(!getClass().isInstance(o)) {
		    return false;
		}
		AdminMetaInfoRow other = (AdminMetaInfoRow) o;
		if(_type == null && other._type != null) {
			return false;
		}
		if(_type != null && !_type.equals(other._type)) {
			return false;
		}
		if(_id == null && other._id != null) {
			return false;
		}
		if(_id != null && !_id.equals(other._id)) {
			return false;
		}
		if(_delete != other._delete) {
			return false;
		}
		if(_sort == null && other._sort != null) {
			return false;
		}
		if(_sort != null && !_sort.equals(other._sort)) {
			return false;
		}
		if(_group == null && other._group != null) {
			return false;
		}
		if(_group != null && !_group.equals(other._group)) {
			return false;
		}
		if(_col != other._col) {
			return false;
		}
		if(ref == null && other.ref != null) {
			return false;
		}
		if(ref != null && !ref.equals(other.ref)) {
			return false;
		}
		if(_hidden != other._hidden) {
			return false;
		}
		// Two null arrays match, and a null array never matches a non-null one, even an empty one.
		if (actions == null && other.actions != null) {
			return false;
		}
		if (actions != null && other.actions == null) {
			return false;
		}
		if (actions != null && other.actions != null) {
			// Arrays of different lengths differ at once; with equal lengths, elements are
			// compared pairwise by index, so the same actions in another order make the rows
			// unequal.
			if (actions.length != other.actions.length) {
				return false;
			}
			for (int tickaroo_deepcopy = 0; tickaroo_deepcopy < actions.length; tickaroo_deepcopy++) {
				if (actions[tickaroo_deepcopy] instanceof IModel) {
					if (!((IModel) actions[tickaroo_deepcopy]).equals(other.actions[tickaroo_deepcopy]) ) {
						return false;
					}
				} else {
					if (!actions[tickaroo_deepcopy].equals(other.actions[tickaroo_deepcopy]) ) {
						return false;
					}
				}
			}
		}
		// The remaining strings use the same null-aware rule as the row fields above: two nulls
		// match, one null fails, otherwise String.equals decides.
		if(key == null && other.key != null) {
			return false;
		}
		if(key != null && !key.equals(other.key)) {
			return false;
		}
		if(icon == null && other.icon != null) {
			return false;
		}
		if(icon != null && !icon.equals(other.icon)) {
			return false;
		}
		if(value == null && other.value != null) {
			return false;
		}
		if(value != null && !value.equals(other.value)) {
			return false;
		}
		if(subValue == null && other.subValue != null) {
			return false;
		}
		if(subValue != null && !subValue.equals(other.subValue)) {
			return false;
		}
		return true;
	}
}
