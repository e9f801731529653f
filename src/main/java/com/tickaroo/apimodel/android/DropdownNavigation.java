/*
 * Gives a dropdown navigation its own type tag and JSON handling while reusing the target screen
 * config and item array members it inherits. Parsing, writing, copying, flattening to a map and
 * comparing all cover the same three members: _type, the target screen config and the items.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDropdownNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropdownNavigation extends FlatNavigation implements IParsableModel, IDropdownNavigation {

	/**
	 * Set into _type by the constructor; a parsed "_type" field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::DropdownNavigation";
	public static final long serialVersionUID = 0L;

	public DropdownNavigation() {
		_type = TypeName;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// Only these three names are accepted; any other is skipped, or in strict mode throws
		// after the earlier fields were already set. A repeated name keeps its last value.
		for (ParsedField field : fields) {
			switch (field.name) {
			case "target_screen_config":
				this.targetScreenConfig = (IScreenConfig) field.objectValue;
				break;
			case "_type":
				this._type = field.stringValue;
				break;
			case "items":
				// The list is copied into an array of its size, e.g. two parsed items give a
				// length-2 array; an element that is not an INavigationItem makes toArray throw
				// ArrayStoreException.
				items = new INavigationItem[field.listValue.size()];
				field.listValue.toArray(items);
				break;
			default:
				if (strict) {
					throw new IOException(
							"Unknown field " + field.name + " on type Tik::ApiModel::DropdownNavigation");
				}
				break;
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator jw, FastJsonParser parser) throws IOException {

		// Null members are omitted, so they parse back as null.
		if (_type != null) {
			jw.writeStringField("_type", _type);
		}

		if (targetScreenConfig != null) {
			jw.writeFieldName("target_screen_config");
			parser.serializeObject(jw, targetScreenConfig);
		}
		if (items != null) {
			jw.writeFieldName("items");
			parser.serializeArray(jw, items);
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		DropdownNavigation newObj = new DropdownNavigation();
		newObj.set_type(_type);
		// The screen config is deep-copied only when it is an IModel; otherwise the copy has none.
		if (targetScreenConfig != null) {
			if (targetScreenConfig instanceof IModel) {
				newObj.setTargetScreenConfig((IScreenConfig) targetScreenConfig.deepCopy());
			}
		}
		if (items != null) {
			// A new array is built but it holds the same item objects, so both navigations share
			// their items.
			INavigationItem[] tmpitems = new INavigationItem[items.length];
			for (int i = 0; i < items.length; i++) {

				tmpitems[i] = items[i];

			}
			newObj.setItems(tmpitems);
		}
		
		return (T) newObj;

	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> m = new HashMap<String, Object>();
		if (_type != null) {
			m.put("_type", _type);
		}
		if (targetScreenConfig != null) {

			m.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());

		}
		// An empty item array is left out like a null one, and items go in as the objects
		// themselves, unlike the screen config, which becomes a nested map.
		if (items != null && items.length > 0) {
			List<Object> subs = new ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {

				subs.add(items[i]);

			}
			m.put("items", subs);
		}

		return m;
	}

	@Override
	public boolean equals(Object _other) {
		if (this == _other) {
			return true;
		}
		// Only instances of this object's runtime class, subclasses included, can be equal;
		// members are then compared pairwise, with the item arrays matched by length and then by
		// position.
		if (getClass().isInstance(_other)) {
			DropdownNavigation other = (DropdownNavigation) _other;
			if (_type == null && other._type != null) {
				return false;
			}
			if (_type != null && !_type.equals(other._type)) {
				return false;
			}

			if (targetScreenConfig == null && other.targetScreenConfig != null) {
				return false;
			}
			if (targetScreenConfig != null && !targetScreenConfig.equals(other.targetScreenConfig)) {
				return false;
			}

			if (items == null && other.items != null || items != null && other.items == null) {
				return false;
			}
			
			if (items != null && other.items != null) {
				if (items.length != other.items.length) {
					return false;
				}

				for (int i = 0; i < items.length; i++) {
					INavigationItem mine = items[i];
					INavigationItem theirs = other.items[i];
					if (mine != null && mine instanceof IModel) {
						IModel minemodel = (IModel) mine;
						if (!minemodel.equals(theirs)) {
							return false;
						}
					} else if (!mine.equals(theirs)) {
						return false;
					}

				}

			}

			return true;
		} else {
			return false;
		}
	}

}
