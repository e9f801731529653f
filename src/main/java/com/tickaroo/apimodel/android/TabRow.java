/*
 * Represents a row of tab items with the inherited row bookkeeping (_id, _delete, _sort, _group,
 * _col, _hidden) and a ref, and converts it to and from JSON. updateJsonAttributes takes fields
 * that a parser has already decoded, with ref and each item arriving as ready objects.
 * writeJsonAttributes hands ref and items back to the parser to serialize as a nested object and
 * an array. deepCopy, primitiveAttributesMap and equals follow the same fields, recursing into
 * nested values that are IModel instances.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITabRow;
import com.tickaroo.apimodel.ITabRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabRow extends AbstractRow implements IParsableModel,ITabRow {

    public static final String TypeName = "Tik::ApiModel::TabRow";

    public static final long serialVersionUID = 0L;


    public TabRow() {
        _type = TabRow.TypeName;
    }

    /**
     * Array of tab items. null means no items were set: writeJsonAttributes skips the key and
     * equals treats null as different from an empty array.
     */
    protected ITabRowItem[] items;

    public ITabRowItem[] getItems() {
        return this.items;
    }

    public void setItems(ITabRowItem[] pItems) {
        this.items = pItems;
    }

    /**
     * Assigns each parsed field by key, trusting the parser for value types. ref is cast without a
     * check, so an object of another type throws ClassCastException. items must hold only
     * ITabRowItem elements, or toArray throws ArrayStoreException.
     */
    @SuppressWarnings("all")
    public void updateJsonAttributes(List<ParsedField> pFields, boolean failOnUnknown) throws IOException {
        for (ParsedField field : pFields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;
                case "_id":
                    _id = field.stringValue;
                    continue;
                case "_delete":
                    _delete = field.booleanValue;
                    continue;
                case "_sort":
                    _sort = field.stringValue;
                    continue;
                case "_group":
                    _group = field.stringValue;
                    continue;
                case "_col":
                    _col = field.intValue;
                    continue;
                case "ref":
                    ref = (IAbstractRef)field.objectValue;
                    continue;
                case "_hidden":
                    _hidden = field.booleanValue;
                    continue;
                case "items":
                    // The array is sized to the list so toArray fills it in place. An empty list
                    // yields an empty array, not null.
                    this.items = new ITabRowItem[field.listValue.size()];
                    field.listValue.toArray(this.items);
                    continue;
                default:
                    if (failOnUnknown)
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TabRow");
                    continue;
            }
        }
    }

    /**
     * Keys come out in a fixed order. Strings, ref and items are skipped when null, while _delete,
     * _col and _hidden are written unconditionally with their current values.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jgen.writeStringField("_type", this._type);
        }
        if (_id != null) {
            jgen.writeStringField("_id", this._id);
        }
        jgen.writeBooleanField("_delete", this._delete);
        if (_sort != null) {
            jgen.writeStringField("_sort", this._sort);
        }
        if (_group != null) {
            jgen.writeStringField("_group", this._group);
        }
        jgen.writeNumberField("_col", this._col);
        if (ref != null) {
            // The field name is written first and the parser then writes the value, so the two
            // calls must stay paired or the generator is left expecting a value.
            jgen.writeFieldName("ref");
            parser.serializeObject(jgen, ref);
        }
        jgen.writeBooleanField("_hidden", this._hidden);
        if (items != null) {
            jgen.writeFieldName("items");
            parser.serializeArray(jgen, items);
        }
    }

    @SuppressWarnings("all")
    public <T extends IModel> T deepCopy() {
        TabRow result = new TabRow();
        // Strings, booleans and _col are copied straight through the setters, since none of them
        // needs recursion.
        result.set_type(this._type);
        result.set_id(this._id);
        result.set_delete(this._delete);
        result.set_sort(this._sort);
        result.set_group(this._group);
        result.set_col(this._col);
        // ref is deep-copied only when it is an IModel. Otherwise setRef is not called on the
        // copy, so the source's ref is not shared.
        if (this.ref != null && this.ref instanceof IModel) {
            result.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
        }
        result.set_hidden(this._hidden);
        if (this.items != null) {
            // Items that are IModel are deep-copied; any other item is shared with the source.
            ITabRowItem[] copyArray = new ITabRowItem[this.items.length];
            for (int i=0;i<this.items.length;i++) {
                if (this.items[i] instanceof IModel) {
                    copyArray[i] = (ITabRowItem)((IModel)this.items[i]).deepCopy();
                } else {
                    copyArray[i] = this.items[i];
                }
            }
            result.setItems(copyArray);
        }
        return (T)result;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        if (_id != null) {
            result.put("_id", _id);
        }
        result.put("_delete", new Boolean(this._delete));
        if (_sort != null) {
            result.put("_sort", _sort);
        }
        if (_group != null) {
            result.put("_group", _group);
        }
        // _col is boxed to Integer and always present, even when 0.
        result.put("_col", new Integer(this._col));
        if (ref != null) {
            result.put("ref", ref.primitiveAttributesMap());
        }
        result.put("_hidden", new Boolean(this._hidden));
        // Null and empty arrays both produce no "items" key. Otherwise each item is added to a
        // list as the object itself, whereas ref above is turned into its own map.
        if (this.items != null && this.items.length > 0) {
            ArrayList<Object> items_result = new ArrayList<Object>();
            for (int i=0;i<this.items.length;i++) {
                items_result.add(this.items[i]);
            }
            result.put("items",items_result);
        }
        return result;
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance admits this class or a subclass, while null fails here.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        TabRow other = (TabRow) obj;

        if (this._type == null && other._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        if (this._id == null && other._id != null) {
            return false;
        } else if (this._id != null && !this._id.equals(other._id)) {
            return false;
        }

        if (this._delete != other._delete) {
            return false;
        }

        if (this._sort == null && other._sort != null) {
            return false;
        } else if (this._sort != null && !this._sort.equals(other._sort)) {
            return false;
        }

        if (this._group == null && other._group != null) {
            return false;
        } else if (this._group != null && !this._group.equals(other._group)) {
            return false;
        }

        if (this._col != other._col) {
            return false;
        }

        // ref is compared through its own equals, so the comparison is only as deep as that type
        // makes it.
        if (this.ref == null && other.ref != null) {
            return false;
        } else if (this.ref != null && !this.ref.equals(other.ref)) {
            return false;
        }

        if (this._hidden != other._hidden) {
            return false;
        }

        // Returns false when exactly one side has a null array, so a null array and an empty one
        // are unequal.
        if (this.items == null && other.items != null || this.items != null && other.items == null) {
            return false;
        }
        if (this.items != null && other.items != null) {
            if (this.items.length != other.items.length) {
                return false;
            } else {
                // Items are compared position by position, so the same items in a different order
                // make the rows unequal.
                for (int i=0;i<this.items.length;i++) {
                    Object itemsmy = this.items[i];
                    Object itemsother = other.items[i];
                    if (itemsmy instanceof IModel) {
                        if (!((IModel)itemsmy).equals(itemsother)) {
                            return false;
                        }
                    } else if (!itemsmy.equals(itemsother)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
