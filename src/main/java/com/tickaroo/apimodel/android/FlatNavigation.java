/*
 * Holds a navigation made of a flat array of navigation items, plus an inherited target screen
 * config and type tag. updateJsonAttributes turns parsed fields into these values.
 * writeJsonAttributes streams the non-null ones through the generator and hands nested objects and
 * arrays to the parser, and primitiveAttributesMap gives a map view. deepCopy and equals walk the
 * same three fields in the same order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;

import java.io.IOException;

public class FlatNavigation extends AbstractNavigation implements com.tickaroo.apimodel.IFlatNavigation, com.tickaroo.sharedmodel.javamodel.IParsableModel {

	public static final String TypeName = "Tik::ApiModel::FlatNavigation";

	public static final long serialVersionUID = 0L;

	protected com.tickaroo.apimodel.INavigationItem[] items;

	public FlatNavigation() {
		super();
		_type = TypeName;
	}

	public com.tickaroo.apimodel.INavigationItem[] getItems() {
		return items;
	}

	public void setItems(com.tickaroo.apimodel.INavigationItem[] items) {
		this.items = items;
	}

	@Override
	public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> parsedFields, boolean strict) throws IOException {
		for (com.tickaroo.sharedmodel.javamodel.ParsedField field : parsedFields) {
		switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "target_screen_config":
				// The cast throws ClassCastException when the parsed object is not an
				// IScreenConfig.
				this.targetScreenConfig = (com.tickaroo.apimodel.IScreenConfig) field.objectValue;
				break;
			case "items":
				// The array is sized to the list first so toArray fills it in place, in list
				// order; an empty list gives an empty, non-null array.
				this.items = new com.tickaroo.apimodel.INavigationItem[field.listValue.size()];
				field.listValue.toArray(this.items);
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (targetScreenConfig != null) {
			// The field name is written before the parser serializes the value, so the nested
			// object becomes the value of this key.
			generator.writeFieldName("target_screen_config");
			parser.serializeObject(generator, targetScreenConfig);
		}
		if (items != null) {
			generator.writeFieldName("items");
			parser.serializeArray(generator, items);
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		FlatNavigation model = new FlatNavigation();
		model.set_type(_type);
		// Only a config that is also an IModel is deep-copied; for any other config the setter is
		// not called, so the copy's field stays null.
		if (targetScreenConfig != null && targetScreenConfig instanceof com.tickaroo.sharedmodel.IModel) {
			model.setTargetScreenConfig((com.tickaroo.apimodel.IScreenConfig)((com.tickaroo.sharedmodel.IModel) targetScreenConfig).deepCopy());
		}
		
		if (items != null) {
			// The array is new, but its elements are the same item objects, so a change to an item
			// shows in both models.
			com.tickaroo.apimodel.INavigationItem[] items_copy = new com.tickaroo.apimodel.INavigationItem[items.length];
			for (int i = 0; i < items.length; i++) {
				items_copy[i] = items[i];
			}
			model.setItems(items_copy);
		}

		return (T) model;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> map = new java.util.HashMap<>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (targetScreenConfig != null) {
		     map.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
		}
		// Empty arrays are left out just like null ones, so the map cannot tell them apart; items
		// go in as objects, not as maps.
		if (items != null && items.length > 0) {
			java.util.List<Object> items_copy = new java.util.ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {
				items_copy.add(items[i]);
			}
			map.put("items", items_copy);
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!getClass().isInstance(o)) {
			return false;
		}
		FlatNavigation model = (FlatNavigation) o;
		//_type
		String this_type = this._type;
		String other_type = model._type;
		if (this_type == null && other_type != null) {
			return false;
		}
		if (this_type != null && !this_type.equals(other_type)) {
			return false;
		}
		//targetScreenConfig
		com.tickaroo.apimodel.IScreenConfig thistargetScreenConfig = this.targetScreenConfig;
		com.tickaroo.apimodel.IScreenConfig othertargetScreenConfig = model.targetScreenConfig;
		if (thistargetScreenConfig == null && othertargetScreenConfig != null) {
		      return false;
		}
		if (thistargetScreenConfig != null && !thistargetScreenConfig.equals(othertargetScreenConfig)) {
		      return false;
		}
		//items
		com.tickaroo.apimodel.INavigationItem[] thisitems = this.items;
		com.tickaroo.apimodel.INavigationItem[] otheritems = model.items;
		// Exactly one side being null means unequal. Comparing lengths before the loop keeps the
		// indexed reads in bounds.
		if (thisitems == null && otheritems != null || thisitems != null && otheritems == null) {
			return false;
		}
		if (thisitems != null &&  otheritems != null) {
			if (thisitems.length != otheritems.length) {
				return false;
			}
			for (int i = 0; i < thisitems.length; i++) {
				com.tickaroo.apimodel.INavigationItem thisitem = thisitems[i];
				com.tickaroo.apimodel.INavigationItem otheritem = otheritems[i];
				// Both branches end in the same equals call and compare position by position, so
				// order matters: [a, b] differs from [b, a].
				if (thisitem instanceof com.tickaroo.sharedmodel.IModel) {
					if (!((com.tickaroo.sharedmodel.IModel)thisitem).equals(otheritem)) {
						return false;
					}
				} else {
					if(!thisitem.equals(otheritem)) {
						return false;
					}
				}
			}
		}

		return true;
	}
}
