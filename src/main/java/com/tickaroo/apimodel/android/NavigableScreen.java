/*
 * Models a navigable screen: a typed, identified screen with an optional menu, edit reference,
 * title, description, navigation and config, arrays of actions, row items and inputs, and reset
 * and edit flags. updateJsonAttributes takes fields that are already parsed, with nested objects
 * and lists arriving as ready values. writeJsonAttributes hands nested values back to the
 * FastJsonParser for serialization. deepCopy, primitiveAttributesMap and equals each walk the same
 * thirteen fields in the same order, so a field kept in one method but not the others would be
 * lost on a round trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.INavigableScreen;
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

public class NavigableScreen extends Screen implements IParsableModel, INavigableScreen {

public static final long serialVersionUID = 0L;
public static final String TypeName = "Tik::ApiModel::NavigableScreen";

/**
 * Presets _type so a new screen carries its type name before any parsing; a parsed _type field
 * replaces it.
 */
public NavigableScreen() {
	super();
    this._type = "Tik::ApiModel::NavigableScreen";
}

/**
 * Applies fields in list order, so a repeated key keeps its last value. The switch keys are wire
 * names, e.g. can_edit sets canEdit. Nested values are cast to their interface type, so a parsed
 * object of another type fails here with ClassCastException.
 */
public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "menu":
          this.menu = (IMenu) field.objectValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "reset":
          this.reset = field.booleanValue;
          break;
        case "can_edit":
          this.canEdit = field.booleanValue;
          break;
        case "edit_ref":
          this.editRef = (IAbstractRef) field.objectValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "desc":
          this.desc = field.stringValue;
          break;
        case "actions":
          // Sizing the array to the list lets toArray fill it in place. For example, a 3-element
          // list gives a 3-slot array holding the same element references, and an element that is
          // not an IAbstractAction raises ArrayStoreException.
          this.actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(this.actions);
          break;
        case "navigation":
          this.navigation = (IAbstractNavigation) field.objectValue;
          break;
        case "config":
          this.config = (IScreenConfig) field.objectValue;
          break;
        case "items":
          this.items = new IAbstractRow[field.listValue.size()];
          field.listValue.toArray(this.items);
          break;
        case "inputs":
          this.inputs = new IAbstractInput[field.listValue.size()];
          field.listValue.toArray(this.inputs);
          break;
        // Unknown names are skipped in lenient mode so extra fields do not stop parsing; strict
        // mode throws at the first one.
        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NavigableScreen");
          }
      }
    }
}

/**
 * Writes only the field entries, so the caller must already have opened the JSON object and must
 * close it afterwards. Null strings, objects and arrays are left out, while reset and can_edit are
 * always written, even when false.
 */
public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (this.menu != null) {
      // The field name goes out first and the parser then writes the nested value, so these two
      // calls must stay paired and in this order.
      jgen.writeFieldName("menu");
      parser.serializeObject(jgen, this.menu);
    }
    if (this._id != null) {
      jgen.writeStringField("_id", this._id);
    }
    jgen.writeBooleanField("reset", this.reset);
    jgen.writeBooleanField("can_edit", this.canEdit);
    if (this.editRef != null) {
      jgen.writeFieldName("edit_ref");
      parser.serializeObject(jgen, this.editRef);
    }
    if (this.title != null) {
      jgen.writeStringField("title", this.title);
    }
    if (this.desc != null) {
      jgen.writeStringField("desc", this.desc);
    }
    if (this.actions != null) {
      jgen.writeFieldName("actions");
      parser.serializeArray(jgen, this.actions);
    }
    if (this.navigation != null) {
      jgen.writeFieldName("navigation");
      parser.serializeObject(jgen, this.navigation);
    }
    if (this.config != null) {
      jgen.writeFieldName("config");
      parser.serializeObject(jgen, this.config);
    }
    if (this.items != null) {
      jgen.writeFieldName("items");
      parser.serializeArray(jgen, this.items);
    }
    if (this.inputs != null) {
      jgen.writeFieldName("inputs");
      parser.serializeArray(jgen, this.inputs);
    }
}

