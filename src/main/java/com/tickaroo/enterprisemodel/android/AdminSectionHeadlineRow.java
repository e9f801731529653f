/*
 * Holds an admin section headline row and moves it between a parser's field list, a JSON
 * generator, a deep copy, a flat map and value comparison. Besides the row fields inherited
 * through SectionHeadlineRow, it handles a string array of appearance values and a title.
 * updateJsonAttributes and writeJsonAttributes use the same key names as primitiveAttributesMap,
 * so written output can be parsed back into the same fields. Each method skips null reference
 * fields, while the two booleans and the column number are always handled. The constructor stamps
 * the type name before any parsing.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.SectionHeadlineRow;
import com.tickaroo.enterprisemodel.IAdminSectionHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminSectionHeadlineRow extends SectionHeadlineRow implements IParsableModel, IAdminSectionHeadlineRow
{
  /**
   * Set into _type by the constructor and named in the error for an unknown field.
   */
  public static final String TypeName = "Tik::EnterpriseModel::AdminSectionHeadlineRow";

  @SuppressWarnings("hiding")
  public static final long serialVersionUID = 0;

  public AdminSectionHeadlineRow()
  {
    _type = TypeName;
  }

  /**
   * Walks the parsed fields in order, and a repeated name ends with its last value. Fields not
   * present keep their current values, including the type set by the constructor unless _type is
   * parsed.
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
          ref = (IAbstractRef)parsedField.objectValue;
          break;
        case "_hidden":
          _hidden = parsedField.booleanValue;
          break;
        case "appearance":
          // The new array takes the list's size, and toArray copies into it; a non-String element
          // fails with ArrayStoreException.
          appearance = new String[parsedField.listValue.size()];
          parsedField.listValue.toArray(appearance);
          break;
        case "title":
          title = parsedField.stringValue;
          break;
        default:
          // Without the flag, unknown fields are ignored. With it, the first unknown field throws
          // after the fields before it have already been stored.
          if (failOnUnknownAttributes)
          {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
  }

  /**
   * Emits fields into an object the caller has already started, in the same order as the other
   * methods. For example, a row whose only non-null strings are _type and title writes _type,
   * _delete, _col, _hidden and title.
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
      jsonGenerator.writeFieldName("ref");
      fastParser.serializeObject(jsonGenerator, ref);
    }

    jsonGenerator.writeBooleanField("_hidden", _hidden);

    if (appearance != null)
    {
      // The name is written before the serializer writes the array value.
      jsonGenerator.writeFieldName("appearance");
      fastParser.serializeArray(jsonGenerator, appearance);
    }

    if (title != null)
    {
      jsonGenerator.writeStringField("title", title);
    }
  }

  /**
   * T comes from the caller and is not checked, so a mismatched T throws at the caller's
   * assignment.
   */
  public <T extends IModel> T deepCopy() 
  {
    AdminSectionHeadlineRow result = new AdminSectionHeadlineRow();
    result.set_type(_type);
    result.set_id(_id);
    result.set_delete(_delete);
    result.set_sort(_sort);
    result.set_group(_group);
    result.set_col(_col);

    if (ref != null)
    {
      // Only an IModel ref is deep-copied; any other ref is not carried over.
      if (ref instanceof IModel)
      {
        result.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
      }
    }

    result.set_hidden(_hidden);

    if (appearance != null)
    {
      // Fresh array with the same strings; since strings cannot change, the copy is independent of
      // this row.
      String [] copy = new String [appearance.length];
      for (int idx = 0; idx < appearance.length; idx++)
      {
        copy[idx] = appearance[idx];
      }
      result.setAppearance(copy);
    }
    else
    {
      result.setAppearance(null);
    }

    result.setTitle(title);
    return (T)result;
  }


  /**
   * Builds a map with boxed primitives, a nested map for ref and a list for appearance; null
   * strings get no key.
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

    // An appearance array of length zero gets no key, the same as a null array.
    if (appearance != null && appearance.length > 0)
    {
      ArrayList<Object> list = new ArrayList<>();
      for (int idx = 0; idx < appearance.length; idx++)
      {
        list.add(appearance[idx]);
      }

      result.put("appearance", (List<?>)list);
    }

    if (title != null)
    {
      result.put("title", title);
    }

    return result;
  }

  public boolean equals(Object other)
  {
    if (this == other) { return true; }
    // Requires other to be this row's class or a subclass of it; null fails here.
    if (!(this.getClass().isInstance(other))) { return false; }
    
    AdminSectionHeadlineRow that = (AdminSectionHeadlineRow)other;
    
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

    // appearance
    if ((appearance == null && that.appearance != null) || (appearance != null && that.appearance == null)) { return false; }
    // Elements are compared pairwise by index after the lengths match. Strings are not IModel, so
    // each pair goes through plain String equals.
    if (appearance != null && that.appearance != null)
    {
      if (appearance.length != that.appearance.length) { return false; }
      for (int idx = 0; idx < appearance.length; idx++)
      {
        String thisNestedEl = appearance[idx];
        String thatNestedEl = that.appearance[idx];
        if ((Object)thisNestedEl instanceof IModel)
        {
          if (!((IModel)(Object)thisNestedEl).equals(thatNestedEl)) { return false; }
        }
        else
        {
          if (!thisNestedEl.equals(thatNestedEl)) { return false; }
        }
      }
    }

    // title
    if (title == null && that.title != null) { return false; }
    if (title != null && !title.equals(that.title)) { return false; }

    return true;
  }
}
