/*
 * Models a row holding a key, an icon, a value, a sub value and an array of actions, on top of the
 * row fields (_type, _id, _delete, _sort, _group, _col, ref, _hidden) inherited from AbstractRow.
 * updateJsonAttributes fills the fields from a parsed list of named JSON fields, and
 * writeJsonAttributes emits them again through a Jackson JsonGenerator, delegating ref and actions
 * to FastJsonParser. deepCopy, primitiveAttributesMap and equals each visit the same fields in the
 * same order. The JSON name sub_value maps to the subValue field; every other name matches its
 * field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaInfoRow extends AbstractRow implements IParsableModel, IMetaInfoRow, IActionable {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::MetaInfoRow";

  public MetaInfoRow() {
    super();
    // Runs after super(), so each new row is tagged with TypeName until parsing or set_type
    // overwrites it.
    _type = TypeName;
  }

  /**
   * Stored and returned as the same array object, so callers share it with this row.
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

  protected String icon;

  @Override
  public String getIcon() {
    return icon;
  }

  @Override
  public void setIcon(String value) {
    icon = value;
  }

  protected String value;

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public void setValue(String value) {
    // The parameter is also named value, so this. is needed to reach the field; without it the
    // assignment would only change the parameter.
    this.value = value;
  }

  protected String subValue;

  @Override
  public String getSubValue() {
    return subValue;
  }

  @Override
  public void setSubValue(String value) {
    subValue = value;
  }

  /*
   * This method applies the parsed JSON fields to the current object.
   * Unknown fields raise an IOException when the flag is set.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean nullFields) throws IOException {
    // Entries are applied in order, so a repeated name keeps the last value; names absent from the
    // list leave their fields unchanged.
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
          // Sized from the list before toArray fills it; any element that is not an
          // IAbstractAction makes toArray throw ArrayStoreException.
          actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray( actions);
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
        // The snake_case JSON name is read into the camelCase field; writeJsonAttributes and
        // primitiveAttributesMap use the same sub_value key.
        case "sub_value":
          subValue = field.stringValue;
          break;
        default:
          // With the flag false, unrecognised names are ignored and parsing carries on.
          if(nullFields)
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::MetaInfoRow");
      }
    }
  }

  /*
   * This method writes the values of al JSON attributes to write to JSON's generator
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser serializer) throws IOException {
    // Null strings, ref and actions are omitted, while the primitive flags and _col have no null
    // state and are always emitted.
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
    // An empty actions array is still written as an empty JSON array.
    if(actions != null) {
      jg.writeFieldName("actions");
      serializer.serializeArray(jg, actions);
    }
    if(key != null)
      jg.writeStringField("key",key);
    if(icon != null)
      jg.writeStringField("icon",icon);
    if(value != null)
      jg.writeStringField("value",value);
    if(subValue != null)
      jg.writeStringField("sub_value",subValue);
  }

  /*
   * This method copies all attributes; ref is deep-copied, arrays are copied with shared elements
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    // Although the constructor sets _type to TypeName, the next call copies the source's _type, so
    // a null there stays null in the copy.
    MetaInfoRow copyObj = new MetaInfoRow();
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
      // The array is new, but its elements are the same objects, so mutating an action through
      // either row affects both.
      IAbstractAction[] _innerActions = new IAbstractAction[actions.length];
      for(int _i$ =0; _i$ < actions.length; _i$++){
        _innerActions[_i$] = actions[_i$];
      }
      copyObj.setActions(_innerActions);
    }
    // The four strings are shared references, which cannot cause trouble because Java strings are
    // immutable.
    copyObj.setKey(key);
    copyObj.setIcon(icon);
    copyObj.setValue(value);
    copyObj.setSubValue(subValue);
    // The cast to T is unchecked; a mismatched T only fails with ClassCastException at the
    // caller's assignment.
    return (T)copyObj;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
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
    // ref becomes a nested attribute map, whereas the action elements below are added as they are.
    if(ref != null)
      values.put("ref", ref.primitiveAttributesMap());
    values.put("_hidden", new Boolean(_hidden));
    // Both a null and an empty actions array leave the key out of the map.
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
    if(icon != null)
      values.put("icon", icon);
    if(value != null)
      values.put("value", value);
    if(subValue != null)
      values.put("sub_value", subValue);
    return values;
  }

  @Override
  public boolean equals(Object obj) {
    if(this==obj)
      return true;
    // isInstance returns false for null, so equals(null) is false; objects of this row's class or
    // of a subclass of it pass this check.
    if(!getClass().isInstance(obj))
      return false;
    MetaInfoRow otherObj = (MetaInfoRow)obj;
    // Each nullable field counts as equal when both sides are null and unequal when only one side
    // is.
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
    // actions must be both null or both present, of equal length and equal slot by slot; for
    // example, [a] against [a, a] fails on the length check.
    if((actions == null && otherObj.actions != null) || (actions != null && otherObj.actions == null))
      return false;
    if(actions != null && otherObj.actions != null) {
      if(actions.length != otherObj.actions.length)
        return false;
      for(int i$ = 0; i$ < actions.length; i$++){
        // Both the IModel branch and the fallback below call equals on the same element, so that
        // element's equals decides the result.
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
    if(icon == null && otherObj.icon != null)
      return false;
    if(icon != null && !icon.equals(otherObj.icon))
      return false;
    if(value == null && otherObj.value != null)
      return false;
    if(value != null && !value.equals(otherObj.value))
      return false;
    if(subValue == null && otherObj.subValue != null)
      return false;
    if(subValue != null && !subValue.equals(otherObj.subValue))
      return false;
    return true;
  }

}
