/*
 * Holds an ordered array of suggestion items and converts it between parsed JSON fields, Jackson
 * output, an attribute map and copies. The array is read from a parsed list, written as a JSON
 * array through the shared parser, and exposed in the map as an ArrayList of the same items. It is
 * copied into a new array that shares those items, and equals compares it item by item.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionList extends ApiObject implements IParsableModel, ISuggestionList {
  public static final long serialVersionUID = 0L;

  public SuggestionList() {
    _type = TypeName;
  }
  public static final String TypeName = "Tik::ApiModel::SuggestionList";


  /**
   * The getter and setter hand the array over without copying it, so callers and this list share
   * one array.
   */
  protected ISuggestionItem[] items;
  public ISuggestionItem[] getItems() { return items; }
  public void setItems(ISuggestionItem[] values) { items = values; }

  public void updateJsonAttributes (List<ParsedField> fieldList, boolean strict) throws IOException {
    for (ParsedField field : fieldList) {
      switch (field.name) {
        case "_type" : _type = field.stringValue; break;
        case "items" : {
          // The new array matches the list size, so toArray fills it in place; a list element that
          // is not an ISuggestionItem makes toArray throw ArrayStoreException.
          items = new ISuggestionItem[field.listValue.size()];
          field.listValue.toArray(items);
          break;
        }
        default : if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser jsonParser) throws IOException {
    if (_type != null) jg.writeStringField("_type", _type);
    if (items != null) {
      jg.writeFieldName("items");
      jsonParser.serializeArray(jg, items);
    }
  }


  @SuppressWarnings("unchecked")
  public < T extends IModel > T  deepCopy() {
    SuggestionList copy = new SuggestionList();
    copy.set_type(this._type);
    ISuggestionItem[] itemsCopy;
    // A non-null array, even one of length zero, gets a new array of the same length, so
    // reordering or replacing items in the copy leaves this list's array as it was.
    if (items != null) {
      itemsCopy = new ISuggestionItem[items.length];
      for (int i = 0; i < items.length; i++) {
        itemsCopy[i] = items[i];
      }
      copy.setItems(itemsCopy);
    }
    // The setter call here applies only when there is no items array to copy.
    if (items == null) copy.setItems(this.items);
    return (T)copy;
  }

  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> result = new HashMap<>();

    if (_type != null) result.put("_type",this._type);
    // A zero-length array gets no "items" key here, although writeJsonAttributes still writes it
    // as an empty JSON array.
    if (items != null  && items.length > 0) {
      ArrayList<ISuggestionItem> itemsList = new ArrayList<>();
      for (int i = 0; i < items.length; i++) {
        itemsList.add(items[i]);
      }
      result.put("items", itemsList);
    }
    return result;
  }
  /**
   * Lists are equal when both have the same _type and either both lack an items array or both
   * arrays have equal length and equal items at every index. For example, two three-item lists
   * that differ only in item order are unequal.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;

    if (!this.getClass().isInstance(other))
      return false;
    SuggestionList that = (SuggestionList) other;
    String _typeThis = this._type;
    String _typeThat = that._type;
    if (_typeThis == null && _typeThat != null) return false;
    if (_typeThis != null && !_typeThis.equals(_typeThat)) return false;
    ISuggestionItem[] itemsThis = this.items;
    ISuggestionItem[] itemsThat = that.items;
    if ((itemsThis == null && itemsThat != null) || (itemsThis != null && itemsThat == null)  ) return false;
    if (itemsThis != null && itemsThat != null) {
      if (itemsThis.length != itemsThat.length) return false;
      for (int i = 0; i < itemsThis.length; i++) {
        ISuggestionItem itemsaThis = itemsThis[i];
        ISuggestionItem itemsaThat = itemsThat[i];
        if (itemsaThis instanceof IModel) {
          if (!((IModel) itemsaThis).equals(itemsaThat)) return false;
        }
        else {
          if (!itemsaThis.equals(itemsaThat)) return false;
        }
      }
    }
    return true;
  }
}