/**
 * Nested objects are copied through their own deepCopy, but only when they implement IModel;
 * otherwise that field stays null on the clone. The actions, items and inputs arrays are new
 * arrays holding the same element references, so a change inside an element shows in both copies,
 * while replacing a slot does not.
 */
public <T extends IModel> T deepCopy() {
    NavigableScreen clone = new NavigableScreen();
    clone.set_type(this._type);
    if(this.menu != null && this.menu instanceof IModel) {
    clone.setMenu((IMenu) ((IModel)this.menu).deepCopy());
    }
    clone.set_id(this._id);
    clone.setReset(this.reset);
    clone.setCanEdit(this.canEdit);
    if(this.editRef != null && this.editRef instanceof IModel) {
    clone.setEditRef((IAbstractRef) ((IModel)this.editRef).deepCopy());
    }
    clone.setTitle(this.title);
    clone.setDesc(this.desc);
    if (this.actions != null) {
    	IAbstractAction[] cloneActions = new IAbstractAction[this.actions.length];
    	for(int i = 0; i < this.actions.length; i++) {
    		cloneActions[i] = this.actions[i];
    	}
    	clone.setActions(cloneActions);
    }
    if(this.navigation != null && this.navigation instanceof IModel) {
    clone.setNavigation((IAbstractNavigation) ((IModel)this.navigation).deepCopy());
    }
    if(this.config != null && this.config instanceof IModel) {
    clone.setConfig((IScreenConfig) ((IModel)this.config).deepCopy());
    }
    if (this.items != null) {
    	IAbstractRow[] cloneItems = new IAbstractRow[this.items.length];
    	for(int i = 0; i < this.items.length; i++) {
    		cloneItems[i] = this.items[i];
    	}
    	clone.setItems(cloneItems);
    }
    if (this.inputs != null) {
    	IAbstractInput[] cloneInputs = new IAbstractInput[this.inputs.length];
    	for(int i = 0; i < this.inputs.length; i++) {
    		cloneInputs[i] = this.inputs[i];
    	}
    	clone.setInputs(cloneInputs);
    }
    return (T) clone;
}

/**
 * Builds a map keyed by the JSON names. Nested objects become their own maps, flags become Boolean
 * values, and arrays become lists of the original elements rather than maps.
 */
public Map<String, Object> primitiveAttributesMap() {
	Map<String, Object> map = new HashMap<String, Object>();
	if (this._type != null) {
		map.put("_type", this._type);
	}
	if (this.menu != null) {
		map.put("menu", this.menu.primitiveAttributesMap());
	}
	if (this._id != null) {
		map.put("_id", this._id);
	}
	map.put("reset", new Boolean(this.reset));
	map.put("can_edit", new Boolean(this.canEdit));
	if (this.editRef != null) {
		map.put("edit_ref", this.editRef.primitiveAttributesMap());
	}
	if (this.title != null) {
		map.put("title", this.title);
	}
	if (this.desc != null) {
		map.put("desc", this.desc);
	}
	// The length check leaves the key out for both a null and an empty array. For example, actions
	// of length 0 is written as "actions": [] in JSON but gives no actions key here.
	if (this.actions != null && this.actions.length > 0) {
		List<Object> actionsMap = new ArrayList<Object>();
		for (int i = 0; i < this.actions.length; i++) {
			actionsMap.add(this.actions[i]);
		}
		map.put("actions", actionsMap);
	}
	if (this.navigation != null) {
		map.put("navigation", this.navigation.primitiveAttributesMap());
	}
	if (this.config != null) {
		map.put("config", this.config.primitiveAttributesMap());
	}
	if (this.items != null && this.items.length > 0) {
		List<Object> itemsMap = new ArrayList<Object>();
		for (int i = 0; i < this.items.length; i++) {
			itemsMap.add(this.items[i]);
		}
		map.put("items", itemsMap);
	}
	if (this.inputs != null && this.inputs.length > 0) {
		List<Object> inputsMap = new ArrayList<Object>();
		for (int i = 0; i < this.inputs.length; i++) {
			inputsMap.add(this.inputs[i]);
		}
		map.put("inputs", inputsMap);
	}
	return map;
}

