/*
 * Holds a contact row, an AbstractRow with a title and an array of icon items, with code to
 * convert it between parsed JSON fields, Jackson output, a deep copy, a plain map and equality
 * checks. updateJsonAttributes reads snake_case or underscore-prefixed names into fields, and
 * writeJsonAttributes writes them back in a fixed order. deepCopy, primitiveAttributesMap and
 * equals each visit the same ten fields in that output order. Row bookkeeping fields not declared
 * here (_group, _col, _delete, _hidden, _sort, ref) travel along with the type tag and id.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IContactRow;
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

/** A data row that shows contact data  */
@SuppressWarnings("all")
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"UuF","UrF","UmF","NP_DEREFERENCE_OF_READLINE_VALUE","UCF","SBSC","DLS","IL","URF","UPM","SIC","NM"})
public class ContactRow extends AbstractRow implements IParsableModel, IContactRow {

  /** The static name of this type */
  public final static String TypeName = "Tik::ApiModel::ContactRow";
  /** The title  */
  protected String title;
  /** Array of icon item with own icons  */
  protected IRowIconItem[] items;
  public final static long serialVersionUID = 0L;

  public ContactRow() {
     // Presets the type tag to TypeName; a parsed _type field replaces it.
     _type = TypeName;
  }

  // -----------------------------------------
  // -------- Interface Implementation -------
  // -----------------------------------------

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public IRowIconItem[] getItems() {
    // Returns the live array, not a copy.
    return items;
  }

  public void setItems(IRowIconItem[] items) {
    // Stores the caller's array as is; null makes the output and the map omit items.
    this.items = items;
  }


  // Applies fields in list order: names not present leave current values, and a repeated name
  // keeps its last value. An unknown name is skipped unless failonunknown is true, in which case
  // an IOException naming the field and TypeName is thrown. _col reads the parsed int value, and
  // ref is cast to IAbstractRef, throwing ClassCastException on any other type.
  public void updateJsonAttributes(List<ParsedField> fields, boolean failonunknown) throws IOException {
    for(ParsedField field : fields){
      switch(field.name){
        case "_group":
          this._group = field.stringValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
        case "items":
          IRowIconItem[] items_iter = new IRowIconItem[field.listValue.size()];
          // toArray copies into the presized array and throws ArrayStoreException for any element
          // that is not an IRowIconItem; e.g. a two-element list gives an IRowIconItem[2].
          field.listValue.toArray(items_iter);
          this.items = items_iter;
          break;
        case "_col":
          this._col = field.intValue;
          break;
        case "_delete":
          this._delete = field.booleanValue;
          break;
        case "_hidden":
          this._hidden = field.booleanValue;
          break;
        case "_sort":
          this._sort = field.stringValue;
          break;
        case "ref":
          this.ref = (IAbstractRef)field.objectValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        default: if (failonunknown) { throw new IOException("Unknown field " + field.name + " on type " + TypeName); } 
      }
    }
  }

  // Emits field entries only, without the object start or end. Null strings, ref and items are
  // skipped. _delete, _col and _hidden are primitives and always written, so they appear even when
  // never set.
  public void writeJsonAttributes(JsonGenerator target, FastJsonParser parser) throws IOException {
        if(_type != null) {
            target.writeStringField("_type", _type);
        }
        if(_id != null) {
            target.writeStringField("_id", _id);
        }
        target.writeBooleanField("_delete", _delete);
        if(_sort != null) {
            target.writeStringField("_sort", _sort);
        }
        if(_group != null) {
            target.writeStringField("_group", _group);
        }
        target.writeNumberField("_col", _col);
        if(ref != null) {
            target.writeFieldName("ref");
            parser.serializeObject(target, ref);
        }
        target.writeBooleanField("_hidden", _hidden);
        if(title != null) {
            target.writeStringField("title", title);
        }
        if(items != null) {
            target.writeFieldName("items");
            parser.serializeArray(target, items);
        }
  }

  // Copies each field into a new row. ref is deep-copied only if it is an IModel; otherwise the
  // copy's ref is left as the new instance has it. A null items array is passed on explicitly as
  // null.
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ContactRow item = new ContactRow();

