/*
 * Represents a row that carries a single embedded web item next to the row fields it inherits (id,
 * delete flag, sort and group keys, column, ref and hidden flag), and converts it between parsed
 * fields, Jackson output, a nested map and a deep copy. ref and item are model objects: parsing
 * takes them already built from the parsed field, writing hands them back to the parser, and the
 * map and copy recurse into them. The other methods follow the same per-field scheme as the rest
 * of these models.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class WebEmbedRow extends AbstractRow implements IParsableModel, IWebEmbedRow {

  public static final String TypeName = "Tik::ApiModel::WebEmbedRow";

  public static final long serialVersionUID = 0L;

  protected IRowWebEmbedItem item;

  public WebEmbedRow() {
    super();
    this._type = TypeName;
  }

  @Override
  public IRowWebEmbedItem getItem() {
    return item;
  }

  @Override
  public void setItem(IRowWebEmbedItem item) {
    this.item = item;
  }


  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field: fields) {
      switch (field.name) {
        case "_type":_type = field.stringValue;
        break;
        case "_id":_id = field.stringValue;
        break;
        case "_delete":_delete = field.booleanValue;
        break;
        case "_sort":_sort = field.stringValue;
        break;
        case "_group":_group = field.stringValue;
        break;
        case "_col":_col = field.intValue;
        break;
        // ref and item are taken ready-built from objectValue and cast. A value that does not
        // implement the interface throws ClassCastException, and the rest of the list is not
        // applied.
        case "ref":ref = (IAbstractRef) field.objectValue;
        break;
        case "_hidden":_hidden = field.booleanValue;
        break;
        case "item":item = (IRowWebEmbedItem) field.objectValue;
        break;
        default:
              if (strict) {
                throw new IOException("Unknown field " + field.name + " on type " + TypeName);
              }
      }
    }
  }

@Override
public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    if(_type != null) {
        g.writeStringField("_type", _type);
    }
    if(_id != null) {
        g.writeStringField("_id", _id);
    }
    // The booleans and _col are always written, so their defaults of false and 0 appear in the
    // output.
    g.writeBooleanField("_delete", _delete);
    if(_sort != null) {
        g.writeStringField("_sort", _sort);
    }
    if(_group != null) {
        g.writeStringField("_group", _group);
    }
    g.writeNumberField("_col", _col);
    // A nested object is written as a field name followed by the parser serializing the value. It
    // is left out entirely when null.
    if(ref != null) {
        g.writeFieldName("ref");
        parser.serializeObject(g,ref);
    }
    g.writeBooleanField("_hidden", _hidden);
    if(item != null) {
        g.writeFieldName("item");
        parser.serializeObject(g,item);
    }
}

@Override
public <T extends IModel> T deepCopy() {
    WebEmbedRow copy = new WebEmbedRow();

    // Primitive types
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    copy.set_hidden(this._hidden);

    // Complex types
    if (this.ref != null && this.ref instanceof IModel) {
        copy.setRef((IAbstractRef)  ((IModel)this.ref).deepCopy());
    }
    if (this.item != null && this.item instanceof IModel) {
        copy.setItem((IRowWebEmbedItem)  ((IModel)this.item).deepCopy());
    }

    return (T) copy;
}

@Override
public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if(_type != null) {
        map.put("_type", _type);
    }
    if(_id != null) {
        map.put("_id", _id);
    }
    map.put("_delete", new Boolean(_delete));
    if(_sort != null) {
        map.put("_sort", _sort);
    }
    if(_group != null) {
        map.put("_group", _group);
    }
    map.put("_col", new Integer(_col));
    if(ref != null) {
        // Nested objects become nested maps through their own primitiveAttributesMap, so the
        // result is a tree of maps, not a flat map.
        map.put("ref", ref.primitiveAttributesMap());
    }
    map.put("_hidden", new Boolean(_hidden));
    if (item != null) {
        map.put("item", item.primitiveAttributesMap());
    }
    return map;
}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;
    if(! this.getClass().isInstance(obj)) return false;

    WebEmbedRow compareTo = (WebEmbedRow) obj;

    if (this._type == null && compareTo._type != null) return false;
    if (this._type != null && ! this._type.equals(compareTo._type)) return false;
    if (this._id == null && compareTo._id != null) return false;
    if (this._id != null && ! this._id.equals(compareTo._id)) return false;
    if (this._delete != compareTo._delete) return false;
    if (this._sort == null && compareTo._sort != null) return false;
    if (this._sort != null && ! this._sort.equals(compareTo._sort)) return false;
    if (this._group == null && compareTo._group != null) return false;
    if (this._group != null && ! this._group.equals(compareTo._group)) return false;
    if (this._col != compareTo._col) return false;
    // ref and item are compared with their own equals, so nested equality depends on those
    // classes.
    if (this.ref == null && compareTo.ref != null) return false;
    if (this.ref != null && ! this.ref.equals(compareTo.ref)) return false;
    if (this._hidden != compareTo._hidden) return false;
    if (this.item == null && compareTo.item != null) return false;
    if (this.item != null && ! this.item.equals(compareTo.item)) return false;
    return true;
  }
}
