package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.apimodel.IShortTickerList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A List of short ticker objects. The advantage of this list in comparison to a TickerList is,
 * that a ShortTicker is really light-weight and does not hold any information about the content
 * of the ticker.
 */
public class ShortTickerList extends com.tickaroo.apimodel.android.AbstractResourceList implements IParsableModel, IShortTickerList {
  // Static Fields, Serial Version

  /** Name of the Model on the Server Side, internal use only */
  public static final java.lang.String TypeName="Tik::ApiModel::ShortTickerList";

  /** Serial Version UID */
  public static final long serialVersionUID = 0L;

  // Fields

  /** List of ShortTickers */
  protected IShortTicker[] items;

  // Constructors

  /**
   * Constructor
   */
  public ShortTickerList() {
    super();
    // Every new instance starts with the server-side type name, so a fresh object writes "_type"
    // when serialized.
    _type = TypeName;
  }

  // Getter & Setter

  /**
   * List of ShortTickers
   */
  @Override
  public IShortTicker[] getItems() {
    return items;
  }

  /**
   * List of ShortTickers
   */
  @Override
  public void setItems(IShortTicker[] items) {
    this.items = items;
  }

  // Operations

  /**
   * Updates the model by given fields of the json string.
   * @param fields List of all fields that are found in the json part that describes this model
   * @param strict Set to false to ignore all fields that are not found in the model definition.
   * Setting to true will trow an exception if such a field is found. This can be the case when the model
   * is not up to the json definition.
   * @throws IOException
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for(ParsedField f : fields) {
      switch(f.name) {
        case "_type" : {
          _type = f.stringValue;
          break;
        }
        case "items" : {
          // The array is sized to match the parsed list exactly, so toArray fills this array
          // instead of allocating a new one. For example, a list of 3 entries gives an array of
          // length 3. An element that is not an IShortTicker makes toArray throw
          // ArrayStoreException.
          items = new IShortTicker[f.listValue.size()];
          f.listValue.toArray(items);
          break;
        }
        default : {
          // Unknown keys are ignored unless strict is set. In strict mode an IOException is
          // thrown.
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
        }
      }
    }
  }

  /**
   * Write the json attributes of this model.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    // A null array omits "items" entirely, while an empty array is still written as an empty JSON
    // array.
    if (items != null) {
      generator.writeFieldName("items");
      parser.serializeArray(generator, items);
    }
  }

  /**
   * @see IModel#deepCopy();
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ShortTickerList other = new ShortTickerList();
    other.set_type(_type);
    if (items != null) {
      IShortTicker[] c_items = new IShortTicker[items.length];
      for(int i = 0; i < items.length; i++) {
        c_items[i] =  items[i];
      }
      other.setItems(c_items);
    } else {
      other.setItems(items);
    }

    return (T)other;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();

    if (_type != null) {
      result.put("_type", _type);
    }
    // Here an empty array is treated like null, and "items" is left out of the map.
    if (items != null && items.length > 0) {
      List<Object> p_items = new ArrayList<Object>();
      for(int i = 0; i < items.length; i++) {
        // Entries are added as the ShortTicker objects themselves, not as their attribute maps.
        p_items.add(items[i]);
      }
      result.put("items", p_items);
    }


     return result;
  }

  /**
   * Compares itself to the given object. The default implementation inherits
   * the hashCode implementation from it's base-class.
   *
   * @param o The object to compare to.
   * @return true if equal false other wise.
   * @see Object#equals(Object o)
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!this.getClass().isInstance(o)) {
      return false;
    }
    ShortTickerList o2 = (ShortTickerList) o;
    // _type : String
    {
      String other_type = this._type;
      String other2_type = o2._type;
      if (other_type == null && other2_type != null) {
        return false;
      }
      if (other_type != null && !other_type.equals(other2_type)) {
        return false;
       }
    }
    // items : IShortTicker[]
    {
      IShortTicker[] otherItems = this.items;
      IShortTicker[] other2Items = o2.items;
      // Arrays that are null on exactly one side count as unequal. When both are null the field
      // counts as equal.
      if (otherItems == null && other2Items != null) {
        return false;
      }
      if (otherItems != null && other2Items == null) {
        return false;
      }

      if(otherItems != null && other2Items != null) {
        // Lengths are checked first, so the loop below never indexes past the end of other2Items.
        if (otherItems.length != other2Items.length) {
          return false;
        }
        // Items are compared pairwise in order, so the same tickers in a different order count as
        // unequal.
        for(int itemsIdx = 0; itemsIdx < otherItems.length; itemsIdx++) {
          IShortTicker itemsEntry = otherItems[itemsIdx];
          IShortTicker item2Entry = other2Items[itemsIdx];
          if (itemsEntry instanceof IModel) {
            if (!((IModel)itemsEntry).equals(item2Entry)) {
              return false;
             }
          } else {
            if (!itemsEntry.equals(item2Entry)) {
              return false;
            }
          }
        }
      }
    }
    return true;
  }
}
