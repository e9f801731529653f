/*
 * Holds an admin sub-task row, with a title and an icon string on top of the row fields inherited
 * through SubTaskRow. Parsing assigns fields by name from a parser's field list. Writing sends
 * them to a JSON generator in a fixed order with the same keys used by the map view. The deep
 * copy, the map and equals all cover the same set of fields, and they skip or compare nulls the
 * same way. Because the only reference-typed fields besides ref are strings, every value except
 * ref is simply assigned when copied.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.enterprisemodel.IAdminSubTaskRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminSubTaskRow extends SubTaskRow implements IParsableModel, IAdminSubTaskRow
{
  /**
   * Becomes the initial _type in the constructor and appears in the unknown-field exception text.
   */
  public static final String TypeName = "Tik::EnterpriseModel::AdminSubTaskRow";

  @SuppressWarnings("hiding")
  public static final long serialVersionUID = 0;

  public AdminSubTaskRow()
  {
    _type = TypeName;
  }

  /**
   * Later entries win when a name repeats, and names not in the list leave fields unchanged.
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
          // The parsed object must be an IAbstractRef, otherwise the cast throws
          // ClassCastException.
          ref = (IAbstractRef)parsedField.objectValue;
          break;
        case "_hidden":
          _hidden = parsedField.booleanValue;
          break;
        case "title":
          title = parsedField.stringValue;
          break;
        case "icon":
          icon = parsedField.stringValue;
          break;
        default:
          // Unknown names pass silently unless the flag is true. When it throws, some fields may
          // already have been updated from earlier entries.
          if (failOnUnknownAttributes)
          {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
  }

  /**
   * Writes only the fields, without opening or closing an object, so the caller controls the
   * surrounding braces. Null strings and a null ref are omitted, while _delete, _col and _hidden
   * are always written.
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
      // Writing the name first leaves the parser to write just the ref's value.
      jsonGenerator.writeFieldName("ref");
      fastParser.serializeObject(jsonGenerator, ref);
    }

    jsonGenerator.writeBooleanField("_hidden", _hidden);

    if (title != null)
    {
      jsonGenerator.writeStringField("title", title);
    }

    if (icon != null)
    {
      jsonGenerator.writeStringField("icon", icon);
    }
  }

  /**
   * The generic result is an unchecked cast of an AdminSubTaskRow, so the caller must request a
   * compatible type.
   */
  public <T extends IModel> T deepCopy() 
  {
    AdminSubTaskRow result = new AdminSubTaskRow();
    result.set_type(_type);
    result.set_id(_id);
    result.set_delete(_delete);
    result.set_sort(_sort);
    result.set_group(_group);
    result.set_col(_col);

    if (ref != null)
    {
      // A ref that does not implement IModel is not set on the copy.
      if (ref instanceof IModel)
      {
        result.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
      }
    }

    result.set_hidden(_hidden);

    // Strings are shared rather than copied, which is enough because they cannot change.
    result.setTitle(title);

    result.setIcon(icon);
    return (T)result;
  }


  /**
   * Null strings are left out, booleans and the column number are boxed, and ref is flattened into
   * a nested map.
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

    if (title != null)
    {
      result.put("title", title);
    }

    if (icon != null)
    {
      result.put("icon", icon);
    }

    return result;
  }

  public boolean equals(Object other)
  {
    if (this == other) { return true; }
    // Only instances of this row's runtime class or its subclasses can be equal; null returns
    // false.
    if (!(this.getClass().isInstance(other))) { return false; }
    
    AdminSubTaskRow that = (AdminSubTaskRow)other;
    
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
    // ref is compared through its own equals, so the result depends on how the ref type defines
    // equality.
    if (ref != null && !ref.equals(that.ref)) { return false; }

    // _hidden
    if (_hidden != that._hidden) { return false; }

    // title
    if (title == null && that.title != null) { return false; }
    if (title != null && !title.equals(that.title)) { return false; }

    // icon
    if (icon == null && that.icon != null) { return false; }
    if (icon != null && !icon.equals(that.icon)) { return false; }

    return true;
  }
}
