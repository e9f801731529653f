/*
 * A table row model that moves data between parsed JSON fields and its own attributes. The row is
 * tagged with the TypeName discriminator. updateJsonAttributes fills the attributes from a
 * parser's field list, and writeJsonAttributes writes them back through a Jackson generator and
 * the calling FastJsonParser. deepCopy, primitiveAttributesMap and equals each read the same eight
 * attributes, and both JSON methods use the same key names. The constructor sets _type before any
 * parsing, so parsed input can later replace it.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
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
 * The attributes this class reads and assigns (_type, ref, actions, appearance, _id, internal,
 * tableAppearance, items) are not declared here; they are inherited from DefaultRow.
 */
public class HeaderRow extends DefaultRow implements IParsableModel, IHeaderRow  {

 public static final long serialVersionUID = 0L;

 // --------------------------------------------------------------
 // Class Constants
 // --------------------------------------------------------------

 /**
  * The json type discriminator
  */
 public static final String TypeName = "Tik::ApiModel::Tables::HeaderRow";

 // --------------------------------------------------------------
 // Constructors
 // --------------------------------------------------------------

 /**
  * Creates a new instance and automatically sets the _type attribute.
  */
 public HeaderRow() {	_type = TypeName;
 	}

 // --------------------------------------------------------------
 // Methods
 // --------------------------------------------------------------

 /**
 * Update the model attributes with direct access.
 * This method is mainly used by the tickaroo shared json parser
 * in order to set the values it has parsed on the created instance
 * through direct access.
 *
 * @param attributes           the list of parsed attributes. Must not be null
 * @param failOnUnknownField if true parsing will fail if non model field value is contained
 * @throws IOException is thrown when the data was corrupt
 */
@Override
 public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownField) throws IOException {
  // Each parsed field overwrites its matching attribute. If a name appears twice, the later value
  // wins, and attributes absent from the list keep what they held before, including the _type set
  // by the constructor.
  for (ParsedField field : attributes) {
   // The JSON key names match the attribute names except for table_appearance, which maps to
   // tableAppearance.
   switch (field.name) {
    		case "_type":
    			_type = field.stringValue;
    			break;
    		case "ref":
    			// The cast expects the parser to have produced an IAbstractRef for this key; any
    			// other object type throws ClassCastException here.
    			ref = (IAbstractRef) field.objectValue;
    			break;
    		case "actions":
    			// The array is sized to the list first so toArray fills it in place; for example,
    			// a list of 3 actions gives an array of length 3. A list element of the wrong type
    			// makes toArray throw ArrayStoreException.
    			actions = new IAbstractAction[field.listValue.size()];
                field.listValue.toArray(actions);
    			break;
    		case "appearance":
    			appearance = new String[field.listValue.size()];
                field.listValue.toArray(appearance);
    			break;
    		case "_id":
    			_id = field.stringValue;
    			break;
    		case "internal":
    			internal = field.stringValue;
    			break;
    		case "table_appearance":
    			tableAppearance = new String[field.listValue.size()];
                field.listValue.toArray(tableAppearance);
    			break;
    		case "items":
    			items = new IColumn[field.listValue.size()];
                field.listValue.toArray(items);
    			break;

    // Unknown keys are skipped unless failOnUnknownField is true. In that case the first unknown
    // key aborts with an IOException naming the key and TypeName, and attributes assigned earlier
    // in the loop stay assigned.
    default:
     if (failOnUnknownField) {
      throw new IOException("Unknown field " + field.name + " on type " + TypeName);
     }
   }
  }
 }

 /**
  * Serializes the json attributes to the given json generator
  *
  * @param json       the json generator must be not null
  * @param serializer the calling serializer. must not be null
  * @throws IOException is thrown if errors occur during writing the fields
  */
