/*
 * A table row model tagged with its own TypeName discriminator, carrying the same eight attributes
 * and JSON key names as HeaderRow. updateJsonAttributes assigns the attributes from a parser's
 * field list, and writeJsonAttributes emits the non-null ones through a Jackson generator, with
 * nested values going through the FastJsonParser. deepCopy, primitiveAttributesMap and equals walk
 * the same attributes in the same order. Unlike HeaderRow's copy, deepCopy here also passes null
 * arrays through to the copy.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IRow;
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
 * The attributes used below are inherited from DefaultRow; this class only adds the discriminator
 * and the per-attribute JSON handling.
 */
public class Row extends DefaultRow implements IParsableModel, IRow  {

 public static final long serialVersionUID = 0L;

 // --------------------------------------------------------------
 // Class Constants
 // --------------------------------------------------------------

 /**
  * The json type discriminator
  */
 public static final String TypeName = "Tik::ApiModel::Tables::Row";

 // --------------------------------------------------------------
 // Constructors
 // --------------------------------------------------------------

 /**
  * Creates a new instance and automatically sets the _type attribute.
  */
 public Row() {	_type = TypeName;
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
  // The fields are applied in list order: a repeated key keeps its last value, and keys that never
  // appear leave their attributes untouched.
  for (ParsedField field : attributes) {
   // The JSON key table_appearance maps to the attribute tableAppearance; every other key has the
   // same name as its attribute.
   switch (field.name) {
    		case "_type":
    			_type = field.stringValue;
    			break;
    		case "ref":
    			// objectValue must already be an IAbstractRef built by the parser, or the cast
    			// throws ClassCastException.
    			ref = (IAbstractRef) field.objectValue;
    			break;
    		case "actions":
    			// The target array is presized from the list, so toArray copies into it; for
    			// example, 2 parsed actions give actions.length == 2. An element of another type
    			// throws ArrayStoreException.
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

    // Unrecognised keys are ignored by default. With failOnUnknownField set, the first one throws
    // an IOException naming the key and TypeName, and attributes already assigned by earlier
    // iterations remain.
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
  	// Only non-null attributes are emitted, in this fixed order, and a null one leaves its key out
  	// entirely. The caller must have opened the JSON object, since this method writes field names
  	// directly.
  	if (_type != null) {
	   json.writeStringField("_type" , _type);
  	}
    if (ref != null) {
    // The serializer writes the nested value after the field name; an empty non-null array still
    // appears, for example "items": [].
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
   // The new instance's constructor sets _type, which is then replaced by this row's _type, even
   // when that is null.
   Row rcopy = new Row();
   rcopy.set_type(this._type);
   // The deep copy of ref happens only when ref is also an IModel; otherwise the copy's ref is
   // left as constructed.
   if (ref != null && ref instanceof com.tickaroo.sharedmodel.IModel) {
      rcopy.setRef((IAbstractRef) ref.deepCopy());
   }
   if (actions != null) {
      // A new array of equal length is built, but its elements are the same objects, so only the
      // array itself is independent of this row.
      IAbstractAction[] actions_clone = new IAbstractAction[actions.length];
      for (int i = 0; i < actions.length; i++) {
        actions_clone[i] = actions[i];
      }
      rcopy.setActions(actions_clone);
   } else {
      // When this row's array is null, the null is passed through, so the copy's attribute is set
      // in both branches.
      rcopy.setActions(this.actions);
   }
   if (appearance != null) {
      String[] appearance_clone = new String[appearance.length];
      for (int i = 0; i < appearance.length; i++) {
        appearance_clone[i] = appearance[i];
      }
      rcopy.setAppearance(appearance_clone);
   } else {
      rcopy.setAppearance(this.appearance);
   }
   rcopy.set_id(this._id);
   rcopy.setInternal(this.internal);
   if (tableAppearance != null) {
      String[] tableAppearance_clone = new String[tableAppearance.length];
      for (int i = 0; i < tableAppearance.length; i++) {
        tableAppearance_clone[i] = tableAppearance[i];
      }
      rcopy.setTableAppearance(tableAppearance_clone);
   } else {
      rcopy.setTableAppearance(this.tableAppearance);
   }
   if (items != null) {
      IColumn[] items_clone = new IColumn[items.length];
      for (int i = 0; i < items.length; i++) {
        items_clone[i] = items[i];
      }
      rcopy.setItems(items_clone);
   } else {
      rcopy.setItems(this.items);
   }
   // This is an unchecked cast to the caller's T, which must accept a Row, or a ClassCastException
   // occurs at the call site.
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
   // The keys are JSON names and null attributes are omitted, so for example a row with only _type
   // set gives a map of one entry.
   HashMap<String, Object> map = new HashMap<String, Object>();
  	if (_type != null) {
	   map.put("_type", _type);
  	}
  	if (ref != null) {
	   // ref contributes its own nested attribute map rather than the ref object.
	   map.put("ref", ref.primitiveAttributesMap());
  	}
  	// An empty array adds no key here, although writeJsonAttributes would still write it as [];
  	// the list holds the original elements, not copies.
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
  // The identity check comes first; isInstance then returns false for null and for objects whose
  // class is neither Row nor a subclass of it.
  if (this == obj) return true;
    if (!(this.getClass().isInstance(obj))) return false;
    Row other = (Row) obj;
    // A null attribute matches only null; a non-null one is compared with equals.
    if (this._type == null && other._type != null) return false;
    if (this._type != null && !this._type.equals(other._type)) return false;
    if (this.ref == null && other.ref != null) return false;
    if (this.ref != null && !this.ref.equals(other.ref)) return false;
    // Arrays must agree on being null, then on length, then element by element in order; for
    // example, lengths 2 and 3 fail before any element is compared.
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
        // The (Object) cast allows a String element to be tested against IModel; String does not
        // implement it, so the else branch is used.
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
    // Reached only when every attribute compared equal.
    return true;
 }

}
