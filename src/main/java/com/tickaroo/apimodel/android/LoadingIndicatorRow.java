/*
 * Converts a loading-indicator row with a single text attribute between parsed JSON fields, JSON
 * output, a plain map and a copy, and compares two rows. updateJsonAttributes consumes ParsedField
 * entries from FastJsonParser, and writeJsonAttributes writes the same key names back through a
 * JsonGenerator. primitiveAttributesMap, deepCopy and equals handle the same nine attributes.
 * Apart from text, every attribute is inherited from AbstractRow or above. A new attribute needs
 * the same key in every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends AbstractRow rather than LoadMoreRow, so it has no title or deep reference; text is its
 * only attribute beyond the common row attributes.
 */
public class LoadingIndicatorRow extends AbstractRow implements IParsableModel, ILoadingIndicatorRow {

    public static final long serialVersionUID = 0;

    /**
     * The model type
     */
    public static final String TypeName = "Tik::ApiModel::LoadingIndicatorRow";

    /**
     * Text that will be displayed.
     */
    protected String text;


    /**
     * Presetting _type means a new row writes its type discriminator even when nothing else is
     * set; parsing a "_type" field replaces it.
     */
    public LoadingIndicatorRow() {
        _type = TypeName;
    }

    /**
     * Get the "text" attribute
     */
    @Override
    public String getText() {
        return this.text;
    }

    /**
     * Set the "text" attribute
     */
    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so a duplicated name keeps its last value, and
        // attributes missing from the list keep their current values.
        for (ParsedField pf : fields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;
                case "_id":
                    this._id = pf.stringValue;
                    break;
                case "_delete":
                    this._delete = pf.booleanValue;
                    break;
                case "_sort":
                    this._sort = pf.stringValue;
                    break;
                case "_group":
                    this._group = pf.stringValue;
                    break;
                case "_col":
                    this._col = pf.intValue;
                    break;
                case "ref":
                    // The cast throws ClassCastException for a parsed object that is not an
                    // IAbstractRef; null passes and clears the reference.
                    this.ref = (IAbstractRef) pf.objectValue;
                    break;
                case "_hidden":
                    this._hidden = pf.booleanValue;
                    break;
                case "text":
                    this.text = pf.stringValue;
                    break;
                default:
                    // Unrecognised names, including "title" or "deep_ref" from the load-more rows,
                    // are ignored unless strict is true, which raises an IOException after earlier
                    // fields were already applied.
                    if (strict) {
                        throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        // Writes fields only, so the caller must wrap them in an open JSON object. Null text, ids
        // and references are omitted, but _delete, _col and _hidden always appear; a new row gives
        // _type, _delete false, _col 0 and _hidden false.
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }
        generator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            generator.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            generator.writeStringField("_group", this._group);
        }
        generator.writeNumberField("_col", this._col);
        if (this.ref != null) {
            generator.writeFieldName("ref");
            // The reference is serialized through the parser after its key, letting the referenced
            // model's type decide its JSON form.
            parser.serializeObject(generator, this.ref);
        }
        generator.writeBooleanField("_hidden", this._hidden);
        if (this.text != null) {
            generator.writeStringField("text", this.text);
        }

    }

    @Override
    public <T extends IModel> T deepCopy() {
        // Strings are copied through setters and shared, which is harmless because they are
        // immutable.
        LoadingIndicatorRow copy = new LoadingIndicatorRow();
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        if (this.ref != null) {
            // A reference not implementing IModel is skipped rather than shared, so the copy keeps
            // the reference value left by its constructor.
            if (this.ref instanceof IModel) {
                IAbstractRef refDeepCopy = ((IModel) this.ref).deepCopy();
                copy.setRef(refDeepCopy);
            }

        }
        copy.set_hidden(this._hidden);
        copy.setText(this.text);

        // Unchecked cast: a T that LoadingIndicatorRow does not satisfy fails with
        // ClassCastException at the caller.
        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Keys match the JSON names; the reference becomes a nested map, primitives are boxed, and
        // null values are omitted.
        Map<String, Object> map = new HashMap<>();
        if (this._type != null) {
            map.put("_type", this._type);
        }
        if (this._id != null) {
            map.put("_id", this._id);
        }
        map.put("_delete", new Boolean(this._delete));
        if (this._sort != null) {
            map.put("_sort", this._sort);
        }
        if (this._group != null) {
            map.put("_group", this._group);
        }
        map.put("_col", new Integer(this._col));
        if (this.ref != null) {
            map.put("ref", this.ref.primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(this._hidden));
        if (this.text != null) {
            map.put("text", this.text);
        }
        return map;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // isInstance makes equals(null) false and lets instances of subclasses of this object's
        // runtime class through.
        if (!this.getClass().isInstance(other)) {
            return false;
        }
        LoadingIndicatorRow otherObj = (LoadingIndicatorRow) other;

        // Each nullable attribute matches only if both are null or the non-null value's equals
        // accepts the other's.
        if (this._type == null && otherObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherObj._type)) {
            return false;
        }

        if (this._id == null && otherObj._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(otherObj._id)) {
            return false;
        }

        if (this._delete != otherObj._delete) {
            return false;
        }

        if (this._sort == null && otherObj._sort != null) {
            return false;
        }
        if (this._sort != null && !this._sort.equals(otherObj._sort)) {
            return false;
        }

        if (this._group == null && otherObj._group != null) {
            return false;
        }
        if (this._group != null && !this._group.equals(otherObj._group)) {
            return false;
        }

        if (this._col != otherObj._col) {
            return false;
        }

        if (this.ref == null && otherObj.ref != null) {
            return false;
        }
        if (this.ref != null && !this.ref.equals(otherObj.ref)) {
            return false;
        }

        if (this._hidden != otherObj._hidden) {
            return false;
        }

        if (this.text == null && otherObj.text != null) {
            return false;
        }
        if (this.text != null && !this.text.equals(otherObj.text)) {
            return false;
        }

        return true;
    }

}
