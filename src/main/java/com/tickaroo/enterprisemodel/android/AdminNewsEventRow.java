/*
 * Converts an admin news-event row between JSON and Java objects. updateJsonAttributes fills the
 * inherited fields from a list of name/value pairs the parser has already built.
 * writeJsonAttributes emits those fields again through a Jackson generator and hands nested
 * objects and arrays to the shared FastJsonParser. deepCopy, primitiveAttributesMap and equals
 * walk the same set of fields. A field added to the parent row therefore needs handling in all
 * five methods, or parsing, writing, copying, mapping and comparing will disagree.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.NewsEventRow;
import com.tickaroo.enterprisemodel.IAdminNewsEventRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no instance fields of its own. It fixes _type to the admin type name and supplies the
 * field-by-field parse, write, copy, map and equality logic over the fields it inherits from
 * NewsEventRow.
 */
@SuppressWarnings("all")
public class AdminNewsEventRow extends NewsEventRow implements IParsableModel, IAdminNewsEventRow
{
    public static final long serialVersionUID = 0;
    /**
     * The constructor stores this same string in _type, and the unknown-field error message also
     * quotes it, so all three must change together.
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminNewsEventRow";

    public AdminNewsEventRow()
    {
        super();
        // Set after super() so that a fresh instance carries the admin type name. A parsed "_type"
        // field, or the copy made in deepCopy, can still replace it, even with null.
        this._type = "Tik::EnterpriseModel::AdminNewsEventRow";
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean isForeignModel) throws IOException
    {
      // Fields are applied in list order, so when a name appears twice the later value wins. A
      // field missing from the list leaves the current value untouched, including the _type set by
      // the constructor.
      for (ParsedField field : jsonAttributes)
      {
        switch(field.name){
          case "published_at":
            this.publishedAt = field.intValue;
            break;
          case "_group":
            this._group = field.stringValue;
            break;
          case "main_media_item":
            // The parser must already have built a nested object of a compatible type; if it has
            // not, this cast throws ClassCastException.
            this.mainMediaItem = (com.tickaroo.apimodel.IRowMediaItem) field.objectValue;
            break;
          case "web_embed_items":
            // The array is sized exactly to the list, so toArray fills this array in place instead
            // of allocating a new one. An element that is not an IRowWebEmbedItem raises
            // ArrayStoreException. An empty list gives a zero-length array, not null.
            com.tickaroo.apimodel.IRowWebEmbedItem[] webEmbedItems = new com.tickaroo.apimodel.IRowWebEmbedItem[field.listValue.size()];
            field.listValue.toArray(webEmbedItems);
            this.webEmbedItems = webEmbedItems;
            break;
          case "media_items":
            com.tickaroo.apimodel.IRowMediaItem[] mediaItems = new com.tickaroo.apimodel.IRowMediaItem[field.listValue.size()];
            field.listValue.toArray(mediaItems);
            this.mediaItems = mediaItems;
            break;
          case "_id":
            this._id = field.stringValue;
            break;
          case "ref":
            this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
            break;
          case "_col":
            this._col = field.intValue;
            break;
          case "icon":
            this.icon = field.stringValue;
            break;
          case "menu":
            this.menu = (com.tickaroo.apimodel.IMenu) field.objectValue;
            break;
          case "text":
            this.text = field.stringValue;
            break;
          case "_sort":
            this._sort = field.stringValue;
            break;
          case "_type":
            this._type = field.stringValue;
            break;
          case "attrs":
            // Uses the same exact-size toArray pattern as web_embed_items, and the attributes keep
            // the order in which the parser listed them.
            com.tickaroo.apimodel.text.IAbstractAttribute[] attributes = new com.tickaroo.apimodel.text.IAbstractAttribute[field.listValue.size()];
            field.listValue.toArray(attributes);
            this.attrs = attributes;
            break;
          case "title":
            this.title = field.stringValue;
            break;
          case "_delete":
            this._delete = field.booleanValue;
            break;
          case "_hidden":
            this._hidden = field.booleanValue;
            break;
          default:
            // Unknown names are skipped for the model's own data but rejected for a foreign model.
            // For example, a stray "foo" field throws IOException only when isForeignModel is
            // true.
            if (isForeignModel) {
              throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::AdminNewsEventRow");
            }
            break;
        }
      }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator writer, FastJsonParser serializer) throws IOException
    {
      // Writes only name/value pairs, so the caller must already have opened the enclosing JSON
      // object and must close it afterwards. Null reference fields are left out entirely rather
      // than written as JSON null, so a reader sees the key as absent.
      if (this._type != null){
        writer.writeStringField("_type", _type);
      }
      if (this._id != null){
        writer.writeStringField("_id", _id);
      }
      //  Always write value, because it's a primitive type
      writer.writeBooleanField("_delete", _delete);
      if (this._sort != null){
        writer.writeStringField("_sort", _sort);
      }
      if (this._group != null){
        writer.writeStringField("_group", _group);
      }
      //  Always write value, because it's a primitive type
      writer.writeNumberField("_col", _col);
      // Nested values go through the shared serializer, which writes the sub-object's own
      // structure, so only the field name is written here.
      if (this.ref != null){
        writer.writeFieldName("ref");
        serializer.serializeObject(writer, ref);
      }
      //  Always write value, because it's a primitive type
      writer.writeBooleanField("_hidden", _hidden);
      if (this.menu != null){
        writer.writeFieldName("menu");
        serializer.serializeObject(writer, menu);
      }
      if (this.title != null){
        writer.writeStringField("title", title);
      }
      if (this.attrs != null){
        writer.writeFieldName("attrs");
        serializer.serializeArray(writer, attrs);
      }
      if (this.text != null){
        writer.writeStringField("text", text);
      }
      if (this.icon != null){
        writer.writeStringField("icon", icon);
      }
      //  Always write value, because it's a primitive type
      writer.writeNumberField("published_at", publishedAt);
      if (this.mainMediaItem != null){
        writer.writeFieldName("main_media_item");
        serializer.serializeObject(writer, mainMediaItem);
      }
      if (this.mediaItems != null){
        writer.writeFieldName("media_items");
        serializer.serializeArray(writer, mediaItems);
      }
      if (this.webEmbedItems != null){
        writer.writeFieldName("web_embed_items");
        serializer.serializeArray(writer, webEmbedItems);
      }
    }


    @Override
    public <T extends IModel> T deepCopy() {
        // The new instance already holds the admin _type, but the next line replaces it with this
        // row's value, which may be null.
        AdminNewsEventRow copy = new AdminNewsEventRow();
        IModel subModel;
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        // Deep copy of the sub model
        if(this.ref != null && this.ref instanceof IModel) {
            subModel = (IModel) this.ref;
            copy.setRef((com.tickaroo.apimodel.IAbstractRef) subModel.deepCopy());
        }
        copy.set_hidden(this._hidden);
        // Deep copy of the sub model
        if(this.menu != null && this.menu instanceof IModel) {
            subModel = (IModel) this.menu;
            copy.setMenu((com.tickaroo.apimodel.IMenu) subModel.deepCopy());
        }
        copy.setTitle(this.title);
        // Creating empty copy array of sub type
        if(this.attrs != null) {
          // Only the array is new. Each element reference is shared with the original, so changing
          // an attribute object shows up in both rows, while replacing a slot in one array does
          // not affect the other.
          com.tickaroo.apimodel.text.IAbstractAttribute[] attrsCopy = new com.tickaroo.apimodel.text.IAbstractAttribute[this.attrs.length];
        // Copy all entries
         for(int i = 0; i<this.attrs.length; i++) {
              attrsCopy[i] = this.attrs[i];
          }
          copy.setAttrs(attrsCopy);
        } else {
          // attrs is null on this branch, so the copy also gets null rather than an empty array.
          copy.setAttrs(this.attrs);
        }
        copy.setText(this.text);
        copy.setIcon(this.icon);
        copy.setPublishedAt(this.publishedAt);
        // Deep copy of the sub model
        if(this.mainMediaItem != null && this.mainMediaItem instanceof IModel) {
            subModel = (IModel) this.mainMediaItem;
            copy.setMainMediaItem((com.tickaroo.apimodel.IRowMediaItem) subModel.deepCopy());
        }
        // Creating empty copy array of sub type
        if(this.mediaItems != null) {
          com.tickaroo.apimodel.IRowMediaItem[] mediaItemsCopy = new com.tickaroo.apimodel.IRowMediaItem[this.mediaItems.length];
        // Copy all entries
         for(int i = 0; i<this.mediaItems.length; i++) {
              mediaItemsCopy[i] = this.mediaItems[i];
          }
          copy.setMediaItems(mediaItemsCopy);
        } else {
          copy.setMediaItems(this.mediaItems);
        }
        // Creating empty copy array of sub type
        if(this.webEmbedItems != null) {
          com.tickaroo.apimodel.IRowWebEmbedItem[] webEmbedItemsCopy = new com.tickaroo.apimodel.IRowWebEmbedItem[this.webEmbedItems.length];
        // Copy all entries
         for(int i = 0; i<this.webEmbedItems.length; i++) {
              webEmbedItemsCopy[i] = this.webEmbedItems[i];
          }
          copy.setWebEmbedItems(webEmbedItemsCopy);
        } else {
          copy.setWebEmbedItems(this.webEmbedItems);
        }

        // This is an unchecked cast. The caller's T must be a supertype of AdminNewsEventRow, or
        // the assignment at the call site fails with ClassCastException.
        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Builds a plain map keyed by JSON names. Null strings and objects are left out,
        // primitives are always included as boxed values, nested sub-models become their own maps,
        // and array fields appear as lists that hold the original element objects.
        Map<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
          map.put("_type", this._type);
        }
        if(this._id != null) {
          map.put("_id", this._id);
        }
        // Primitive fields are always present in the map, even when the value is false or 0.
        map.put("_delete", new Boolean(this._delete));
        if(this._sort != null) {
          map.put("_sort", this._sort);
        }
        if(this._group != null) {
          map.put("_group", this._group);
        }
        map.put("_col", new Integer(this._col));
        if(this.ref != null) {
          // Requires ref to implement IModel; otherwise this cast throws ClassCastException.
          map.put("ref", ((IModel) this.ref).primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(this._hidden));
        if(this.menu != null) {
          map.put("menu", ((IModel) this.menu).primitiveAttributesMap());
        }
        if(this.title != null) {
          map.put("title", this.title);
        }
        // Empty arrays are dropped as well as null ones; for example, attrs of length 0 produces
        // no "attrs" key. Elements are added as they are, not converted to maps.
        if(this.attrs != null && this.attrs.length > 0) {
          java.util.List<Object> subMaps = new java.util.ArrayList<Object>();
          for(int i=0; i<this.attrs.length; i++) {
              subMaps.add(this.attrs[i]);
          }
          map.put("attrs", subMaps);
        }
        if(this.text != null) {
          map.put("text", this.text);
        }
        if(this.icon != null) {
          map.put("icon", this.icon);
        }
        map.put("published_at", new Integer(this.publishedAt));
        if(this.mainMediaItem != null) {
          map.put("main_media_item", ((IModel) this.mainMediaItem).primitiveAttributesMap());
        }
        if(this.mediaItems != null && this.mediaItems.length > 0) {
          java.util.List<Object> subMaps = new java.util.ArrayList<Object>();
          for(int i=0; i<this.mediaItems.length; i++) {
              subMaps.add(this.mediaItems[i]);
          }
          map.put("media_items", subMaps);
        }
        if(this.webEmbedItems != null && this.webEmbedItems.length > 0) {
          java.util.List<Object> subMaps = new java.util.ArrayList<Object>();
          for(int i=0; i<this.webEmbedItems.length; i++) {
              subMaps.add(this.webEmbedItems[i]);
          }
          map.put("web_embed_items", subMaps);
        }

        return map;
    }

    @Override
    public boolean equals(Object o) {
        // An identity match skips all field comparisons.
        if (this == o) {
            return true;
        }
        // isInstance returns false for null, so equals(null) returns false. It also returns true
        // for any subclass of this row's runtime class, which makes the cast below safe.
        if (!(this.getClass().isInstance(o))) {
            return false;
        }

        AdminNewsEventRow o2 = (AdminNewsEventRow) o;

        // Each nullable field is checked in two steps: a null value must meet a null, and a
        // non-null value must equal the other's. Together the two checks reject a null/non-null
        // mismatch whichever side holds the null.
        if(this._type == null && o2._type != null) {
          return false;
        }

        if(this._type != null && !this._type.equals(o2._type)) {
          return false;
        }

        if(this._id == null && o2._id != null) {
          return false;
        }

        if(this._id != null && !this._id.equals(o2._id)) {
          return false;
        }

        // Primitive fields are compared by value and have no null case.
        if(this._delete != o2._delete) {
          return false;
        }

        if(this._sort == null && o2._sort != null) {
          return false;
        }

        if(this._sort != null && !this._sort.equals(o2._sort)) {
          return false;
        }

        if(this._group == null && o2._group != null) {
          return false;
        }

        if(this._group != null && !this._group.equals(o2._group)) {
          return false;
        }

        if(this._col != o2._col) {
          return false;
        }

        if(this.ref == null && o2.ref != null) {
          return false;
        }

        if(this.ref != null && !this.ref.equals(o2.ref)) {
          return false;
        }

        if(this._hidden != o2._hidden) {
          return false;
        }

        if(this.menu == null && o2.menu != null) {
          return false;
        }

        if(this.menu != null && !this.menu.equals(o2.menu)) {
          return false;
        }

        if(this.title == null && o2.title != null) {
          return false;
        }

        if(this.title != null && !this.title.equals(o2.title)) {
          return false;
        }

        // Both arrays must be null or both present. Present arrays must have the same length and
        // equal elements at each index, so the same items in a different order compare unequal.
        if(this.attrs == null && o2.attrs != null || this.attrs != null && o2.attrs == null) {
          return false;
        }
        if(this.attrs != null && o2.attrs != null) {

            if(this.attrs.length != o2.attrs.length) {
              return false;
            }
            for(int i=0; i<this.attrs.length; i++) {
                com.tickaroo.apimodel.text.IAbstractAttribute e1 = this.attrs[i];
                com.tickaroo.apimodel.text.IAbstractAttribute e2 = o2.attrs[i];
                // Both branches call equals; the IModel cast only changes the static type.
                if(e1 instanceof IModel) {
                  if(!((IModel) e1).equals(e2)) {
                    return false;
                  }
                } else if(!e1.equals(e2)) {
                    return false;
                }
            }

        }

        if(this.text == null && o2.text != null) {
          return false;
        }

        if(this.text != null && !this.text.equals(o2.text)) {
          return false;
        }

        if(this.icon == null && o2.icon != null) {
          return false;
        }

        if(this.icon != null && !this.icon.equals(o2.icon)) {
          return false;
        }

        if(this.publishedAt != o2.publishedAt) {
          return false;
        }

        if(this.mainMediaItem == null && o2.mainMediaItem != null) {
          return false;
        }

        if(this.mainMediaItem != null && !this.mainMediaItem.equals(o2.mainMediaItem)) {
          return false;
        }

        if(this.mediaItems == null && o2.mediaItems != null || this.mediaItems != null && o2.mediaItems == null) {
          return false;
        }
        if(this.mediaItems != null && o2.mediaItems != null) {

            if(this.mediaItems.length != o2.mediaItems.length) {
              return false;
            }
            for(int i=0; i<this.mediaItems.length; i++) {
                com.tickaroo.apimodel.IRowMediaItem e1 = this.mediaItems[i];
                com.tickaroo.apimodel.IRowMediaItem e2 = o2.mediaItems[i];
                if(e1 instanceof IModel) {
                  if(!((IModel) e1).equals(e2)) {
                    return false;
                  }
                } else if(!e1.equals(e2)) {
                    return false;
                }
            }

        }

        if(this.webEmbedItems == null && o2.webEmbedItems != null || this.webEmbedItems != null && o2.webEmbedItems == null) {
          return false;
        }
        if(this.webEmbedItems != null && o2.webEmbedItems != null) {

            if(this.webEmbedItems.length != o2.webEmbedItems.length) {
              return false;
            }
            for(int i=0; i<this.webEmbedItems.length; i++) {
                com.tickaroo.apimodel.IRowWebEmbedItem e1 = this.webEmbedItems[i];
                com.tickaroo.apimodel.IRowWebEmbedItem e2 = o2.webEmbedItems[i];
                if(e1 instanceof IModel) {
                  if(!((IModel) e1).equals(e2)) {
                    return false;
                  }
                } else if(!e1.equals(e2)) {
                    return false;
                }
            }

        }

        return true;
    }


}
