/*
 * Holds one admin progress row and carries it between a parser's field list, a JSON generator, a
 * deep copy, a flat map and value comparison. updateJsonAttributes fills the fields inherited from
 * ProgressRow plus items. writeJsonAttributes writes the same keys back in a fixed order, and
 * primitiveAttributesMap uses those keys for its map view. Every method here treats a null
 * reference field as absent. The constructor sets the type name first, so a row built in code and
 * never parsed still carries it.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.enterprisemodel.IAdminProgressRow;
import com.tickaroo.enterprisemodel.IProgressRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminProgressRow extends ProgressRow implements IParsableModel, IAdminProgressRow
{
  /**
   * The constructor writes this into _type, and the unknown-field error message quotes it.
   */
  public static final String TypeName = "Tik::EnterpriseModel::AdminProgressRow";

  @SuppressWarnings("hiding")
  public static final long serialVersionUID = 0;

  public AdminProgressRow()
  {
    _type = TypeName;
  }

  /**
   * Applies fields in list order, so a name that appears twice keeps its last value. Names missing
   * from the list leave the current values as they are. A parsed _type replaces the value set by
   * the constructor.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException
  {
    for (ParsedField parsedField : parsedFields)
    {
      switch (parsedField.name) 
      {
        case "_type":
          _type = parsedField.stringValue;
          break;
        case "_id":
          _id = parsedField.stringValue;
          break;
        case "_delete":
          _delete = parsedField.booleanValue;
          break;
        case "_sort":
          _sort = parsedField.stringValue;
          break;
        case "_group":
          _group = parsedField.stringValue;
          break;
        case "_col":
          _col = parsedField.intValue;
          break;
        case "ref":
          // A parsed object that is not an IAbstractRef fails here with ClassCastException.
          ref = (IAbstractRef)parsedField.objectValue;
          break;
        case "_hidden":
          _hidden = parsedField.booleanValue;
          break;
        case "items":
          // The array is sized to the list and filled by toArray, so an element that is not an
          // IProgressRowItem fails with ArrayStoreException.
          items = new IProgressRowItem[parsedField.listValue.size()];
          parsedField.listValue.toArray(items);
          break;
        default:
          // Unknown names are skipped silently unless the flag is set. When it throws, fields
          // earlier in the list have already been applied.
          if (failOnUnknownAttributes)
          {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
  }

  /**
   * Writes only name/value pairs, so the caller must already have opened the enclosing JSON
   * object. Null references are left out, while _delete, _col and _hidden are written even when
   * they hold their default values.
   */
  public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastParser) throws IOException
  {
    if (_type != null)
    {
      jsonGenerator.writeStringField("_type", _type);
    }

    if (_id != null)
    {
      jsonGenerator.writeStringField("_id", _id);
    }

    jsonGenerator.writeBooleanField("_delete", _delete);

    if (_sort != null)
    {
      jsonGenerator.writeStringField("_sort", _sort);
    }

    if (_group != null)
    {
      jsonGenerator.writeStringField("_group", _group);
    }

    jsonGenerator.writeNumberField("_col", _col);

    if (ref != null)
    {
      // The name goes out first so the parser's serializer only has to write the value.
      jsonGenerator.writeFieldName("ref");
      fastParser.serializeObject(jsonGenerator, ref);
    }

    jsonGenerator.writeBooleanField("_hidden", _hidden);

    if (items != null)
    {
      jsonGenerator.writeFieldName("items");
      fastParser.serializeArray(jsonGenerator, items);
    }
  }

  /**
   * The caller chooses the return type through an unchecked cast, so asking for a type this row is
   * not fails at the call site.
   */
  public <T extends IModel> T deepCopy() 
  {
    AdminProgressRow result = new AdminProgressRow();
    result.set_type(_type);
    result.set_id(_id);
    result.set_delete(_delete);
    result.set_sort(_sort);
    result.set_group(_group);
    result.set_col(_col);

    // A ref that is not an IModel is skipped, so the copy keeps whatever ref a new row starts
    // with.
    if (ref != null)
    {
      if (ref instanceof IModel)
      {
        result.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
      }
    }

    result.set_hidden(_hidden);

    if (items != null)
    {
      // The copy gets a new array holding the same element objects. Replacing an entry in one
      // array does not affect the other, but changing an element is seen by both rows.
      IProgressRowItem [] copy = new IProgressRowItem [items.length];
      for (int idx = 0; idx < items.length; idx++)
      {
        copy[idx] = items[idx];
      }
      result.setItems(copy);
    }
    else
    {
      result.setItems(null);
    }

    return (T)result;
  }


  /**
   * Primitives are boxed, and ref becomes its own nested map. The items elements go in as they
   * are, not as maps.
   */
  public Map<String, Object> primitiveAttributesMap()
  {
    Map<String, Object> result = new HashMap<>();
    if (_type != null)
    {
      result.put("_type", _type);
    }

    if (_id != null)
    {
      result.put("_id", _id);
    }

    result.put("_delete", new Boolean(_delete));

    if (_sort != null)
    {
      result.put("_sort", _sort);
    }

    if (_group != null)
    {
      result.put("_group", _group);
    }

    result.put("_col", new Integer(_col));

    if (ref != null)
    {
      result.put("ref", ref.primitiveAttributesMap());
    }

    result.put("_hidden", new Boolean(_hidden));

    // An empty array is left out like null, so both give a map without "items".
    if (items != null && items.length > 0)
    {
      ArrayList<Object> list = new ArrayList<>();
      for (int idx = 0; idx < items.length; idx++)
      {
        list.add(items[idx]);
      }

      result.put("items", (List<?>)list);
    }

    return result;
  }

  public boolean equals(Object other)
  {
    if (this == other) { return true; }
    // Accepts an instance of this row's class or a subclass; null or any other type gives false.
    if (!(this.getClass().isInstance(other))) { return false; }
    
    AdminProgressRow that = (AdminProgressRow)other;
    
    // _type
    if (_type == null && that._type != null) { return false; }
    if (_type != null && !_type.equals(that._type)) { return false; }

    // _id
    if (_id == null && that._id != null) { return false; }
    if (_id != null && !_id.equals(that._id)) { return false; }


    // _delete
    if (_delete != that._delete) { return false; }

    // _sort
    if (_sort == null && that._sort != null) { return false; }
    if (_sort != null && !_sort.equals(that._sort)) { return false; }

    // _group
    if (_group == null && that._group != null) { return false; }
    if (_group != null && !_group.equals(that._group)) { return false; }

    // _col
    if (_col != that._col) { return false; }

    // ref
    if (ref == null && that.ref != null) { return false; }
    if (ref != null && !ref.equals(that.ref)) { return false; }

    // _hidden
    if (_hidden != that._hidden) { return false; }

    // items
    if ((items == null && that.items != null) || (items != null && that.items == null)) { return false; }
    // The arrays match only with equal length and equal elements at each index, so the same items
    // in another order are unequal.
    if (items != null && that.items != null)
    {
      if (items.length != that.items.length) { return false; }
      for (int idx = 0; idx < items.length; idx++)
      {
        IProgressRowItem thisNestedEl = items[idx];
        IProgressRowItem thatNestedEl = that.items[idx];
        if (thisNestedEl instanceof IModel)
        {
          if (!((IModel)thisNestedEl).equals(thatNestedEl)) { return false; }
        }
        else
        {
          if (!thisNestedEl.equals(thatNestedEl)) { return false; }
        }
      }
    }

    return true;
  }
}
