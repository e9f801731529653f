/*
 * Specializes the shortened item row for media items, keeping them in its own IRowMediaItem array
 * that hides the inherited items field. Parsing, JSON writing, copying, map building and equality
 * repeat the parent's field handling but read and write only this array, and they handle
 * more_count before items. These methods leave the parent's items array untouched, so anything
 * stored there through the parent setter is ignored here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortenedMediaRow extends ShortenedItemRow implements IParsableModel,IShortenedMediaRow
{

   /**
    * Every method in this class uses this field rather than the inherited one; setItems here takes
    * IRowMediaItem[], so it overloads the parent setter instead of replacing it.
    */
   protected IRowMediaItem[] items;

   public static final String TypeName ="Tik::ApiModel::ShortenedMediaRow";
   public static final long serialVersionUID = 0L;

  /**
   * The parent constructor runs first and sets its own type tag, which this line then replaces.
   */
  public ShortenedMediaRow() {
    _type = ShortenedMediaRow.TypeName;
  }
   public IRowMediaItem[] getItems(){return items;}
   public void setItems(IRowMediaItem[] items){this.items = items;}

  /**
   * Same rules as the parent: a repeated name keeps its last value, and absent names leave their
   * fields unchanged.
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
         // Every parsed element must be an IRowMediaItem, or toArray throws ArrayStoreException.
         items = new IRowMediaItem[field.listValue.size()];
         field.listValue.toArray(items);
         break;
       }
      case "more_count": moreCount = field.intValue;
        break;
      // Unknown names are ignored unless failOnUnknown is set; the exception message names this
      // class's TypeName.
      default: if (failOnUnknown) {
        throw new IOException("Unknown field " + field.name + " on type " + ShortenedMediaRow.TypeName);
        }
        break;
      }
    }
  }

  public void writeJsonAttributes(final JsonGenerator generator, final FastJsonParser parser) throws IOException
  {
    if ( _type != null) generator.writeStringField("_type",  _type);
    if ( _id != null) generator.writeStringField("_id",  _id);
    generator.writeBooleanField("_delete",  _delete);
    if ( _sort != null) generator.writeStringField("_sort",  _sort);
    if ( _group != null) generator.writeStringField("_group",  _group);
    generator.writeNumberField("_col",  _col);
    if ( ref != null) {  generator.writeFieldName("ref");  parser.serializeObject(generator, ref);}
    generator.writeBooleanField("_hidden",  _hidden);
    // more_count is written before items here, the reverse of the parent's output order.
    generator.writeNumberField("more_count",moreCount);
    if (items != null) { generator.writeFieldName("items"); parser.serializeArray(generator, items);}
  }

  /**
   * Returns a new ShortenedMediaRow; ref is deep-copied, and the items array is new but shares its
   * element objects with this row.
   */
  public  <T extends IModel> T deepCopy()
  {
    final ShortenedMediaRow copied = new ShortenedMediaRow();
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
    copied.setMoreCount(moreCount);
    if ( items != null) {
        final IRowMediaItem[] _new = new IRowMediaItem[items.length];
        for (int __i = 0; __i < items.length; __i++) {
            _new[__i] = items[__i];
        }
    copied.setItems( _new);
    }
    return (T) copied;
  }

  /**
   * Same shape as the parent's map: more_count is always present, and items appears only when the
   * array is non-empty.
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
    __primitiveAttr.put("more_count",moreCount);
    if ( items != null && items.length > 0)
    {
      final ArrayList __listItems = new ArrayList();
      for(int __i=0;__i <items.length;__i++)
      {
        __listItems.add(items[__i]);
      }
      __primitiveAttr.put("items",__listItems);
    }
    return __primitiveAttr;
  }

  public boolean equals(final Object that) {
    if (this == that) return true;
    // Passes for this class or a subclass, so a plain ShortenedItemRow argument returns false
    // here.
    if (this.getClass().isInstance(that) == false) return false;
    final ShortenedMediaRow other = (ShortenedMediaRow) that;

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
    // moreCount is checked before items, which only changes which mismatch ends the comparison
    // first.
    if (moreCount != other.moreCount) return false;
    if( (items == null && other.items != null ) || (items != null && other.items == null)) return false;
    if ( items != null && other.items != null) {
      if ( items.length != other.items.length) return false;
      // Elements are compared position by position; two null arrays already passed the previous
      // check and skip this loop.
      for(int __x=0;__x < items.length;__x++) {
        final IRowMediaItem __thisArrayAttr =items[__x];
        final IRowMediaItem __otherArrayAttr =other.items[__x];
        if ( __thisArrayAttr instanceof IModel ) {
         if (((IModel)__thisArrayAttr).equals(__otherArrayAttr) == false) return false;
        }
        else { if (__thisArrayAttr.equals( __otherArrayAttr) == false) return false; }
      } }
    return true;
  }
}
