/*
 * Converts a screen object tagged with the type name "Tik::ApiModel::OwnTickerListScreen" to and
 * from several forms: parsed JSON fields, JSON output, a nested map of primitive values, a deep
 * copy, and a value-equality check. updateJsonAttributes reads a list of fields built by the
 * parser, and writeJsonAttributes writes the same keys back, so output can be parsed again into an
 * equal object. The class declares no fields of its own; all state lives in inherited fields, and
 * the constructor only fixes the type tag.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwnTickerListScreen;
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

public class OwnTickerListScreen extends Screen implements IParsableModel, IOwnTickerListScreen {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this in _type, and the unknown-field error message quotes it; a
	 * parsed "_type" field replaces the stored value.
	 */
	public static final String TypeName = "Tik::ApiModel::OwnTickerListScreen";

	public OwnTickerListScreen() {
		this._type = TypeName;
	}

	/**
	 * @see com.tickaroo.sharedmodel.javamodel.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		// Fields are applied in list order, so when a key appears twice the later value wins. Keys
		// absent from the list leave the current value untouched.
		for (ParsedField pf : fields) {
			switch (pf.name) {
				case "_type": {
					this._type = pf.stringValue;
					break;
				}
				case "menu": {
					// The parser has already built the nested object; a value of another type
					// fails here with ClassCastException.
					this.menu = (IMenu) pf.objectValue;
					break;
				}
				case "_id": {
					this._id = pf.stringValue;
					break;
				}
				case "reset": {
					this.reset = pf.booleanValue;
					break;
				}
				case "can_edit": {
					this.canEdit = pf.booleanValue;
					break;
				}
				case "edit_ref": {
					this.editRef = (IAbstractRef) pf.objectValue;
					break;
				}
				case "title": {
					this.title = pf.stringValue;
					break;
				}
				case "desc": {
					this.desc = pf.stringValue;
					break;
				}
				case "actions": {
					// Sizing the array to the list lets toArray fill it in place. For example, a
					// three-element list gives a three-slot array holding the same element
					// references, and an element that is not an IAbstractAction throws
					// ArrayStoreException.
					this.actions = new IAbstractAction[pf.listValue.size()];
					pf.listValue.toArray(this.actions);
					break;
				}
				case "navigation": {
					this.navigation = (IAbstractNavigation) pf.objectValue;
					break;
				}
				case "config": {
					this.config = (IScreenConfig) pf.objectValue;
					break;
				}
				case "items": {
					this.items = new IAbstractRow[pf.listValue.size()];
					pf.listValue.toArray(this.items);
					break;
				}
				case "inputs": {
					this.inputs = new IAbstractInput[pf.listValue.size()];
					pf.listValue.toArray(this.inputs);
					break;
				}
				default: {
					// Unknown keys are skipped silently by default. In strict mode the first
					// unknown key stops parsing with an IOException naming the key and this type,
					// and fields before it stay applied.
					if (!failOnUnknownFields) {
						continue;
					}
					throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Writes only the name/value pairs, so the caller must open the enclosing JSON object and
	 * close it afterwards. Null references are left out entirely, while the two booleans are
	 * always written, false included. Nested objects and arrays are handed to the parser for
	 * serialization.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
		if (_type != null) jgen.writeStringField("_type", _type);
		if (menu != null) {
			jgen.writeFieldName("menu");
			parser.serializeObject(jgen, menu);
		}
		if (_id != null) jgen.writeStringField("_id", _id);
		jgen.writeBooleanField("reset", reset);
		jgen.writeBooleanField("can_edit", canEdit);
		if (editRef != null) {
			jgen.writeFieldName("edit_ref");
			parser.serializeObject(jgen, editRef);
		}
		if (title != null) jgen.writeStringField("title", title);
		if (desc != null) jgen.writeStringField("desc", desc);
		if (actions != null) {
			jgen.writeFieldName("actions");
			parser.serializeArray(jgen, actions);
		}
		if (navigation != null) {
			jgen.writeFieldName("navigation");
			parser.serializeObject(jgen, navigation);
		}
		if (config != null) {
			jgen.writeFieldName("config");
			parser.serializeObject(jgen, config);
		}
		if (items != null) {
			jgen.writeFieldName("items");
			parser.serializeArray(jgen, items);
		}
		if (inputs != null) {
			jgen.writeFieldName("inputs");
			parser.serializeArray(jgen, inputs);
		}
	}

	/**
	 * Nested single objects are copied through their own deepCopy, but only when they implement
	 * IModel; otherwise the copy leaves that field unset. Strings are shared, which is harmless
	 * since they are immutable. The cast to T is unchecked, so asking for an unrelated type fails
	 * only where the result is used.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		OwnTickerListScreen returnObject = new OwnTickerListScreen();
		returnObject.set_type(_type);
		if (menu != null && menu instanceof IModel) {
			returnObject.setMenu((IMenu) ((IModel) this.menu).<IModel>deepCopy());
		}
		returnObject.set_id(_id);
		returnObject.setReset(reset);
		returnObject.setCanEdit(canEdit);
		if (editRef != null && editRef instanceof IModel) {
			returnObject.setEditRef((IAbstractRef) ((IModel) this.editRef).<IModel>deepCopy());
		}
		returnObject.setTitle(title);
		returnObject.setDesc(desc);
		if (actions != null) {
			// A new array is made so that replacing slots in the copy does not touch this object's
			// array, but the elements themselves are the same instances, not copies.
			IAbstractAction[] clone_list_of_objects = new IAbstractAction[actions.length];
			for (int _i0 = 0; _i0 < actions.length; _i0++) {
				clone_list_of_objects[_i0] = actions[_i0];
			}
			returnObject.setActions(clone_list_of_objects);
		}
		if (navigation != null && navigation instanceof IModel) {
			returnObject.setNavigation((IAbstractNavigation) ((IModel) this.navigation).<IModel>deepCopy());
		}
		if (config != null && config instanceof IModel) {
			returnObject.setConfig((IScreenConfig) ((IModel) this.config).<IModel>deepCopy());
		}
		if (items != null) {
			IAbstractRow[] clone_list_of_objects = new IAbstractRow[items.length];
			for (int _i0 = 0; _i0 < items.length; _i0++) {
				clone_list_of_objects[_i0] = items[_i0];
			}
			returnObject.setItems(clone_list_of_objects);
		}
		if (inputs != null) {
			IAbstractInput[] clone_list_of_objects = new IAbstractInput[inputs.length];
			for (int _i0 = 0; _i0 < inputs.length; _i0++) {
				clone_list_of_objects[_i0] = inputs[_i0];
			}
			returnObject.setInputs(clone_list_of_objects);
		}
		return (T) returnObject;
	}

	/**
	 * Builds a plain map under the same keys as the JSON. Nested objects become their own maps,
	 * both booleans are always present, and null fields are omitted.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> values = new HashMap<String, Object>();

		if (_type != null) values.put("_type", _type);
		if (menu != null) values.put("menu", menu.primitiveAttributesMap());
		if (_id != null) values.put("_id", _id);
		values.put("reset", new Boolean(reset));
		values.put("can_edit", new Boolean(canEdit));
		if (editRef != null) values.put("edit_ref", editRef.primitiveAttributesMap());
		if (title != null) values.put("title", title);
		if (desc != null) values.put("desc", desc);
		// Unlike writeJsonAttributes, an empty array is left out of the map altogether. Elements
		// go into the list as they are, not converted to maps.
		if (actions != null && actions.length > 0) {
			ArrayList<Object> generated_primitive_list = new ArrayList<>();
			for (int i = 0; i < actions.length; i++) {
				generated_primitive_list.add(actions[i]);
			}
			values.put("actions", generated_primitive_list);
		}
		if (navigation != null) values.put("navigation", navigation.primitiveAttributesMap());
		if (config != null) values.put("config", config.primitiveAttributesMap());
		if (items != null && items.length > 0) {
			ArrayList<Object> generated_primitive_list = new ArrayList<>();
			for (int i = 0; i < items.length; i++) {
				generated_primitive_list.add(items[i]);
			}
			values.put("items", generated_primitive_list);
		}
		if (inputs != null && inputs.length > 0) {
			ArrayList<Object> generated_primitive_list = new ArrayList<>();
			for (int i = 0; i < inputs.length; i++) {
				generated_primitive_list.add(inputs[i]);
			}
			values.put("inputs", generated_primitive_list);
		}
		return values;
	}

	/**
	 * Compares every field by value, treating two nulls as equal and comparing arrays element by
	 * element in order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// isInstance accepts o when it is of this object's runtime class or a subclass of it, and
		// returns false for null.
		if (!this.getClass().isInstance(o)) return false;
		OwnTickerListScreen other = (OwnTickerListScreen) o;

		if (_type == null && other._type != null) return false;
		if (_type != null && !_type.equals(other._type)) return false;
		if (menu == null && other.menu != null) return false;
		if (menu != null && !menu.equals(other.menu)) return false;
		if (_id == null && other._id != null) return false;
		if (_id != null && !_id.equals(other._id)) return false;
		if (reset != other.reset) return false;
		if (canEdit != other.canEdit) return false;
		if (editRef == null && other.editRef != null) return false;
		if (editRef != null && !editRef.equals(other.editRef)) return false;
		if (title == null && other.title != null) return false;
		if (title != null && !title.equals(other.title)) return false;
		if (desc == null && other.desc != null) return false;
		if (desc != null && !desc.equals(other.desc)) return false;
		// A null array equals only another null array, so a null array and an empty array are
		// unequal.
		if (actions == null && other.actions != null) return false;
		if (actions != null && other.actions == null) return false;
		if (actions != null && other.actions != null) {
			// Arrays of different length differ; for example, two items against three returns
			// false before any element is compared.
			if (actions.length != other.actions.length) return false;
			for (int i = 0; i < actions.length; i++) {
				if (actions[i] instanceof IModel) {
					if (!((IModel) actions[i]).equals(other.actions[i])) return false;
				} else {
					if (!actions[i].equals(other.actions[i])) return false;
				}
			}
		}
		if (navigation == null && other.navigation != null) return false;
		if (navigation != null && !navigation.equals(other.navigation)) return false;
		if (config == null && other.config != null) return false;
		if (config != null && !config.equals(other.config)) return false;
		if (items == null && other.items != null) return false;
		if (items != null && other.items == null) return false;
		if (items != null && other.items != null) {
			if (items.length != other.items.length) return false;
			for (int i = 0; i < items.length; i++) {
				if (items[i] instanceof IModel) {
					if (!((IModel) items[i]).equals(other.items[i])) return false;
				} else {
					if (!items[i].equals(other.items[i])) return false;
				}
			}
		}
		if (inputs == null && other.inputs != null) return false;
		if (inputs != null && other.inputs == null) return false;
		if (inputs != null && other.inputs != null) {
			if (inputs.length != other.inputs.length) return false;
			for (int i = 0; i < inputs.length; i++) {
				if (inputs[i] instanceof IModel) {
					if (!((IModel) inputs[i]).equals(other.inputs[i])) return false;
				} else {
					if (!inputs[i].equals(other.inputs[i])) return false;
				}
			}
		}
		return true;
	}
}
