/*
 * Holds a row of highlight items plus row attributes inherited from its base classes, and converts
 * it to and from the parser's JSON form. updateJsonAttributes fills fields from a list of already
 * parsed name/value pairs. writeJsonAttributes emits the same keys through a Jackson generator and
 * hands nested objects back to the FastJsonParser. deepCopy, primitiveAttributesMap and equals
 * each walk the same set of fields, so a field added to one of the five methods has to be added to
 * all of them to keep parsing, output, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractHighlightRow;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractHighlightRow extends AbstractRow implements IParsableModel, IAbstractHighlightRow {

    public static final long serialVersionUID = 0L;

    /**
     * Wire name that the constructor writes into _type; a parsed "_type" field replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractHighlightRow";

    /**
     * Items of the row in their wire order; null when none were set or parsed, which output and
     * equals treat differently from an empty array.
     */
    protected IAbstractHighlightItem[] items;

    public AbstractHighlightRow(){
       this._type = AbstractHighlightRow.TypeName;
    }

    @Override public IAbstractHighlightItem[] getItems() {
        return this.items;
    }

    @Override public void setItems(IAbstractHighlightItem[] items) {
        this.items = items;
    }

    /**
     * Applies each parsed field in list order, so if a name appears twice the later value wins.
     * Unknown names are skipped unless throwOnUnknown is true; then the first one throws an
     * IOException and the fields before it stay applied.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                case "_delete": this._delete = field.booleanValue; break;
                case "_sort": this._sort = field.stringValue; break;
                case "_group": this._group = field.stringValue; break;
                case "_col": this._col = field.intValue; break;
                case "ref": this.ref = (IAbstractRef)field.objectValue; break;
                case "_hidden": this._hidden = field.booleanValue; break;
                // The list is copied into a fresh array sized to it, e.g. a three-element list
                // gives a length-3 array, which toArray fills in place because it is large enough.
                case "items": this.items = new IAbstractHighlightItem[field.listValue.size()];
                              field.listValue.toArray(this.items);
                              break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractHighlightRow");
            }
        }
    }

    /**
     * Null strings and objects are left out, while _delete, _col and _hidden are written every
     * time, so a row with nothing set still yields those three keys.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
        if(_id != null)
        jgen.writeStringField("_id", _id);
        jgen.writeBooleanField("_delete", _delete);
        if(_sort != null)
        jgen.writeStringField("_sort", _sort);
        if(_group != null)
        jgen.writeStringField("_group", _group);
        jgen.writeNumberField("_col", _col);
        if(ref != null) {
            jgen.writeFieldName("ref");
            // Nested values are serialized by the shared parser, so their own classes decide which
            // keys appear inside them.
            fastParser.serializeObject(jgen, ref);
        }
        jgen.writeBooleanField("_hidden", _hidden);
        if(items != null) {
            jgen.writeFieldName("items"); fastParser.serializeArray(jgen, items);
        }
    }

    /**
     * Builds a new row whose strings and primitives are copied by value and whose ref is
     * deep-copied through its own deepCopy. The caller picks T, and the unchecked cast only fails
     * where the result is used as some other type.
     */
    public <T extends IModel> T deepCopy() {
        AbstractHighlightRow copy = new AbstractHighlightRow();
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        IModel ref = this.ref;
        if(ref != null && (ref instanceof IModel))
            copy.setRef((IAbstractRef) ref.deepCopy());

        copy.set_hidden(this._hidden);
        // The items array is new, but each slot holds the same item object as the source, so
        // changing an item through one row shows in the other.
        IAbstractHighlightItem[] items = this.items;
        if(items != null) {
            IAbstractHighlightItem[] items_copy = new IAbstractHighlightItem[items.length];
            for(int items_i=0; items_i<items.length; items_i++)
                items_copy[items_i] = items[items_i];
            copy.setItems(items_copy);
        }
        return (T) copy;
    }

    /**
     * Produces a map keyed by the JSON names; ref is nested as its own map, but items go in as the
     * item objects themselves, not as maps.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        if(this._id != null) result.put("_id", this._id);
        result.put("_delete", new Boolean(this._delete));
        if(this._sort != null) result.put("_sort", this._sort);
        if(this._group != null) result.put("_group", this._group);
        result.put("_col", new Integer(this._col));
        IAbstractRef ref = this.ref;
        if(ref != null)
            result.put("ref", ref.primitiveAttributesMap());
        result.put("_hidden", new Boolean(this._hidden));
        IAbstractHighlightItem[] items_values = this.items;
        // An empty items array is left out here, though writeJsonAttributes writes it as an empty
        // JSON array.
        if(items_values != null && items_values.length > 0) {
            ArrayList<Object> values = new ArrayList<Object>();
            for (int i=0; i<items_values.length; i++)
                values.add(items_values[i]);
            result.put("items", values);
        }
        return result;
    }

    /**
     * Uses getClass().isInstance, so obj may be this class or a subclass; fields are compared in
     * declaration order and the first difference returns false.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractHighlightRow b = (AbstractHighlightRow) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        if((this._id == null) && (b._id != null)) return false;
        if(this._id != null && !this._id.equals(b._id)) return false;
        if(this._delete != b._delete)
            return false;
        if((this._sort == null) && (b._sort != null)) return false;
        if(this._sort != null && !this._sort.equals(b._sort)) return false;
        if((this._group == null) && (b._group != null)) return false;
        if(this._group != null && !this._group.equals(b._group)) return false;
        if(this._col != b._col)
            return false;
        if((this.ref == null) && (b.ref != null)) return false;
        if(this.ref != null && !this.ref.equals(b.ref)) return false;
        if(this._hidden != b._hidden)
            return false;
        IAbstractHighlightItem[] items_values = this.items;
        IAbstractHighlightItem[] items_values_b = b.items;
        // A null array matches only another null array; two arrays match only with the same length
        // and equal items at each index, so [a, b] does not equal [b, a].
        if((items_values == null && items_values_b != null) || (items_values != null && items_values_b == null)) return false;
        if(items_values != null && items_values_b != null) {
            if(items_values.length != items_values_b.length) return false;
            for(int items_values_i=0;items_values_i<items_values.length;items_values_i++) {
                IAbstractHighlightItem items_value = items_values[items_values_i];
                IAbstractHighlightItem items_value_b = items_values_b[items_values_i];
                if(items_value instanceof IModel) {
                    if(!((IModel) items_value).equals(items_value_b)) return false;
                }
                else if(!items_value.equals(items_value_b)) return false;
            }
        }
        return true;
    }

}
