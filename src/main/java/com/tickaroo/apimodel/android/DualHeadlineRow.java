/*
 * Holds a row with two optional headline strings plus the shared row attributes (_type, _id,
 * _sort, _col, _group, _hidden, _delete, ref) inherited from AbstractRow. It converts the row four
 * ways: from a parsed field list, to JSON through a Jackson generator, to a plain map, and to a
 * deep copy. Nested ref values go back through the FastJsonParser. Every conversion and equals
 * walk the same field set, so a new field has to be added to all of them to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDualHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualHeadlineRow extends AbstractRow implements IParsableModel, IDualHeadlineRow {
    @SuppressWarnings("unused")
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::DualHeadlineRow";

    protected String title1;
    protected String title2;

    public DualHeadlineRow() {
        // Presetting _type means a row built in code carries its tag before any parsing; a parsed
        // "_type" field later replaces it with whatever string arrives.
        _type = TypeName;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> jsonProperties, boolean strict) throws IOException {
        // Fields are applied in list order, so a repeated name keeps its last value: title1 "A"
        // then title1 "B" leaves "B". Names missing from the list leave the current values
        // untouched.
        for (ParsedField parsedField : jsonProperties) {
            switch (parsedField.name) {
            case "_type":
                _type = parsedField.stringValue;
                break;
            case "_id":
                _id = parsedField.stringValue;
                break;
            case "_sort":
                _sort = parsedField.stringValue;
                break;
            case "_col":
                _col = parsedField.intValue;
                break;
            case "_group":
                _group = parsedField.stringValue;
                break;
            case "_hidden":
                _hidden = parsedField.booleanValue;
                break;
            case "_delete":
                _delete = parsedField.booleanValue;
                break;
            case "ref":
                // objectValue must already be an IAbstractRef built by the parser; any other
                // object makes this cast throw ClassCastException.
                ref = (IAbstractRef) parsedField.objectValue;
                break;
            case "title1":
                title1 = parsedField.stringValue;
                break;
            case "title2":
                title2 = parsedField.stringValue;
                break;
            default:
                // In strict mode an unknown name such as "subtitle" throws "Unknown field subtitle
                // on type Tik::ApiModel::DualHeadlineRow". Fields assigned earlier in the loop
                // stay set. Otherwise the name is skipped.
                if (strict) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
                break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializer) throws IOException {
        // Null strings and a null ref are omitted, while _delete, _col and _hidden are always
        // written because primitives have no absent state.
        if (_type != null) {
            jgen.writeStringField("_type", _type);
        }
        if (_id != null) {
            jgen.writeStringField("_id", _id);
        }
        jgen.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            jgen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            jgen.writeStringField("_group", _group);
        }
        jgen.writeNumberField("_col", _col);
        if (ref != null) {
            // The key is written first so that the value serializeObject emits lands under "ref".
            jgen.writeFieldName("ref");
            serializer.serializeObject(jgen, ref);
        }
        jgen.writeBooleanField("_hidden", _hidden);
        if (title1 != null) {
            jgen.writeStringField("title1", title1);
        }
        if (title2 != null) {
            jgen.writeStringField("title2", title2);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        IDualHeadlineRow copy = new DualHeadlineRow();
        ((DualHeadlineRow) copy).set_type(_type);
        ((DualHeadlineRow) copy).set_id(_id);
        ((DualHeadlineRow) copy).set_delete(_delete);
        ((DualHeadlineRow) copy).set_sort(_sort);
        ((DualHeadlineRow) copy).set_group(_group);
        ((DualHeadlineRow) copy).set_col(_col);
        if (ref != null) {
            // A ref that is not also an IModel cannot be copied here and is never set on the copy.
            // The titles are immutable strings and are shared as they are.
            if (ref instanceof IModel) {
                ((DualHeadlineRow) copy).setRef((IAbstractRef) ((IModel) ref).deepCopy());
            }
        }
        ((DualHeadlineRow) copy).set_hidden(_hidden);

        copy.setTitle1(title1);
        copy.setTitle2(title2);

        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Null strings and ref are left out, primitives are boxed and always present, and ref
        // becomes its own nested map, so the result holds only plain values.
        Map<String, Object> colors = new HashMap<>();
        if (_type != null) {
            colors.put("_type", _type);
        }
        if (_id != null) {
            colors.put("_id", _id);
        }
        colors.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            colors.put("_sort", _sort);
        }
        if (_group != null) {
            colors.put("_group", _group);
        }
        colors.put("_col", new Integer(_col));
        if (ref != null) {
            colors.put("ref", ref.primitiveAttributesMap());
        }
        colors.put("_hidden", new Boolean(_hidden));
        if (title1 != null) {
            colors.put("title1", title1);
        }
        if (title2 != null) {
            colors.put("title2", title2);
        }
        return colors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // isInstance accepts subclasses and is false for null, so equals(null) returns false
        // without a separate check.
        if (!getClass().isInstance(other)) {
            return false;
        }

        DualHeadlineRow that = (DualHeadlineRow) other;
        // A reference field matches when both sides are null or equals holds: title1 null against
        // "A" differs, while null against null matches.
        if (_type == null && that._type != null || (_type != null && !_type.equals(that._type))) {
            return false;
        }
        if (_id == null && that._id != null || (_id != null && !_id.equals(that._id))) {
            return false;
        }
        if (_delete != that._delete) {
            return false;
        }

        if (_sort == null && that._sort != null || (_sort != null && !_sort.equals(that._sort))) {
            return false;
        }

        if (_group == null && that._group != null || (_group != null && !_group.equals(that._group))) {
            return false;
        }

        if (_col != that._col) {
            return false;
        }

        if (ref == null && that.ref != null || (ref != null && !ref.equals(that.ref))) {
            return false;
        }

        if (_hidden != that._hidden) {
            return false;
        }
        if (title1 == null && that.title1 != null || (title1 != null && !title1.equals(that.title1))) {
            return false;
        }
        if (title2 == null && that.title2 != null || (title2 != null && !title2.equals(that.title2))) {
            return false;
        }

        return true;
    }
}