@Override
 public void writeJsonAttributes(JsonGenerator json, FastJsonParser serializer) throws IOException {
  	// Each attribute is written only when it is non-null, in this fixed order, so a null attribute
  	// produces no key at all rather than a JSON null. The generator must already be inside an open
  	// object, because only field names and values are written here.
  	if (_type != null) {
	   json.writeStringField("_type" , _type);
  	}
    if (ref != null) {
    // After the field name, the serializer writes the nested model or array and so decides its
    // JSON shape. An empty but non-null array is still written, for example "actions": [].
    json.writeFieldName("ref");
	   serializer.serializeObject(json, ref);
  	}
    if (actions != null) {
    json.writeFieldName("actions");
	   serializer.serializeArray(json, actions);
  	}
    if (appearance != null) {
    json.writeFieldName("appearance");
	   serializer.serializeArray(json, appearance);
  	}
  	if (_id != null) {
	   json.writeStringField("_id" , _id);
  	}
  	if (internal != null) {
	   json.writeStringField("internal" , internal);
  	}
    if (tableAppearance != null) {
    json.writeFieldName("table_appearance");
	   serializer.serializeArray(json, tableAppearance);
  	}
    if (items != null) {
    json.writeFieldName("items");
	   serializer.serializeArray(json, items);
  	}
  }

 @Override
