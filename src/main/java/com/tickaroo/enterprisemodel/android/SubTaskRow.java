/*
 * SubTaskRow is a row model that adds a title and an icon to the row fields it inherits, and it
 * carries its type name in _type. updateJsonAttributes fills the fields from parsed name/value
 * pairs. writeJsonAttributes and primitiveAttributesMap emit the same fields again under the same
 * keys. deepCopy builds an independent copy, and equals compares the same set of fields. The key
 * strings must stay in step across these methods, so a new field needs a parser case, a write, a
 * map entry, a copy and an equality check.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.ISubTaskRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubTaskRow extends AbstractRow implements IParsableModel, ISubTaskRow {
  public static final long serialVersionUID = 0;
  /**
   * Type discriminator that the constructor assigns to _type; it is also the type name used in
   * strict-mode parse errors.
   */
  public static final String TypeName = "Tik::EnterpriseModel::SubTaskRow";

  /* Attributes */
  protected String title;
  protected String icon;


  /**
   * Setting _type here means a newly built row serializes with its type name before any parsing; a
   * parsed "_type" entry later overwrites it.
   */
  public SubTaskRow() {
    this._type = TypeName;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strictMode) throws IOException {
    for (ParsedField field : attributes) {
      // Based on the name we decide what to do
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
          // The parser supplies the nested object already built; the cast requires it to implement
          // IAbstractRef.
          ref = (IAbstractRef)field.objectValue;
          break;
        case "_hidden":
          _hidden = field.booleanValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "icon":
          icon = field.stringValue;
          break;
        default:
          if (strictMode) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    if (_type != null) {
      g.writeStringField("_type", _type);
    }
    if (_id != null) {
      g.writeStringField("_id", _id);
    }
    g.writeBooleanField("_delete", _delete);
    if (_sort != null) {
      g.writeStringField("_sort", _sort);
    }
    if (_group != null) {
      g.writeStringField("_group", _group);
    }
    g.writeNumberField("_col", _col);
    if (ref != null) {
      // The field name must be written before the value is handed to the parser, which serializes
      // the nested object in place.
      g.writeFieldName("ref");
      parser.serializeObject(g, ref);
    }
    g.writeBooleanField("_hidden", _hidden);
    if (title != null) {
      g.writeStringField("title", title);
    }
    if (icon != null) {
      g.writeStringField("icon", icon);
    }
  }

  /**
   * String fields are shared because strings are immutable; the ref is copied through its own
   * deepCopy.
   */
  public <T extends IModel> T deepCopy() {
    SubTaskRow newRow = new SubTaskRow();
    newRow.set_type(_type);
    newRow.set_id(_id);
    newRow.set_delete(_delete);
    newRow.set_sort(_sort);
    newRow.set_group(_group);
    newRow.set_col(_col);
    // A ref that is not an IModel is not carried over, so the copy gets no ref from this step.
    if (ref != null && ref instanceof IModel) {
      newRow.setRef((IAbstractRef)((IModel)ref).deepCopy());
    }
    newRow.set_hidden(_hidden);
    newRow.setTitle(title);
    newRow.setIcon(icon);
    return (T)newRow;
  }

  /**
   * Uses the same keys and null rules as writeJsonAttributes, but the ref becomes its own nested
   * map and primitives are boxed.
   */
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
    map.put("_delete", new Boolean(_delete));
    if (_sort != null) {
      map.put("_sort", _sort);
    }
    if (_group != null) {
      map.put("_group", _group);
    }
    map.put("_col", new Integer(_col));
    if (ref != null) {
      map.put("ref", ref.primitiveAttributesMap());
    }
    map.put("_hidden", new Boolean(_hidden));
    if (title != null) {
      map.put("title", title);
    }
    if (icon != null) {
      map.put("icon", icon);
    }
    return map;
  }

  /**
   * isInstance accepts this class or a subclass and returns false for null, so the cast below
   * cannot fail. Each field must match, and two nulls count as equal.
   */
  public boolean equals(Object other) {
    // Are we comparing the same object
    if (this == other) {
      return true;
    }
    // Is other an object of same type
    if (!this.getClass().isInstance(other)) {
      return false;
    }
    // Ok we can be sure that other is not null and of same type
    // thus a cast for member comparison should be ok
    SubTaskRow o = (SubTaskRow) other;
    if (_type == null && o._type != null) {
      return false;
    }     if (_type != null && !_type.equals(o._type)) {
      return false;
    }
    if (_id == null && o._id != null) {
      return false;
    }     if (_id != null && !_id.equals(o._id)) {
      return false;
    }
    if (_delete != o._delete) {
      return false;
    }
    if (_sort == null && o._sort != null) {
      return false;
    }     if (_sort != null && !_sort.equals(o._sort)) {
      return false;
    }
    if (_group == null && o._group != null) {
      return false;
    }     if (_group != null && !_group.equals(o._group)) {
      return false;
    }
    if (_col != o._col) {
      return false;
    }
    if (ref == null && o.ref != null) {
      return false;
    }     if (ref != null && !ref.equals(o.ref)) {
      return false;
    }
    if (_hidden != o._hidden) {
      return false;
    }
    if (title == null && o.title != null) {
      return false;
    }     if (title != null && !title.equals(o.title)) {
      return false;
    }
    if (icon == null && o.icon != null) {
      return false;
    }     if (icon != null && !icon.equals(o.icon)) {
      return false;
    }
    return true;
  }

}
