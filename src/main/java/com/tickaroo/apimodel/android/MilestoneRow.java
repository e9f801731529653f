/*
 * Holds a highlight row with a reference and an array of highlight items, and moves it between
 * parsed JSON fields, a JSON writer and a flat key/value map. updateJsonAttributes assigns each
 * field by its wire key, and writeJsonAttributes emits those same keys, so a parsed row can be
 * written back with matching names. deepCopy, primitiveAttributesMap and equals walk the same
 * field set in the same order, so a new field has to be added to all five methods to keep parsing,
 * output, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MilestoneRow extends AbstractHighlightRow implements IParsableModel, IMilestoneRow {


    /**
     * The constructor assigns this tag to _type; the unknown-field error message spells the same
     * text out literally.
     */
    public static final String TypeName = "Tik::ApiModel::MilestoneRow";
    public static final long serialVersionUID = 0L;


    /**
     * Presets _type so a row built in code serialises with its type tag even if no _type field is
     * ever parsed.
     */
    public MilestoneRow() {

         this._type = TypeName;
    }

    /**
     * Applies fields in list order, so a key that appears twice keeps its last value, and a field
     * absent from the list keeps its current value. Unknown names are skipped unless failOnUnknown
     * is true; then the first one throws, and fields earlier in the list stay applied.
     */
    @Override
    public void updateJsonAttributes(final List<ParsedField> fields,final boolean failOnUnknown) throws IOException {

        for (final ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                case "_group":
                    this._group = field.stringValue;
                    break;
                case "_col":
                    this._col = field.intValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "_hidden":
                    this._hidden = field.booleanValue;
                    break;
                case "items":
                    // The array is sized to the list, so toArray fills it in place: a list of 3
                    // fills indices 0 to 2. An element that is not an IAbstractHighlightItem makes
                    // toArray throw ArrayStoreException.
                    this.items = new IAbstractHighlightItem[field.listValue.size()];
                     field.listValue.toArray(this.items);
                    break;
                default:
                     if (failOnUnknown) {
                         throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MilestoneRow");
                     }
            }
        } 
    }


    /**
     * Null object fields are left out, but _delete, _col and _hidden are primitives and are always
     * written. A default row still emits "_delete":false, "_col":0 and "_hidden":false.
     */
    @Override
    public void writeJsonAttributes(final JsonGenerator g, final FastJsonParser encoder) throws IOException {
		
        if (this._type != null) {
            g.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            g.writeStringField("_id", this._id);
        }
        g.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            g.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            g.writeStringField("_group", this._group);
        }
        g.writeNumberField("_col", this._col);
        if (this.ref != null) {
            g.writeFieldName("ref");
            encoder.serializeObject(g,this.ref);
        }
        g.writeBooleanField("_hidden", this._hidden);
        if (this.items != null) {
            g.writeFieldName("items");
            encoder.serializeArray(g, this.items);
        }
    }


   /**
    * Strings and primitives are assigned directly. ref is copied through its own deepCopy when it
    * is an IModel.
    */
   @Override
    public <T extends IModel> T deepCopy() {

        MilestoneRow c = new MilestoneRow();
        c.set_type(this._type);
        c.set_id(this._id);
        c.set_delete(this._delete);
        c.set_sort(this._sort);
        c.set_group(this._group);
        c.set_col(this._col);
        if(this.ref != null) {
            Object tmpRef = this.ref;
            if ( tmpRef instanceof IModel) 
            {                c.setRef((IAbstractRef) ((IModel)tmpRef).deepCopy());
            }
        }
        c.set_hidden(this._hidden);
        // A fresh array is built, so replacing slots in the copy leaves the original untouched,
        // but both rows point to the same item objects.
        if (this.items != null) {
            IAbstractHighlightItem[] list = new IAbstractHighlightItem[this.items.length];

            for (int i = 0; i < this.items.length; i++) {
                   list[i] = this.items[i];
            }
            c.setItems(list);
        }
        return (T)c; 
   }

   /**
    * Keys are the wire names. Null strings and a null ref are left out, primitives are boxed and
    * always present, and ref becomes its own nested map.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
            Map<String, Object> oldCopyToMap = new HashMap<>();

            if(_type != null) {
            oldCopyToMap.put("_type",_type);
            }
            if(_id != null) {
            oldCopyToMap.put("_id",_id);
            }
            oldCopyToMap.put("_delete",new Boolean(_delete));
            if(_sort != null) {
            oldCopyToMap.put("_sort",_sort);
            }
            if(_group != null) {
            oldCopyToMap.put("_group",_group);
            }
            oldCopyToMap.put("_col",new Integer(_col));
            if(ref != null) {
                oldCopyToMap.put("ref",ref.primitiveAttributesMap());
            }
            oldCopyToMap.put("_hidden",new Boolean(_hidden));
            // An empty array is left out just like a null one. When present, the list holds the
            // item objects themselves rather than their maps.
            if(items != null && items.length > 0) {
                ArrayList list = new ArrayList();
            for (int i1 = 0; i1 < this.items.length; i1++) {
                list.add(this.items[i1]);
            }
            oldCopyToMap.put("items", list);
            }
            return oldCopyToMap;
   }

   /**
    * Stops at the first differing field. isInstance accepts subclasses of MilestoneRow, and a null
    * obj fails that check, so the result is false.
    */
   @Override
   public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!getClass().isInstance(obj)) {
            return false;
        }

        MilestoneRow that = (MilestoneRow) obj;

        if (this._type == null && that._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(that._type)) {
            return false;
        }
        if (this._id == null && that._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(that._id)) {
            return false;
        }
        if (!(this._delete == that._delete)) {
            return false;
        }
        if (this._sort == null && that._sort != null) {
            return false;
        }
        if (this._sort != null && !this._sort.equals(that._sort)) {
            return false;
        }
        if (this._group == null && that._group != null) {
            return false;
        }
        if (this._group != null && !this._group.equals(that._group)) {
            return false;
        }
        if (!(this._col == that._col)) {
            return false;
        }
        if (this.ref == null && that.ref != null) {
            return false;
        }
        if (this.ref != null && !this.ref.equals(that.ref)) {
            return false;
        }
        if (!(this._hidden == that._hidden)) {
            return false;
        }
        // Two null arrays count as equal. Otherwise the lengths must match and elements are
        // compared index by index, so the same items in a different order are unequal.
        if (this.items == null && that.items != null) {
            return false;
        }
        if (this.items != null && that.items == null) {
            return false;
        }
        if (this.items != null && that.items != null) {
            if (this.items.length != that.items.length ) {
                return false;
            }
            for (int i = 0; i < this.items.length; i++) {
                 if (this.items[i] instanceof IModel) {
                     if (!((IModel)this.items[i]).equals(that.items[i])) {
                         return false;
                     }
                 } else if (!this.items[i].equals(that.items[i])) {
                     return false;
                 }
            }
        }
        return true;
    }
}
