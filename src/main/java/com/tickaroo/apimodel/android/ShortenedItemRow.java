/*
 * Models a row of shortened items with a "more" count and moves it between parsed JSON fields,
 * JSON output, a primitive map, deep copies and equality checks. updateJsonAttributes fills the
 * inherited row fields plus items and more_count from ParsedField values. writeJsonAttributes
 * emits the same keys back, handing the nested ref and items to the parser for serialization.
 * deepCopy, primitiveAttributesMap and equals each walk the same field set in the same order, so a
 * field added to one method must be added to all of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IShortenedItemRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortenedItemRow extends AbstractRow implements IParsableModel,IShortenedItemRow
{

   /**
    * Written as more_count; on a fresh instance it stays 0 when parsed input has no more_count
    * field.
    */
   protected int moreCount;
   protected IAbstractRowItem[] items;

   /**
    * Type tag that the constructor stores in _type and that unknown-field error messages name.
    */
   public static final String TypeName ="Tik::ApiModel::ShortenedItemRow";
   public static final long serialVersionUID = 0L;

  /**
   * Presets _type so a new row identifies itself before any parsing; a parsed _type field later
   * overwrites it.
   */
  public ShortenedItemRow() {
    _type = ShortenedItemRow.TypeName;
  }
   public IAbstractRowItem[] getItems(){return items;}
   public void setItems(IAbstractRowItem[] items){this.items = items;}
   public int getMoreCount(){return moreCount;}
   public void setMoreCount(int moreCount){this.moreCount = moreCount;}

  /**
   * Fields are applied in list order, so a name repeated in the list keeps its last value, and
   * names absent from the list leave their fields unchanged.
   */
  public void updateJsonAttributes(final List<ParsedField> fields, final boolean failOnUnknown) throws IOException
  {
    for(ParsedField field : fields) {
      switch(field.name) {
      case "_type": _type = field.stringValue;
        break;
      case "_id": _id = field.stringValue;
        break;
      case "_delete": _delete = field.booleanValue;
        break;
      case "_sort": _sort = field.stringValue;
        break;
      case "_group": _group = field.stringValue;
        break;
      case "_col": _col = field.intValue;
        break;
      case "ref": ref = (IAbstractRef) field.objectValue;
        break;
      case "_hidden": _hidden = field.booleanValue;
        break;
       case "items": {
         // The array is sized exactly to the list, so toArray fills it in place; an element that
         // is not an IAbstractRowItem raises ArrayStoreException.
         items = new IAbstractRowItem[field.listValue.size()];
         field.listValue.toArray(items);
         break;
       }
       case "more_count": moreCount = field.intValue;
        break;
      // Unknown names are skipped unless failOnUnknown is true; then the first one throws, and
      // fields earlier in the list stay set.
      default: if (failOnUnknown) {
        throw new IOException("Unknown field " + field.name + " on type " + ShortenedItemRow.TypeName);
        }
        break;
      }
    }
  }

  public void writeJsonAttributes(final JsonGenerator generator, final FastJsonParser parser) throws IOException
  {
    // Null strings, ref and items are left out, while the boolean and number fields are always
    // written.
    if ( _type != null) generator.writeStringField("_type",  _type);
    if ( _id != null) generator.writeStringField("_id",  _id);
    generator.writeBooleanField("_delete",  _delete);
    if ( _sort != null) generator.writeStringField("_sort",  _sort);
    if ( _group != null) generator.writeStringField("_group",  _group);
    generator.writeNumberField("_col",  _col);
    if ( ref != null) {  generator.writeFieldName("ref");  parser.serializeObject(generator, ref);}
    generator.writeBooleanField("_hidden",  _hidden);
    if (items != null) { generator.writeFieldName("items"); parser.serializeArray(generator, items);}
    generator.writeNumberField("more_count",moreCount);
  }

  /**
   * Only ref is copied deeply; items gets a new array holding the same element objects, so
   * changing an element shows in both rows, but replacing an array slot does not.
   */
  public  <T extends IModel> T deepCopy()
  {
      final ShortenedItemRow copied = new ShortenedItemRow();
    copied.set_type(_type);
    copied.set_id(_id);
    copied.set_delete(_delete);
    copied.set_sort(_sort);
    copied.set_group(_group);
    copied.set_col(_col);
    if ( ref != null)
    {
      final IModel __embedded =(IModel)ref;
          copied.setRef((IAbstractRef)__embedded.deepCopy());
    }
    copied.set_hidden(_hidden);
    if ( items != null) {
        final IAbstractRowItem[] _new = new IAbstractRowItem[items.length];
        for (int __i = 0; __i < items.length; __i++) {
            _new[__i] = items[__i];
        }
    copied.setItems( _new);
    }
    copied.setMoreCount(moreCount);
    return (T) copied;
  }

  /**
   * Builds a map keyed by the JSON names; ref becomes its own nested map, while items are stored
   * as the row item objects themselves.
   */
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> __primitiveAttr = new HashMap<>();
    if ( _type != null) __primitiveAttr.put("_type",  _type);
    if ( _id != null) __primitiveAttr.put("_id",  _id);
    __primitiveAttr.put("_delete", new Boolean(_delete));
    if ( _sort != null) __primitiveAttr.put("_sort",  _sort);
    if ( _group != null) __primitiveAttr.put("_group",  _group);
    __primitiveAttr.put("_col", new Integer(_col));
    if ( ref != null) __primitiveAttr.put("ref",  ref.primitiveAttributesMap());
    __primitiveAttr.put("_hidden", new Boolean(_hidden));
    // An empty items array is left out just like a null one, so the map cannot tell the two apart.
    if ( items != null && items.length > 0)
    {
      final ArrayList __listItems = new ArrayList();
      for(int __i=0;__i <items.length;__i++)
      {
        __listItems.add(items[__i]);
      }
      __primitiveAttr.put("items",__listItems);
    }
    __primitiveAttr.put("more_count",moreCount);
    return __primitiveAttr;
  }

  public boolean equals(final Object that) {
    if (this == that) return true;
    // isInstance accepts this class or any subclass and rejects null, so a ShortenedMediaRow
    // argument also reaches the field checks.
    if (this.getClass().isInstance(that) == false) return false;
    final ShortenedItemRow other = (ShortenedItemRow) that;

    // Compare field values
    if ( _type == null && other._type != null) return false;
    if ( _type != null && !_type.equals(other._type)) return false;
    if ( _id == null && other._id != null) return false;
    if ( _id != null && !_id.equals(other._id)) return false;
    if (_delete != other._delete) return false;
    if ( _sort == null && other._sort != null) return false;
    if ( _sort != null && !_sort.equals(other._sort)) return false;
    if ( _group == null && other._group != null) return false;
    if ( _group != null && !_group.equals(other._group)) return false;
    if (_col != other._col) return false;
    if ( ref == null && other.ref != null) return false;
    if ( ref != null && !ref.equals(other.ref)) return false;
    if (_hidden != other._hidden) return false;
    // Exactly one null array means unequal; two null arrays count as equal and skip the loop.
    if( (items == null && other.items != null ) || (items != null && other.items == null)) return false;
    if ( items != null && other.items != null) {
      if ( items.length != other.items.length) return false;
      // Elements are compared by position, so the same items in a different order make the rows
      // unequal.
      for(int __x=0;__x < items.length;__x++) {
        final IAbstractRowItem __thisArrayAttr =items[__x];
        final IAbstractRowItem __otherArrayAttr =other.items[__x];
        if ( __thisArrayAttr instanceof IModel ) {
         if (((IModel)__thisArrayAttr).equals(__otherArrayAttr) == false) return false;
        }
        else { if (__thisArrayAttr.equals( __otherArrayAttr) == false) return false; }
      } }
    if (moreCount != other.moreCount) return false;
    return true;
  }
}
