/*
 * Models a row holding a key, an array of row icon items as its values and an array of actions, on
 * top of the row fields (_type, _id, _delete, _sort, _group, _col, ref, _hidden) inherited from
 * AbstractRow. A parser hands updateJsonAttributes a list of ParsedField entries, which it copies
 * onto the fields by JSON name. writeJsonAttributes sends them back out through a Jackson
 * JsonGenerator, with FastJsonParser serializing ref and the arrays. deepCopy,
 * primitiveAttributesMap and equals each walk the same set of fields in the same order, so a new
 * field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IMetaInfoItemsRow;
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

public class MetaInfoItemsRow extends AbstractRow implements IParsableModel, IMetaInfoItemsRow, IActionable {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::MetaInfoItemsRow";

  public MetaInfoItemsRow() {
    super();
    // Set after super() so every new row starts tagged with TypeName; parsing or set_type can
    // still replace it later.
    _type = TypeName;
  }

  /**
   * The setters store the caller's array itself and the getters return it, so changing a returned
   * or passed-in array changes this row too.
   */
  protected IAbstractAction[] actions;

  @Override
  public IAbstractAction[] getActions() {
    return actions;
  }

  @Override
  public void setActions(IAbstractAction[] value) {
    actions = value;
  }

  protected String key;

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public void setKey(String value) {
    key = value;
  }

  protected IRowIconItem[] values;

  @Override
  public IRowIconItem[] getValues() {
    return values;
  }

  @Override
  public void setValues(IRowIconItem[] value) {
    values = value;
  }

  /*
   * This method applies the parsed JSON fields to the current object.
   * Unknown fields raise an IOException when the flag is set.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean nullFields) throws IOException {
    // Fields are applied in list order, so if a name appears twice the last entry wins; fields
    // missing from the list keep their current values.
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
          ref = (IAbstractRef)field.objectValue;
          break;
        case "_hidden":
          _hidden = field.booleanValue;
          break;
        case "actions":
          // The array is sized to the list and then filled by toArray; an element that is not an
          // IAbstractAction makes toArray throw ArrayStoreException.
          actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray( actions);
          break;
        case "key":
          key = field.stringValue;
          break;
        case "values":
          values = new IRowIconItem[field.listValue.size()];
          field.listValue.toArray( values);
          break;
        default:
          // When the flag is false, an unknown name is skipped without error and the loop moves on
          // to the next field.
          if(nullFields)
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::MetaInfoItemsRow");
      }
    }
  }

  /*
   * This method writes the values of al JSON attributes to write to JSON's generator
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser serializer) throws IOException {
    // Null strings, ref and arrays are left out entirely, while _delete, _col and _hidden are
    // primitives with no null state and so are always written.
    if(_type != null)
      jg.writeStringField("_type",_type);
    if(_id != null)
      jg.writeStringField("_id",_id);
    jg.writeBooleanField("_delete",_delete);
    if(_sort != null)
      jg.writeStringField("_sort",_sort);
    if(_group != null)
      jg.writeStringField("_group",_group);
    jg.writeNumberField("_col", _col);
    if(ref != null) {
      jg.writeFieldName("ref");
      serializer.serializeObject(jg, ref);
    }
    jg.writeBooleanField("_hidden",_hidden);
    // An empty array is still written here as an empty JSON array, unlike in
    // primitiveAttributesMap, which drops it.
    if(actions != null) {
      jg.writeFieldName("actions");
      serializer.serializeArray(jg, actions);
    }
    if(key != null)
      jg.writeStringField("key",key);
    if(values != null) {
      jg.writeFieldName("values");
      serializer.serializeArray(jg, values);
    }
  }

  /*
   * This method copies all attributes; ref is deep-copied, arrays are copied with shared elements
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    // The constructor sets _type to TypeName, but set_type then copies the source's value, so a
    // source with a null _type yields a copy with a null _type.
    MetaInfoItemsRow copyObj = new MetaInfoItemsRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    if(ref != null)
      copyObj.setRef(((IAbstractRef) ref.deepCopy()));
    copyObj.set_hidden(_hidden);
    if(actions != null) {
      // A new array is built, so replacing a slot in the copy's array leaves the original alone,
      // but changing an element's contents shows in both rows.
      IAbstractAction[] _innerActions = new IAbstractAction[actions.length];
      for(int _i$ =0; _i$ < actions.length; _i$++){
        _innerActions[_i$] = actions[_i$];
      }
      copyObj.setActions(_innerActions);
    }
    copyObj.setKey(key);
    if(values != null) {
      IRowIconItem[] _innerValues = new IRowIconItem[values.length];
      for(int _i$ =0; _i$ < values.length; _i$++){
        _innerValues[_i$] = values[_i$];
      }
      copyObj.setValues(_innerValues);
    }
    // The cast is unchecked; if the caller's T is not a type MetaInfoItemsRow fits, the
    // ClassCastException surfaces where the result is assigned.
    return (T)copyObj;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // This local map is named values and shadows the values field, which is why that field is
    // reached as this.values further down.
    Map<String, Object> values = new HashMap<String, Object>();
    if(_type != null)
      values.put("_type", _type);
    if(_id != null)
      values.put("_id", _id);
    values.put("_delete", new Boolean(_delete));
    if(_sort != null)
      values.put("_sort", _sort);
    if(_group != null)
      values.put("_group", _group);
    values.put("_col", new Integer(_col));
    // ref is nested as its own attribute map, whereas array elements are added as the objects
    // themselves, without conversion.
    if(ref != null)
      values.put("ref", ref.primitiveAttributesMap());
    values.put("_hidden", new Boolean(_hidden));
    // A null array and an empty one both leave the key out, so a reader of the map cannot tell
    // them apart.
    if(actions != null && actions.length > 0) {
      List<Object> items$ = new ArrayList<Object>();
      for(int i$ = 0; i$ < actions.length; i$++)
      {
        items$.add(actions[i$]);
      }
      values.put("actions", items$);
    }
    if(key != null)
      values.put("key", key);
    if(this.values != null && this.values.length > 0) {
      List<Object> items$ = new ArrayList<Object>();
      for(int i$ = 0; i$ < this.values.length; i$++)
      {
        items$.add(this.values[i$]);
      }
      values.put("values", items$);
    }
    return values;
  }

  @Override
  public boolean equals(Object obj) {
    if(this==obj)
      return true;
    // isInstance yields false for null, so equals(null) is false; an object of this row's class or
    // of a subclass of it gets past this check.
    if(!getClass().isInstance(obj))
      return false;
    MetaInfoItemsRow otherObj = (MetaInfoItemsRow)obj;
    // For each nullable field, two nulls count as equal and exactly one null makes the rows
    // unequal.
    if(_type == null && otherObj._type != null)
      return false;
    if(_type != null && !_type.equals(otherObj._type))
      return false;
    if(_id == null && otherObj._id != null)
      return false;
    if(_id != null && !_id.equals(otherObj._id))
      return false;
    if(_delete != otherObj._delete)
      return false;
    if(_sort == null && otherObj._sort != null)
      return false;
    if(_sort != null && !_sort.equals(otherObj._sort))
      return false;
    if(_group == null && otherObj._group != null)
      return false;
    if(_group != null && !_group.equals(otherObj._group))
      return false;
    if(_col != otherObj._col)
      return false;
    if(ref == null && otherObj.ref != null)
      return false;
    if(ref != null && !ref.equals(otherObj.ref))
      return false;
    if(_hidden != otherObj._hidden)
      return false;
    // Arrays must be both null or both non-null, have the same length and match slot by slot in
    // order; for example, [a, b] against [b, a] is unequal unless a equals b.
    if((actions == null && otherObj.actions != null) || (actions != null && otherObj.actions == null))
      return false;
    if(actions != null && otherObj.actions != null) {
      if(actions.length != otherObj.actions.length)
        return false;
      for(int i$ = 0; i$ < actions.length; i$++){
        // The IModel branch and the fallback below both call equals on the same element, so the
        // result rests on that element's own equals.
        if((actions[i$] instanceof IModel) && ((IModel)actions[i$] instanceof IModel) && ((IModel) actions[i$]).equals(otherObj.actions[i$]))
          continue;
        if (! actions[i$].equals(otherObj.actions[i$]))
        return false;
      }
    }
    if(key == null && otherObj.key != null)
      return false;
    if(key != null && !key.equals(otherObj.key))
      return false;
    if((values == null && otherObj.values != null) || (values != null && otherObj.values == null))
      return false;
    if(values != null && otherObj.values != null) {
      if(values.length != otherObj.values.length)
        return false;
      for(int i$ = 0; i$ < values.length; i$++){
        if((values[i$] instanceof IModel) && ((IModel) values[i$]).equals(otherObj.values[i$]))
          continue;
        if (! values[i$].equals(otherObj.values[i$]))
        return false;
      }
    }
    return true;
  }

}
