/*
 * Models a headline row that holds a title and a list of appearance strings, on top of inherited
 * row fields for type, id, delete flag, sort key, group, column, ref and hidden flag. Parsed field
 * lists flow into updateJsonAttributes, writeJsonAttributes emits the ten keys in a fixed order,
 * deepCopy builds a detached copy, primitiveAttributesMap flattens everything into a map, and
 * equals compares field by field. All five methods cover the same ten fields, so a new field must
 * be added to each of them to keep them consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Tik::ApiModel::HeadlineRow
 */
public class HeadlineRow extends AbstractRow implements IParsableModel, IHeadlineRow, IAppearable {
    /**
     * Type name
     */
    public static final String TypeName = "Tik::ApiModel::HeadlineRow";
    /**
     * Serialization version id
     */
    public static final long serialVersionUID = 0L;

    /**
     * getAppearance returns this very array and setAppearance stores the caller's array without
     * copying it, so outside changes to the array change the row.
     */
    protected String[] appearance;

    protected String title;

    /**
     * Constructor
     */
    public HeadlineRow() {
        // Stamps the type tag so that a new row serializes with it; a parsed "_type" field later
        // replaces it.
        _type = TypeName;
    }

    /**
     * Accessors
     */
    @Override
    public String[] getAppearance() {
        return appearance;
    }


