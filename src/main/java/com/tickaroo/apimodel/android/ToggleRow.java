/*
 * Models a toggle row, which has a title, an optional subtitle and an on/off flag, and moves it to
 * and from JSON. updateJsonAttributes fills fields from a list of already parsed name/value pairs.
 * writeJsonAttributes emits them through a Jackson generator. primitiveAttributesMap flattens them
 * into a map, with a nested map for the ref, and deepCopy and equals work over the same fields.
 * Each of these methods also handles ref, _hidden, _id, _group, _col, _sort, _delete and _type,
 * which come from the supertype chain.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToggleRow extends AbstractRow implements IParsableModel, IToggleRow {

    /**
     * Type tag that the constructor writes into _type, also named in the unknown-field error
     * message.
     */
    public static final String TypeName = "Tik::ApiModel::ToggleRow";
    public static final long serialVersionUID = 0L;

    protected String title;
    protected String subtitle;
    protected boolean on;

    /**
     * Presets _type so a new row serializes with its type tag before any other field is set; a
     * parsed "_type" field later overwrites it.
     */
    public ToggleRow() {
        this._type = TypeName;
    }

    /** Getter for field title */
    public String getTitle() {
        return title;
    }

    /** Setter for field title */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Getter for field subtitle */
    public String getSubtitle() {
        return subtitle;
    }

    /** Setter for field subtitle */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** Getter for field on */
    public boolean getOn() {
        return on;
    }

    /** Setter for field on */
    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Applies each parsed field in list order by matching its JSON name, so a name seen twice
     * keeps its last value and names absent from the list keep their current values. Each case
     * reads the ParsedField slot that matches the target's type, for example intValue for "_col"
     * and booleanValue for "on".
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean discardUnknownFields) throws IOException {
        for (ParsedField field : fields) {

            switch (field.name) {

                // The parsed object is cast directly to IAbstractRef, so a non-null value of
                // another type throws ClassCastException here.
                case "ref": //$NON-NLS-1$
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "_hidden": //$NON-NLS-1$
                    this._hidden = field.booleanValue;
                    break;
                case "_id": //$NON-NLS-1$
                    this._id = field.stringValue;
                    break;
                case "_group": //$NON-NLS-1$
                    this._group = field.stringValue;
                    break;
                case "_col": //$NON-NLS-1$
                    this._col = field.intValue;
                    break;
                case "_sort": //$NON-NLS-1$
                    this._sort = field.stringValue;
                    break;
                case "_delete": //$NON-NLS-1$
                    this._delete = field.booleanValue;
                    break;
                case "_type": //$NON-NLS-1$
                    this._type = field.stringValue;
                    break;
                case "title": //$NON-NLS-1$
                    this.title = field.stringValue;
                    break;
                case "subtitle": //$NON-NLS-1$
                    this.subtitle = field.stringValue;
                    break;
                case "on": //$NON-NLS-1$
                    this.on = field.booleanValue;
                    break;
                // An unmatched name throws only when discardUnknownFields is true; otherwise the
                // field is ignored and the loop continues.
                default:
                    if (discardUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes the attributes as fields of a JSON object the caller has already opened. Null strings
     * and a null ref are left out, but the boolean and int fields are always written, so a new row
     * still emits "_delete": false, "_col": 0, "_hidden": false and "on": false.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator _jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (this._type != null) {
            _jsonGenerator.writeStringField("_type", this._type); //$NON-NLS-1$
        }
        if (this._id != null) {
            _jsonGenerator.writeStringField("_id", this._id); //$NON-NLS-1$
        }
        _jsonGenerator.writeBooleanField("_delete", this._delete); //$NON-NLS-1$
        if (this._sort != null) {
            _jsonGenerator.writeStringField("_sort", this._sort); //$NON-NLS-1$
        }
        if (this._group != null) {
            _jsonGenerator.writeStringField("_group", this._group); //$NON-NLS-1$
        }
        _jsonGenerator.writeNumberField("_col", this._col); //$NON-NLS-1$
        if (ref != null) {
            // The field name is written first so that serializeObject supplies its value.
            _jsonGenerator.writeFieldName("ref"); //$NON-NLS-1$
            fastJsonParser.serializeObject(_jsonGenerator, ref);
        }
        _jsonGenerator.writeBooleanField("_hidden", this._hidden); //$NON-NLS-1$
        if (this.title != null) {
            _jsonGenerator.writeStringField("title", this.title ); //$NON-NLS-1$
        }
        if (this.subtitle != null) {
            _jsonGenerator.writeStringField("subtitle", this.subtitle ); //$NON-NLS-1$
        }
        _jsonGenerator.writeBooleanField("on", this.on ); //$NON-NLS-1$
    }

    /**
     * Builds a new row field by field, sharing strings and copying primitives by value; only ref
     * gets its own deep copy. The cast to T is unchecked, so if the caller's target type cannot
     * hold a ToggleRow, the assignment at the call site throws ClassCastException.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        T deepCopiedModel = (T) new ToggleRow();
        ((ToggleRow) deepCopiedModel).set_type(_type);
        ((ToggleRow) deepCopiedModel).set_id(_id);
        ((ToggleRow) deepCopiedModel).set_delete(_delete);
        ((ToggleRow) deepCopiedModel).set_sort(_sort);
        ((ToggleRow) deepCopiedModel).set_group(_group);
        ((ToggleRow) deepCopiedModel).set_col(_col);
        // A ref that is not an IModel is not carried over, which leaves the copy's ref null.
        if (ref != null && ref instanceof IModel) {
            ((ToggleRow) deepCopiedModel).setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }
        ((ToggleRow) deepCopiedModel).set_hidden(_hidden);
        ((ToggleRow) deepCopiedModel).setTitle(title);
        ((ToggleRow) deepCopiedModel).setSubtitle(subtitle);
        ((ToggleRow) deepCopiedModel).setOn(on);
        return deepCopiedModel;
    }

    /**
     * Returns a new map keyed by the JSON names, leaving out null strings and a null ref and
     * boxing primitives; the ref becomes its own nested map. For example, a new row with only a
     * title set yields six keys: _type, _delete, _col, _hidden, title and on.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> fields = new HashMap<>();
        if (_type != null) {
            fields.put("_type", this._type);
        }
        if (_id != null) {
            fields.put("_id", this._id);
        }
        fields.put("_delete", new Boolean(this._delete));
        if (_sort != null) {
            fields.put("_sort", this._sort);
        }
        if (_group != null) {
            fields.put("_group", this._group);
        }
        fields.put("_col", new Integer(this._col));
        if (ref != null ) {
            fields.put("ref", ref.primitiveAttributesMap()); //$NON-NLS-1$
        }
        fields.put("_hidden", new Boolean(this._hidden));
        if (title != null) {
            fields.put("title", this.title); //$NON-NLS-1$
        }
        if (subtitle != null) {
            fields.put("subtitle", this.subtitle); //$NON-NLS-1$
        }
        fields.put("on", new Boolean(this.on)); //$NON-NLS-1$
        return fields;
    }


    /**
     * Two rows are equal when o is of this object's class or a subclass of it and every field
     * matches, with a null string equal only to null and ref compared by its own equals. A null o
     * fails the isInstance test, so the result is false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;

        ToggleRow that = (ToggleRow) o;

        if (this._type != null ? !this._type.equals(that._type) : that._type != null) return false;
        if (this._id != null ? !this._id.equals(that._id) : that._id != null) return false;
        if (this._delete != that._delete) return false;
        if (this._sort != null ? !this._sort.equals(that._sort) : that._sort != null) return false;
        if (this._group != null ? !this._group.equals(that._group) : that._group != null) return false;
        if (this._col != that._col) return false;
        if (this.ref != null ? !this.ref.equals(that.ref) : that.ref != null) return false;
        if (this._hidden != that._hidden) return false;

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) return false;
        if (this.on != that.on) return false;
        return true;
    }
}