public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
   // The copy starts as a fresh instance, whose constructor sets _type, and then takes this row's
   // _type, which may be null.
   HeaderRow rcopy = new HeaderRow();
   rcopy.set_type(this._type);
   // ref is deep-copied only when it is also an IModel; otherwise the copy keeps whatever ref the
   // new instance started with.
   if (ref != null && ref instanceof com.tickaroo.sharedmodel.IModel) {
      rcopy.setRef((IAbstractRef) ref.deepCopy());
   }
   if (actions != null) {
      // Each non-null array becomes a new array of the same length, but its elements are copied by
      // reference, so the copy shares its action, string and column objects with this row. Null
      // arrays are skipped.
      IAbstractAction[] actions_clone = new IAbstractAction[actions.length];
      for (int i = 0; i < actions.length; i++) {
        actions_clone[i] = actions[i];
      }
      rcopy.setActions(actions_clone);
   }
   if (appearance != null) {
      String[] appearance_clone = new String[appearance.length];
      for (int i = 0; i < appearance.length; i++) {
        appearance_clone[i] = appearance[i];
      }
      rcopy.setAppearance(appearance_clone);
   }
   rcopy.set_id(this._id);
   rcopy.setInternal(this.internal);
   if (tableAppearance != null) {
      String[] tableAppearance_clone = new String[tableAppearance.length];
      for (int i = 0; i < tableAppearance.length; i++) {
        tableAppearance_clone[i] = tableAppearance[i];
      }
      rcopy.setTableAppearance(tableAppearance_clone);
   }
   if (items != null) {
      IColumn[] items_clone = new IColumn[items.length];
      for (int i = 0; i < items.length; i++) {
        items_clone[i] = items[i];
      }
      rcopy.setItems(items_clone);
   }
   // This is an unchecked cast: the caller's T must accept a HeaderRow, or a ClassCastException
   // occurs where the result is used.
   return (T) rcopy;
}

 /**
  * Returns a hash map of contained primitive attributes.
  * This map is mainly used for data transfer tasks where non type safety access is required.
  * The hash map keys contain the json field names.
  *
  * @return a not null map
  */
 @Override
 public Map<String, Object> primitiveAttributesMap() {
   // Builds a loosely typed view keyed by JSON names; null attributes are left out.
   HashMap<String, Object> map = new HashMap<String, Object>();
  	if (_type != null) {
	   map.put("_type", _type);
  	}
  	if (ref != null) {
	   // ref is stored as its own nested attribute map, not as the object itself.
	   map.put("ref", ref.primitiveAttributesMap());
  	}
  	// Arrays become ArrayLists holding the same elements, and empty arrays are left out entirely,
  	// unlike in writeJsonAttributes: an actions array of length 0 gives no "actions" key.
  	if (actions != null && actions.length > 0) {
	   ArrayList<Object> actionslist = new ArrayList<Object>();
	   for (int i=0; i<actions.length;i++) {
	     actionslist.add(actions[i]);
	   }
	   map.put("actions", actionslist);
  	}
  	if (appearance != null && appearance.length > 0) {
	   ArrayList<Object> appearancelist = new ArrayList<Object>();
	   for (int i=0; i<appearance.length;i++) {
	     appearancelist.add(appearance[i]);
	   }
	   map.put("appearance", appearancelist);
  	}
  	if (_id != null) {
	   map.put("_id", _id);
  	}
  	if (internal != null) {
	   map.put("internal", internal);
  	}
  	if (tableAppearance != null && tableAppearance.length > 0) {
	   ArrayList<Object> tableAppearancelist = new ArrayList<Object>();
	   for (int i=0; i<tableAppearance.length;i++) {
	     tableAppearancelist.add(tableAppearance[i]);
	   }
	   map.put("table_appearance", tableAppearancelist);
  	}
  	if (items != null && items.length > 0) {
	   ArrayList<Object> itemslist = new ArrayList<Object>();
	   for (int i=0; i<items.length;i++) {
	     itemslist.add(items[i]);
	   }
	   map.put("items", itemslist);
  	}
    return map;
 }

 @Override
 public boolean equals(Object obj) {
  // After the identity check, isInstance rejects null and any object that is not of this runtime
  // class or a subclass of it.
  if (this == obj) return true;
    if (!(this.getClass().isInstance(obj))) return false;
    HeaderRow other = (HeaderRow) obj;
    // For the scalar attributes and ref, null equals only null; otherwise the value's own equals
    // decides.
    if (this._type == null && other._type != null) return false;
    if (this._type != null && !this._type.equals(other._type)) return false;
    if (this.ref == null && other.ref != null) return false;
    if (this.ref != null && !this.ref.equals(other.ref)) return false;
    // Arrays must both be null or both be non-null, of equal length, and equal element by element
    // in order, so [a,b] and [b,a] are unequal.
    if ((this.actions == null && other.actions != null) || (this.actions != null && other.actions == null)) return false;
  	if (this.actions != null && other.actions != null) {
      if (this.actions.length != other.actions.length) return false;
      for (int i=0; i < this.actions.length;i++) {
        if (this.actions[i] instanceof com.tickaroo.sharedmodel.IModel) {
          if (!((com.tickaroo.sharedmodel.IModel) this.actions[i]).equals(other.actions[i])) return false;
        } else {
          if (!this.actions[i].equals(other.actions[i])) return false;
        }
      }
    }
    if ((this.appearance == null && other.appearance != null) || (this.appearance != null && other.appearance == null)) return false;
  	if (this.appearance != null && other.appearance != null) {
      if (this.appearance.length != other.appearance.length) return false;
      for (int i=0; i < this.appearance.length;i++) {
        // The (Object) cast lets a String element be tested against IModel; String never
        // implements it, so the else branch is the one that runs.
        if ((Object) this.appearance[i] instanceof IModel) {
          if (!((IModel) (Object) this.appearance[i]).equals(other.appearance[i])) return false;
        } else {
          if (!this.appearance[i].equals(other.appearance[i])) return false;
        }
      }
    }
    if (this._id == null && other._id != null) return false;
    if (this._id != null && !this._id.equals(other._id)) return false;
    if (this.internal == null && other.internal != null) return false;
    if (this.internal != null && !this.internal.equals(other.internal)) return false;
    if ((this.tableAppearance == null && other.tableAppearance != null) || (this.tableAppearance != null && other.tableAppearance == null)) return false;
  	if (this.tableAppearance != null && other.tableAppearance != null) {
      if (this.tableAppearance.length != other.tableAppearance.length) return false;
      for (int i=0; i < this.tableAppearance.length;i++) {
        if ((Object) this.tableAppearance[i] instanceof IModel) {
          if (!((IModel) (Object) this.tableAppearance[i]).equals(other.tableAppearance[i])) return false;
        } else {
          if (!this.tableAppearance[i].equals(other.tableAppearance[i])) return false;
        }
      }
    }
    if ((this.items == null && other.items != null) || (this.items != null && other.items == null)) return false;
  	if (this.items != null && other.items != null) {
      if (this.items.length != other.items.length) return false;
      for (int i=0; i < this.items.length;i++) {
        if (this.items[i] instanceof com.tickaroo.sharedmodel.IModel) {
          if (!((com.tickaroo.sharedmodel.IModel) this.items[i]).equals(other.items[i])) return false;
        } else {
          if (!this.items[i].equals(other.items[i])) return false;
        }
      }
    }
    // Reached only when all eight attributes matched.
    return true;
 }

}
