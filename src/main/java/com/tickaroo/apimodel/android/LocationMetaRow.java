/*
 * Holds a row that carries coordinates as strings, an array of actions, a key, a title and a
 * subtitle, on top of the row fields it inherits (_id, _delete, _sort, _group, _col, ref,
 * _hidden). updateJsonAttributes fills the fields from name/value pairs that have already been
 * parsed. writeJsonAttributes streams them back out through a Jackson JsonGenerator and hands
 * nested objects and arrays to FastJsonParser. primitiveAttributesMap flattens the same fields
 * into a map, deepCopy builds a new instance, and equals compares field by field. All of these use
 * the same JSON key names, so a new field has to be added to each of them to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationMetaRow extends AbstractRow implements IParsableModel, ILocationMetaRow, IGeocodeable, IActionable {

  /**
   * The constructor stores this tag in _type, and the strict-mode error message quotes it. A
   * parsed "_type" field replaces it on that instance only.
   */
  public static final String TypeName = "Tik::ApiModel::LocationMetaRow";

  public static final long serialVersionUID = 0L;

  /**
   * Coordinates are kept as strings exactly as parsed; nothing here converts them or checks their
   * range.
   */
  protected String lat;
  protected String lng;
  /**
   * Held as an array, while parsing reads it from a list and the map view turns it back into a
   * list.
   */
  protected IAbstractAction[] actions;
  protected String key;
  protected String title;
  protected String subtitle;

  public LocationMetaRow() {
    // _type is set after super() returns, so this value replaces anything the superclass
    // constructor assigned.
    super();
    _type = TypeName;
  }

  @Override public String getLat() {
    return lat;
  }

  @Override public void setLat(final String lat) {
    this.lat = lat;
  }

  @Override public String getLng() {
    return lng;
  }

  @Override public void setLng(final String lng) {
    this.lng = lng;
  }

  @Override public IAbstractAction[] getActions() {
    return actions;
  }

  @Override public void setActions(final IAbstractAction[] actions) {
    this.actions = actions;
  }

  @Override public String getKey() {
    return key;
  }

  @Override public void setKey(final String key) {
    this.key = key;
  }

  @Override public String getTitle() {
    return title;
  }

  @Override public void setTitle(final String title) {
    this.title = title;
  }

  @Override public String getSubtitle() {
    return subtitle;
  }

  @Override public void setSubtitle(final String subtitle) {
    this.subtitle = subtitle;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeChecking)
      throws IOException {
    // Fields are applied in list order, so a name that appears twice keeps its last value.
    for (ParsedField field : jsonFields) {
      switch (field.name) {
        case "lat":
          lat = field.stringValue;
          break;
        case "lng":
          lng = field.stringValue;
          break;
        case "actions":
          // Sizing the array from the list lets toArray fill it in place. A list of three actions
          // gives a three-element array in list order, and an element that is not an
          // IAbstractAction makes toArray throw ArrayStoreException.
          actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(actions);
          break;
        case "key":
          key = field.stringValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "subtitle":
          subtitle = field.stringValue;
          break;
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
          ref = (IAbstractRef)field.objectValue;
          break;
        case "_hidden":
          _hidden = field.booleanValue;
          break;
        default:
          // Unknown names are skipped unless strictTypeChecking is set. With it, a field "foo"
          // stops the update with "Unknown field foo on type Tik::ApiModel::LocationMetaRow", and
          // fields handled earlier in the list stay changed.
          if(strictTypeChecking) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
      }
    }
  }

  @Override public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
      throws IOException {
    // Null strings and objects are left out of the output, but the primitives _delete, _col and
    // _hidden are always written.
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    if (_id != null) {
      generator.writeStringField("_id", _id);
    }
    generator.writeBooleanField("_delete", _delete);
    if (_sort != null) {
      generator.writeStringField("_sort", _sort);
    }
    if (_group != null) {
      generator.writeStringField("_group", _group);
    }
    generator.writeNumberField("_col", _col);
    if (ref != null) {
      // Jackson's generator needs the field name in place before a value can be written inside an
      // object, so the name goes first and serializeObject then writes the value.
      generator.writeFieldName("ref");
      parser.serializeObject(generator, ref);
    }
    generator.writeBooleanField("_hidden", _hidden);
    if (lat != null) {
      generator.writeStringField("lat", this.lat);
    }
    if (lng != null) {
      generator.writeStringField("lng", this.lng);
    }
    if (actions != null) {
      // A zero-length array still produces an "actions" field here, while primitiveAttributesMap
      // leaves that key out.
      generator.writeFieldName("actions");
      parser.serializeArray(generator, actions);
    }
    if (key != null) {
      generator.writeStringField("key", this.key);
    }
    if (title != null) {
      generator.writeStringField("title", this.title);
    }
    if (subtitle != null) {
      generator.writeStringField("subtitle", this.subtitle);
    }
  }

  @SuppressWarnings("unchecked") @Override public <T extends IModel> T deepCopy() {
    final LocationMetaRow deepCopy = new LocationMetaRow();


    deepCopy.set_type(_type);


    deepCopy.set_id(_id);


    deepCopy.set_delete(_delete);


    deepCopy.set_sort(_sort);


    deepCopy.set_group(_group);


    deepCopy.set_col(_col);


    // Only a ref that implements IModel is copied, through its own deepCopy. Any other ref is not
    // carried over, so the copy keeps whatever ref a new LocationMetaRow starts with.
    if (ref != null) {
      if (ref instanceof IModel) {
        deepCopy.setRef(((IModel)ref).<IAbstractRef>deepCopy());
      }
    }


    deepCopy.set_hidden(_hidden);


    deepCopy.setLat(lat);

    deepCopy.setLng(lng);
    if (actions != null) {
      // The copy gets its own array, so replacing an entry in one row leaves the other untouched.
      // The action objects themselves are the same instances in both rows.
      IAbstractAction[] deepCopyActions = new IAbstractAction[actions.length];
      for (int i = 0; i < actions.length; i++) {
        deepCopyActions[i] = actions[i];
      }
      deepCopy.setActions(deepCopyActions);
    } else {
      // With no source array, the copy's actions stays null as well.
      deepCopy.setActions(actions);
    }

    deepCopy.setKey(key);

    deepCopy.setTitle(title);

    deepCopy.setSubtitle(subtitle);

    return (T)deepCopy;
  }

  @Override public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> returnMap = new HashMap<String, Object>();
    if (_type != null) {
      returnMap.put("_type",_type);
    }
    if (_id != null) {
      returnMap.put("_id",_id);
    }
    // Primitives are boxed, so the map holds Boolean and Integer values. They are always present,
    // whereas null strings and a null ref are omitted.
    returnMap.put("_delete",new Boolean(_delete));
    if (_sort != null) {
      returnMap.put("_sort",_sort);
    }
    if (_group != null) {
      returnMap.put("_group",_group);
    }
    returnMap.put("_col",new Integer(_col));
    if (ref != null) {
      // The ref is nested as its own attribute map, not as the object itself.
      returnMap.put("ref", ref.primitiveAttributesMap());
    }
    returnMap.put("_hidden",new Boolean(_hidden));
    if (lat != null) {
      returnMap.put("lat", this.lat);
    }
    if (lng != null) {
      returnMap.put("lng", this.lng);
    }

    // A null actions array and a zero-length one both leave out the "actions" key. A non-empty
    // array becomes a list that holds the action objects themselves, not their maps.
    if (actions != null && actions.length > 0) {
      List actionsList = new ArrayList();
      for (Object item : actions) {
        actionsList.add(item);
      }
      returnMap.put("actions", actionsList);
    }

    if (key != null) {
      returnMap.put("key", this.key);
    }
    if (title != null) {
      returnMap.put("title", this.title);
    }
    if (subtitle != null) {
      returnMap.put("subtitle", this.subtitle);
    }

    return returnMap;
  }


  @Override public boolean equals(Object o) {
    if(this == o) return true;
    // isInstance returns false for null and true for this class or a subclass, so the cast below
    // cannot fail.
    if(!(getClass().isInstance(o))) return false;

    LocationMetaRow that = (LocationMetaRow)o;

    // Compare _type
    if(this._type == null && that._type != null) return false;
    if(this._type != null && !this._type.equals(that._type)) return false;

    // Compare _id
    if(this._id == null && that._id != null) return false;
    if(this._id != null && !this._id.equals(that._id)) return false;

    // Compare _delete
    if(this._delete != that._delete) return false;

    // Compare _sort
    if(this._sort == null && that._sort != null) return false;
    if(this._sort != null && !this._sort.equals(that._sort)) return false;

    // Compare _group
    if(this._group == null && that._group != null) return false;
    if(this._group != null && !this._group.equals(that._group)) return false;

    // Compare _col
    if(this._col != that._col) return false;

    // Compare ref
    if(this.ref == null && that.ref != null) return false;
    if(this.ref != null && !this.ref.equals(that.ref)) return false;

    // Compare _hidden
    if(this._hidden != that._hidden) return false;

    // Compare lat
    if(this.lat == null && that.lat != null) return false;
    if(this.lat != null && !this.lat.equals(that.lat)) return false;

    // Compare lng
    if(this.lng == null && that.lng != null) return false;
    if(this.lng != null && !this.lng.equals(that.lng)) return false;

    // Compare actions
    if(this.actions == null && that.actions != null) return false;
    if(this.actions != null && that.actions == null) return false;
    // Two arrays match only when they have the same length and equal entries at each index. Order
    // counts, so the same actions in a different order compare unequal.
    if(this.actions != null && that.actions != null){
      if(this.actions.length != that.actions.length) return false;
      for(int i = 0;i < this.actions.length;i++){
        IAbstractAction currentActionsEntry = this.actions[i];
        IAbstractAction thatActionsEntry = that.actions[i];
        if (currentActionsEntry instanceof IModel) {
          if (!((IModel)currentActionsEntry).equals(thatActionsEntry)) return false;
        } else {
          if (!currentActionsEntry.equals(thatActionsEntry)) return false;
        }
      }
    }

    // Compare key
    if(this.key == null && that.key != null) return false;
    if(this.key != null && !this.key.equals(that.key)) return false;

    // Compare title
    if(this.title == null && that.title != null) return false;
    if(this.title != null && !this.title.equals(that.title)) return false;

    // Compare subtitle
    if(this.subtitle == null && that.subtitle != null) return false;
    if(this.subtitle != null && !this.subtitle.equals(that.subtitle)) return false;

    // Reached only when every compared field matched.
    return true;
  }
}