    item.set_type(_type);
    item.set_id(_id);
    item.set_delete(_delete);
    item.set_sort(_sort);
    item.set_group(_group);
    item.set_col(_col);
    if(ref != null && ref instanceof IModel) {
        item.setRef((IAbstractRef)((IModel)ref).deepCopy());
    }
    item.set_hidden(_hidden);
    item.setTitle(title);
    if(items != null){
      IRowIconItem[] items_deeparr = new IRowIconItem[items.length];
      for(int incremental = 0; incremental < items.length; incremental++) {
        items_deeparr[incremental] = items[incremental];
      }
      item.setItems(items_deeparr);
    } else {
      item.setItems(items);
    }
    // The copy gets its own items array, while the elements themselves stay shared.
    return (T)item;
  }

  // _delete, _col and _hidden are always boxed and present. ref becomes its own nested map, while
  // items becomes a list of the original IRowIconItem objects. A zero-length items array yields no
  // items key at all, the same as a null one.
  public Map<String, Object> primitiveAttributesMap(){
    Map<String, Object> tmpResultMap = new HashMap<String, Object>();
    if(_type != null) {
        tmpResultMap.put("_type", _type);
    }
    if(_id != null) {
        tmpResultMap.put("_id", _id);
    }
    tmpResultMap.put("_delete", new Boolean(_delete));
    if(_sort != null) {
        tmpResultMap.put("_sort", _sort);
    }
    if(_group != null) {
        tmpResultMap.put("_group", _group);
    }
    tmpResultMap.put("_col", new Integer(_col));
    if(ref != null) {
        tmpResultMap.put("ref", ref.primitiveAttributesMap());
    }
    tmpResultMap.put("_hidden", new Boolean(_hidden));
    if(title != null) {
        tmpResultMap.put("title", title);
    }
    if(items != null && items.length > 0) {
        List<Object> tmpList = new ArrayList<Object>();
       for(int incremental = 0; incremental < items.length; incremental++) {
        tmpList.add(items[incremental]);
       }
        tmpResultMap.put("items", tmpList);
    }
    return tmpResultMap;
  }

  // Accepts only instances of this class or a subclass and rejects null through isInstance, then
  // returns false at the first differing field. Primitive fields compare with !=, and nullable
  // ones match when both are null or equals holds. items needs matching nullness, length and
  // pairwise element equality, e.g. two one-item arrays with unequal elements differ at index 0.
  @Override  
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(getClass().isInstance(obj))) return false;
    ContactRow other = (ContactRow) obj;
    if(_type == null && other._type != null) {
        return false;
    }
    if(_type != null && !_type.equals(other._type)) {
      return false;
    }
    if(_id == null && other._id != null) {
        return false;
    }
    if(_id != null && !_id.equals(other._id)) {
      return false;
    }
    if(_delete != other._delete) {
      return false;
    }
    if(_sort == null && other._sort != null) {
        return false;
    }
    if(_sort != null && !_sort.equals(other._sort)) {
      return false;
    }
    if(_group == null && other._group != null) {
        return false;
    }
    if(_group != null && !_group.equals(other._group)) {
      return false;
    }
    if(_col != other._col) {
      return false;
    }
    if(ref == null && other.ref != null) {
        return false;
    }
    if(ref != null && !ref.equals(other.ref)) {
      return false;
    }
    if(_hidden != other._hidden) {
      return false;
    }
    if(title == null && other.title != null) {
        return false;
    }
    if(title != null && !title.equals(other.title)) {
      return false;
    }
    if((items == null && other.items != null) || (items != null && other.items == null)) {
        return false;
    } else if(items != null && other.items != null) {
       if(items.length != other.items.length) {
         return false;
       } else {
         for(int incremental=0; incremental < items.length; incremental++) {
           if(items[incremental] instanceof IModel) {
             if(!((IModel)items[incremental]).equals(other.items[incremental])) {
               return false;
             }
           } else if(!items[incremental].equals(other.items[incremental])) {
             return false;
           }
         }
       }
    }
    return true;
  }
}