/**
 * Accepts this class or any subclass, and null fails isInstance. It compares field by field and
 * returns false at the first difference. Flags compare by value and the other fields by equals,
 * with two nulls counting as equal.
 */
public boolean equals(Object o) {
	if (this == o) { 
		return true;
	}
	if (!getClass().isInstance(o)) {
		return false;
	}
    NavigableScreen other = (NavigableScreen) o;
	
	/* Check _type */
	if (this._type == null && other._type != null) {
		return false;
	} else if (this._type != null && !this._type.equals(other._type)) {
		return false;
	}
	
	/* Check menu */
	if (this.menu == null && other.menu != null) {
		return false;
	} else if (this.menu != null && !this.menu.equals(other.menu)) {
		return false;
	}
	
	/* Check _id */
	if (this._id == null && other._id != null) {
		return false;
	} else if (this._id != null && !this._id.equals(other._id)) {
		return false;
	}
	
	/* Check reset */
	if (this.reset != other.reset) {
		return false;
	}
	
	/* Check canEdit */
	if (this.canEdit != other.canEdit) {
		return false;
	}
	
	/* Check editRef */
	if (this.editRef == null && other.editRef != null) {
		return false;
	} else if (this.editRef != null && !this.editRef.equals(other.editRef)) {
		return false;
	}
	
	/* Check title */
	if (this.title == null && other.title != null) {
		return false;
	} else if (this.title != null && !this.title.equals(other.title)) {
		return false;
	}
	
	/* Check desc */
	if (this.desc == null && other.desc != null) {
		return false;
	} else if (this.desc != null && !this.desc.equals(other.desc)) {
		return false;
	}
	
	/* Check actions */
	if ((this.actions == null && other.actions != null) ||
		(this.actions != null && other.actions == null)) {
		return false;
	} else if (this.actions != null && other.actions != null) {
		// Arrays match only with equal length and pairwise equal elements in the same order, so
		// [a, b] and [b, a] differ.
		if(this.actions.length != other.actions.length) {
			return false;
		}
		// Both branches end in the element's own equals; the IModel cast changes only the static
		// type, not which method runs.
		for(int i = 0; i < this.actions.length; i++) {
			IAbstractAction e = this.actions[i];
			IAbstractAction otherE = other.actions[i];
			if (e instanceof IModel) {
				if (!(((IModel) e).equals(otherE))) {
					return false;
				}
			} else if (!e.equals(otherE)) {
				return false;
			}
		}
	}
	
	/* Check navigation */
	if (this.navigation == null && other.navigation != null) {
		return false;
	} else if (this.navigation != null && !this.navigation.equals(other.navigation)) {
		return false;
	}
	
	/* Check config */
	if (this.config == null && other.config != null) {
		return false;
	} else if (this.config != null && !this.config.equals(other.config)) {
		return false;
	}
	
	/* Check items */
	if ((this.items == null && other.items != null) ||
		(this.items != null && other.items == null)) {
		return false;
	} else if (this.items != null && other.items != null) {
		if(this.items.length != other.items.length) {
			return false;
		}
		for(int i = 0; i < this.items.length; i++) {
			IAbstractRow e = this.items[i];
			IAbstractRow otherE = other.items[i];
			if (e instanceof IModel) {
				if (!(((IModel) e).equals(otherE))) {
					return false;
				}
			} else if (!e.equals(otherE)) {
				return false;
			}
		}
	}
	
	/* Check inputs */
	if ((this.inputs == null && other.inputs != null) ||
		(this.inputs != null && other.inputs == null)) {
		return false;
	} else if (this.inputs != null && other.inputs != null) {
		if(this.inputs.length != other.inputs.length) {
			return false;
		}
		for(int i = 0; i < this.inputs.length; i++) {
			IAbstractInput e = this.inputs[i];
			IAbstractInput otherE = other.inputs[i];
			if (e instanceof IModel) {
				if (!(((IModel) e).equals(otherE))) {
					return false;
				}
			} else if (!e.equals(otherE)) {
				return false;
			}
		}
	}
	
	return true;
}

}
