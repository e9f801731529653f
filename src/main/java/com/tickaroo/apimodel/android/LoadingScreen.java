/*
 * Represents a loading screen model that moves between parsed JSON fields, a Jackson JSON writer,
 * a copy and a plain map view. A parser hands updateJsonAttributes a list of already-parsed
 * fields, which are assigned by key. writeJsonAttributes emits the same keys back through the
 * JsonGenerator and hands nested objects and arrays to the FastJsonParser. deepCopy,
 * primitiveAttributesMap and equals all walk the same thirteen keys, from _type and menu through
 * items and inputs, and the constructor stamps the type name before any field is parsed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ILoadingScreen;
import com.tickaroo.apimodel.IMenu;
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

public class LoadingScreen extends Screen implements IParsableModel, ILoadingScreen{

	public static final long serialVersionUID = 0l;
	/**
	 * Written into _type by the constructor and quoted in the strict-mode error for unknown keys.
	 */
	public static final String TypeName = "Tik::ApiModel::LoadingScreen";

	public LoadingScreen() {
		super();
		// Sets _type up front; a "_type" key in the parsed input later overwrites it, and deepCopy
		// carries over whatever value is present.
		this._type = TypeName;
	}

	/**
	 * Fields are applied in list order, so when a key appears twice the last occurrence wins; keys
	 * absent from the list leave their fields unchanged.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField parsedField : fields) {
			switch (parsedField.name) {
			case "menu": menu = (IMenu) parsedField.objectValue; break;
			case "_id": _id = parsedField.stringValue; break;
			case "reset": reset = parsedField.booleanValue; break;
			case "can_edit": canEdit = parsedField.booleanValue; break;
			case "edit_ref": editRef = (IAbstractRef) parsedField.objectValue; break;
			case "title": title = parsedField.stringValue; break;
			case "desc": desc = parsedField.stringValue; break;
			case "actions": 
				// Each list-valued key is copied into a new array sized to the list, so toArray
				// fills that array in place; for example a three-element list yields a length-3
				// actions array.
				actions = new IAbstractAction[parsedField.listValue.size()];
				parsedField.listValue.toArray(actions);
				break;
			case "navigation": navigation = (IAbstractNavigation) parsedField.objectValue; break;
			case "config": config = (IScreenConfig) parsedField.objectValue; break;
			case "items": 
				items = new IAbstractRow[parsedField.listValue.size()];
				parsedField.listValue.toArray(items);
				break;
			case "inputs": 
				inputs = new IAbstractInput[parsedField.listValue.size()];
				parsedField.listValue.toArray(inputs);
				break;
			case "_type": _type = parsedField.stringValue; break;
			// Unknown keys are skipped when strict is false; with strict true the first unknown
			// key aborts the loop, leaving fields assigned before it already changed.
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Writes only the field entries; null references are left out, while the two booleans are
	 * always written, so a fresh instance produces at least _type, reset and can_edit.
	 */
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
		if (_type != null) {
			jgen.writeStringField("_type", _type);
		}
		if (menu != null) {
			jgen.writeFieldName("menu");
			parser.serializeObject(jgen, menu);
		}
		if (_id != null) {
			jgen.writeStringField("_id", _id);
		}
		jgen.writeBooleanField("reset", reset);
		jgen.writeBooleanField("can_edit", canEdit);
		if (editRef != null) {
			jgen.writeFieldName("edit_ref");
			parser.serializeObject(jgen, editRef);
		}
		if (title != null) {
			jgen.writeStringField("title", title);
		}
		if (desc != null) {
			jgen.writeStringField("desc", desc);
		}
		// An empty but non-null array is still written as an empty JSON array, whereas
		// primitiveAttributesMap drops it.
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
	 * Builds a new LoadingScreen through its setters; strings are shared as immutable values,
	 * booleans are copied, and nested objects are copied through their own deepCopy when they
	 * implement IModel. The cast to T is unchecked, so a caller asking for a mismatched type fails
	 * only where it uses the result.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		LoadingScreen result = new LoadingScreen();
		result.set_type(_type);
		if (menu != null && menu instanceof IModel)
			result.setMenu(((IModel) menu).<IMenu>deepCopy());
		result.set_id(_id);
		result.setReset(reset);
		result.setCanEdit(canEdit);
		if (editRef != null && editRef instanceof IModel)
			result.setEditRef(((IModel) editRef).<IAbstractRef>deepCopy());
		result.setTitle(title);
		result.setDesc(desc);
		if (actions != null) {
			// A fresh array is allocated so reassigning slots in the copy leaves this instance's
			// array untouched, but each slot holds the same element object as the original.
			IAbstractAction[] arrayCopy = new IAbstractAction[actions.length];

			for (int i = 0; i < actions.length; i++) {

				arrayCopy[i] = actions[i];
			}
			result.setActions(arrayCopy);
		}
		if (navigation != null && navigation instanceof IModel)
			result.setNavigation(((IModel) navigation).<IAbstractNavigation>deepCopy());
		if (config != null && config instanceof IModel)
			result.setConfig(((IModel) config).<IScreenConfig>deepCopy());
		if (items != null) {
			IAbstractRow[] arrayCopy = new IAbstractRow[items.length];

			for (int i = 0; i < items.length; i++) {

				arrayCopy[i] = items[i];
			}
			result.setItems(arrayCopy);
		}
		if (inputs != null) {
			IAbstractInput[] arrayCopy = new IAbstractInput[inputs.length];

			for (int i = 0; i < inputs.length; i++) {

				arrayCopy[i] = inputs[i];
			}
			result.setInputs(arrayCopy);
		}
		return (T) result;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (_type != null) {
			result.put("_type", _type);
		}
		if (menu != null) {
			result.put("menu", menu.primitiveAttributesMap());
		}
		if (_id != null) {
			result.put("_id", _id);
		}
		// Both booleans are always present, so the map has reset and can_edit even for a freshly
		// constructed screen.
		result.put("reset", new Boolean(reset));
		result.put("can_edit", new Boolean(canEdit));
		if (editRef != null) {
			result.put("edit_ref", editRef.primitiveAttributesMap());
		}
		if (title != null) {
			result.put("title", title);
		}
		if (desc != null) {
			result.put("desc", desc);
		}
		// A null or zero-length array is left out of the map, so for example actions of length 0
		// yields no "actions" key.
		if (actions != null && actions.length > 0) {
			List<Object> actionsList = new ArrayList<Object>();
			for (int i = 0; i < actions.length; i++) {
				actionsList.add(actions[i]);
			}
			result.put("actions", actionsList);
		}
		if (navigation != null) {
			result.put("navigation", navigation.primitiveAttributesMap());
		}
		if (config != null) {
			result.put("config", config.primitiveAttributesMap());
		}
		if (items != null && items.length > 0) {
			List<Object> itemsList = new ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {
				itemsList.add(items[i]);
			}
			result.put("items", itemsList);
		}
		if (inputs != null && inputs.length > 0) {
			List<Object> inputsList = new ArrayList<Object>();
			for (int i = 0; i < inputs.length; i++) {
				inputsList.add(inputs[i]);
			}
			result.put("inputs", inputsList);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (!getClass().isInstance(obj))
			return false;

		LoadingScreen that = (LoadingScreen) obj;

		if (this._type == null && that._type != null)
			return false;
		else if ( this._type != null && !this._type.equals(that._type))
			return false;
		if (this.menu == null && that.menu != null)
			return false;
		else if ( this.menu != null && !this.menu.equals(that.menu))
			return false;
		if (this._id == null && that._id != null)
			return false;
		else if ( this._id != null && !this._id.equals(that._id))
			return false;
		if (this.reset != that.reset)
			return false;
		if (this.canEdit != that.canEdit)
			return false;
		if (this.editRef == null && that.editRef != null)
			return false;
		else if ( this.editRef != null && !this.editRef.equals(that.editRef))
			return false;
		if (this.title == null && that.title != null)
			return false;
		else if ( this.title != null && !this.title.equals(that.title))
			return false;
		if (this.desc == null && that.desc != null)
			return false;
		else if ( this.desc != null && !this.desc.equals(that.desc))
			return false;
		// Arrays must both be null, or both non-null with the same length and then equal element
		// by element at each position; both branches of the instanceof test call equals, so
		// element order matters.
		if ( (this.actions == null && that.actions != null) || (this.actions != null && that.actions == null))
			return false;
		else if (this.actions != null && that.actions != null) {
			if (this.actions.length != that.actions.length) {
				return false;
			}
			else {
				for (int i = 0; i < this.actions.length; i++) {
					IAbstractAction valuesThis = this.actions[i];
					IAbstractAction valuesThat = that.actions[i];
					if (valuesThis instanceof IModel) {
						if (!((IModel) valuesThis).equals(valuesThat)) {
							return false;
						}
					}
					else {
						if (!valuesThis.equals(valuesThat)) {
							return false;
						}
					}
				}
			}
		}
		if (this.navigation == null && that.navigation != null)
			return false;
		else if ( this.navigation != null && !this.navigation.equals(that.navigation))
			return false;
		if (this.config == null && that.config != null)
			return false;
		else if ( this.config != null && !this.config.equals(that.config))
			return false;
		if ( (this.items == null && that.items != null) || (this.items != null && that.items == null))
			return false;
		else if (this.items != null && that.items != null) {
			if (this.items.length != that.items.length) {
				return false;
			}
			else {
				for (int i = 0; i < this.items.length; i++) {
					IAbstractRow valuesThis = this.items[i];
					IAbstractRow valuesThat = that.items[i];
					if (valuesThis instanceof IModel) {
						if (!((IModel) valuesThis).equals(valuesThat)) {
							return false;
						}
					}
					else {
						if (!valuesThis.equals(valuesThat)) {
							return false;
						}
					}
				}
			}
		}
		if ( (this.inputs == null && that.inputs != null) || (this.inputs != null && that.inputs == null))
			return false;
		else if (this.inputs != null && that.inputs != null) {
			if (this.inputs.length != that.inputs.length) {
				return false;
			}
			else {
				for (int i = 0; i < this.inputs.length; i++) {
					IAbstractInput valuesThis = this.inputs[i];
					IAbstractInput valuesThat = that.inputs[i];
					if (valuesThis instanceof IModel) {
						if (!((IModel) valuesThis).equals(valuesThat)) {
							return false;
						}
					}
					else {
						if (!valuesThis.equals(valuesThat)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