    @Override
    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }


    @Override
    public String getTitle() {
        return title;
    }


    @Override
    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fieldList, boolean serializeUnknown)
            throws IOException {
        // Fields are applied in list order, so when a name repeats, the last value wins.
        for (ParsedField field : fieldList) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "_delete":
                    // The boolean flags and the integer column take the parsed primitive value
                    // directly, with no null state.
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
                case "appearance":
                    // Sizing the array to the list lets toArray fill it in place; a non-String
                    // element makes toArray throw ArrayStoreException.
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                default:
                    // Unknown names are skipped when the flag is false; when it is true they stop
                    // parsing with an IOException, and the fields already applied stay set.
                    if (serializeUnknown) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::HeadlineRow");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        // Keys are written in a fixed order, and each null String or reference field is left out
        // rather than written as JSON null.
        if (this._type != null) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            jsonGenerator.writeStringField("_id", this._id);
        }
        // _delete, _col and _hidden are written on every call, even when false or zero, because
        // primitives cannot be absent.
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            jsonGenerator.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            jsonGenerator.writeStringField("_group", this._group);
        }
        jsonGenerator.writeNumberField("_col", this._col);
        if (this.ref != null) {
            jsonGenerator.writeFieldName("ref");
            parser.serializeObject(jsonGenerator, this.ref);
        }
        jsonGenerator.writeBooleanField("_hidden", this._hidden);
        // The key is written for any non-null array, even an empty one, whereas
        // primitiveAttributesMap drops empty arrays.
        if (this.appearance != null) {
            jsonGenerator.writeFieldName("appearance");
            parser.serializeArray(jsonGenerator, this.appearance);
        }
        if (this.title != null) {
            jsonGenerator.writeStringField("title", this.title);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        HeadlineRow copy = new HeadlineRow();
        // Strings and primitives are carried over directly; Strings are immutable, so sharing them
        // between the original and the copy is harmless.
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        if (this.ref != null) {
            // The ref is copied through its own deepCopy when it implements IModel, so the copy
            // does not share that nested object.
            if (this.ref instanceof IModel) {
                copy.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
            }

        }
        copy.set_hidden(this._hidden);
        if (this.appearance != null) {
            // A fresh array detaches the copy from later changes to this row's array; the elements
            // are the same String instances.
            String[] _appearance_copy = new String[this.appearance.length];

            for (int _appearance_index = 0; _appearance_index < this.appearance.length; _appearance_index++) {
                String _appearance_item = this.appearance[_appearance_index];
                _appearance_copy[_appearance_index] = _appearance_item;
            }

            copy.setAppearance(_appearance_copy);
        }
        copy.setTitle(this.title);

        // Unchecked cast: the caller picks T, and a T that HeadlineRow does not satisfy fails with
        // ClassCastException where the result is used.
        return (T) copy;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {

        // A HashMap, so the key order does not follow the order in which fields are put.
        java.util.Map<String, Object> objectDescription = new HashMap<String, Object>();

        if (this._type != null) {
            objectDescription.put("_type", this._type);
        }

        if (this._id != null) {
            objectDescription.put("_id", this._id);
        }

        // The primitives are boxed and always present; for example a column of 3 appears as
        // Integer 3 under "_col".
        objectDescription.put("_delete", new Boolean(this._delete));

        if (this._sort != null) {
            objectDescription.put("_sort", this._sort);
        }

        if (this._group != null) {
            objectDescription.put("_group", this._group);
        }

        objectDescription.put("_col", new Integer(this._col));

        if (this.ref != null) {
            // The ref contributes its own attribute map, nesting a map inside this one.
            objectDescription.put("ref", this.ref.primitiveAttributesMap());
        }

        objectDescription.put("_hidden", new Boolean(this._hidden));

        String[] _appearance_array = this.appearance;
        // An empty array is treated like null and adds no key; an array of two strings becomes a
        // two-element list under "appearance".
        if (_appearance_array != null && _appearance_array.length > 0) {
            java.util.List<Object> appearanceList = new java.util.ArrayList<Object>();

            for (int _appearance_index = 0; _appearance_index < _appearance_array.length; _appearance_index++) {
                String _appearance_item = _appearance_array[_appearance_index];

                appearanceList.add(_appearance_item);
            }

            objectDescription.put("appearance", appearanceList);
        }

        if (this.title != null) {
            objectDescription.put("title", this.title);
        }

        return objectDescription;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without checking any fields.
        if (this == other) return true;

        // isInstance returns false for null, so equals(null) is false; it accepts this object's
        // runtime class or its subclasses.
        if (!getClass().isInstance(other)) {
            return false;
        }

        HeadlineRow otherObject = (HeadlineRow) other;

        String this_type = this._type;
        String other_type = otherObject._type;

        // Null-safe check: two nulls are equal, and null against a non-null is unequal from either
        // side, since String.equals returns false for null.
        if (this_type == null && other_type != null) {
            return false;
        }

        if (this_type != null) {
            if (!this_type.equals(other_type)) {
                return false;
            }
        }

        String this__id = this._id;
        String other__id = otherObject._id;

        if (this__id == null && other__id != null) {
            return false;
        }

        if (this__id != null) {
            if (!this__id.equals(other__id)) {
                return false;
            }
        }

        // Primitive flags and the column are compared directly, so rows that differ only in
        // _delete, _col or _hidden are unequal.
        if (this._delete != otherObject._delete) {
            return false;
        }

        String this__sort = this._sort;
        String other__sort = otherObject._sort;

        if (this__sort == null && other__sort != null) {
            return false;
        }

        if (this__sort != null) {
            if (!this__sort.equals(other__sort)) {
                return false;
            }
        }

        String this__group = this._group;
        String other__group = otherObject._group;

        if (this__group == null && other__group != null) {
            return false;
        }

        if (this__group != null) {
            if (!this__group.equals(other__group)) {
                return false;
            }
        }

        if (this._col != otherObject._col) {
            return false;
        }

        IAbstractRef this_ref = this.ref;
        IAbstractRef other_ref = otherObject.ref;

        if (this_ref == null && other_ref != null) {
            return false;
        }

        if (this_ref != null) {
            // The ref decides equality through its own equals.
            if (!this_ref.equals(other_ref)) {
                return false;
            }
        }

        if (this._hidden != otherObject._hidden) {
            return false;
        }

        String[] this_appearance_array = this.appearance;
        String[] other_appearance_array = otherObject.appearance;

        if (this_appearance_array == null && other_appearance_array != null) {
            return false;
        }

        if ((this_appearance_array != null) && (other_appearance_array == null)) {
            return false;
        }

        if (this_appearance_array != null && other_appearance_array != null) {

            // Different lengths make the rows unequal at once; otherwise strings are compared by
            // position, so a reordered array is unequal.
            if (this_appearance_array.length != other_appearance_array.length) {
                return false;
            }

            for (int this_appearance_index = 0; this_appearance_index < this_appearance_array.length; this_appearance_index++) {
                String this_appearance_item = this_appearance_array[this_appearance_index];
                String other_appearance_item = other_appearance_array[this_appearance_index];

                if ((Object) this_appearance_item instanceof IModel) {
                    if (!this_appearance_item.equals(other_appearance_item)) {
                        return false;
                    }
                } else {
                    if (!this_appearance_item.equals(other_appearance_item)) {
                        return false;
                    }
                }
            }
        }

        String this_title = this.title;
        String other_title = otherObject.title;

        // The title uses the same null-safe rule as the other Strings.
        if (this_title == null && other_title != null) {
            return false;
        }

        if (this_title != null) {
            if (!this_title.equals(other_title)) {
                return false;
            }
        }

        // Reached only when every one of the ten fields matched.
        return true;
    }
}
