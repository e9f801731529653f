/*
 * Models a row that carries an integer timestamp `ts` and a list of appearance strings, alongside
 * the row fields it inherits (`_id`, `_group`, `_sort`, `_col`, `_delete`, `_hidden`, `ref`).
 * `updateJsonAttributes` fills the instance from already parsed fields. `writeJsonAttributes`
 * emits the same keys through a Jackson generator and hands `ref` and `appearance` to the
 * `FastJsonParser`. `deepCopy`, `primitiveAttributesMap` and `equals` each walk the same set of
 * fields in the same order, so a field added here has to be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ITimeRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeRow extends AbstractRow implements IParsableModel, ITimeRow, IAppearable {

    /**
     * Constant written into `_type` by the constructor, and used in the unknown-field error
     * message regardless of the instance's current `_type`.
     */
    public static final String TypeName = "Tik::ApiModel::TimeRow";

    public static final long serialVersionUID = 0;


    protected String[] appearance;

    protected int ts;


    public TimeRow() {
        // Presets the type tag so a freshly built row serializes with it; a parsed `_type` field
        // later overwrites it.
        this._type = TypeName;
    }


    @Override
    public String[] getAppearance() {
        return appearance;
    }

    @Override
    public void setAppearance(String[] apppearance) {
        this.appearance = apppearance;
    }

    @Override
    public int getTs() {
        return ts;
    }

    @Override
    public void setTs(int ts) {
        this.ts = ts;
    }

    /**
     * Assigns only the fields present in the list; absent keys keep their current values, so on a
     * new instance `_type` stays `TypeName` and `ts` stays 0.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for (ParsedField field : fields) {

            switch (field.name) {

                case "appearance":
                    // Sizes a new array to the parsed list and lets `toArray` fill it; the list
                    // must be non-null here, and a non-String element makes `toArray` throw
                    // `ArrayStoreException`.
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;

                case "ts":
                    this.ts = field.intValue;
                    break;

                case "_group":
                    this._group = field.stringValue;
                    break;

                case "_id":
                    this._id = field.stringValue;
                    break;

                case "_type":
                    this._type = field.stringValue;
                    break;

                case "_sort":
                    this._sort = field.stringValue;
                    break;

                case "_col":
                    this._col = field.intValue;
                    break;

                case "_delete":
                    this._delete = field.booleanValue;
                    break;

                case "ref":
                    // Cast of the already built nested object; a null value leaves `ref` null, and
                    // an object of another type throws `ClassCastException`.
                    this.ref = (IAbstractRef)field.objectValue;
                    break;

                case "_hidden":
                    this._hidden = field.booleanValue;
                    break;

                default:
                    // Unknown keys are skipped silently unless the caller asked for strict
                    // parsing. In that case the whole update aborts with an `IOException`, leaving
                    // fields processed before the bad key already assigned.
                    if(failOnUnknown == true) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser parser) throws IOException {

        // Null strings are omitted rather than written as JSON null, while the primitive fields
        // below are always written, even as `false` or 0.
        if (this._type != null) {
            jGen.writeStringField("_type", this._type);
        }

        if (this._id != null) {
            jGen.writeStringField("_id", this._id);
        }

        jGen.writeBooleanField("_delete", this._delete);

        if (this._sort != null) {
            jGen.writeStringField("_sort", this._sort);
        }

        if (this._group != null) {
            jGen.writeStringField("_group", this._group);
        }

        jGen.writeNumberField("_col", this._col);

        if (this.ref != null) {
            // The field name must be written before the parser emits the value, or the generator
            // would be asked for a value outside a name/value pair.
            jGen.writeFieldName("ref");
            parser.serializeObject(jGen, this.ref);
        }

        jGen.writeBooleanField("_hidden", this._hidden);

        if (this.appearance != null) {
            jGen.writeFieldName("appearance");
            // An empty array is still written, as `"appearance":[]`.
            parser.serializeArray(jGen, this.appearance);
        }

        jGen.writeNumberField("ts", this.ts);




    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Every copied field is set explicitly, including a null `_type`, which replaces the
        // constructor's default.
        TimeRow modelCopy = new TimeRow();

        modelCopy.set_type(this._type);
        modelCopy.set_id(this._id);
        modelCopy.set_delete(this._delete);
        modelCopy.set_sort(this._sort);
        modelCopy.set_group(this._group);
        modelCopy.set_col(this._col);

        // Only a `ref` that implements `IModel` is copied, deeply, through its own `deepCopy`; any
        // other `ref` is not set on the copy.
        if (this.ref != null && this.ref instanceof IModel) {
            modelCopy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
        }

        modelCopy.set_hidden(this._hidden);

        if (this.appearance != null) {
            // Gives the copy its own array so replacing an element in one row does not change the
            // other; the String elements themselves are shared.
            String[] _appearance = new String[this.appearance.length];
            for (int __i = 0; __i < this.appearance.length; __i++) {
                _appearance[__i] = this.appearance[__i];

            }
            modelCopy.setAppearance(_appearance);
        }

        modelCopy.setTs(this.ts);


        return (T) modelCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {

        // Builds a fresh map of plain values: primitives boxed, `ref` nested as its own map,
        // `appearance` as a `List`.
        Map<String, Object> res = new HashMap<String, Object>();

        if (this._type != null) {
            res.put("_type", this._type);
        }

        if (this._id != null) {
            res.put("_id", this._id);
        }

        res.put("_delete", new Boolean(this._delete));

        if (this._sort != null) {
            res.put("_sort", this._sort);
        }

        if (this._group != null) {
            res.put("_group", this._group);
        }

        res.put("_col", new Integer(this._col));

        if (this.ref != null) {
            res.put("ref", this.ref.primitiveAttributesMap());
        }

        res.put("_hidden", new Boolean(this._hidden));

        // Unlike `writeJsonAttributes`, an empty appearance array is left out: `{}` produces no
        // `"appearance"` key here but `[]` in JSON.
        if (this.appearance != null && this.appearance.length > 0) {
            List<String> _tmp = new ArrayList<>();
            for (int __i = 0; __i < this.appearance.length; __i++) {
                _tmp.add(this.appearance[__i]);
            }
            res.put("appearance", _tmp);
        }

        res.put("ts", new Integer(this.ts));


        return res;
    }


    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // `isInstance` accepts this class or a subclass and returns false for null, so
        // `equals(null)` is false without a separate check.
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TimeRow tmp = ((TimeRow) obj);

        // Each nullable field is null-safe: two nulls match, and null against non-null fails in
        // either direction via the second check.
        if (this._type == null && tmp._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(tmp._type)) {
            return false;
        }

        if (this._id == null && tmp._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(tmp._id)) {
            return false;
        }

        if (this._delete != tmp._delete) {
            return false;
        }

        if (this._sort == null && tmp._sort != null) {
            return false;
        }
        if (this._sort != null && !this._sort.equals(tmp._sort)) {
            return false;
        }

        if (this._group == null && tmp._group != null) {
            return false;
        }
        if (this._group != null && !this._group.equals(tmp._group)) {
            return false;
        }

        if (this._col != tmp._col) {
            return false;
        }

        if (this.ref == null && tmp.ref != null) {
            return false;
        }
        if (this.ref != null && !this.ref.equals(tmp.ref)) {
            return false;
        }

        if (this._hidden != tmp._hidden) {
            return false;
        }

        // Arrays must both be null or both be non-null with equal length, then are compared
        // element by element. For example, `{"a","b"}` and `{"a","c"}` fail at index 1.
        if ((this.appearance == null && tmp.appearance != null) || (this.appearance != null && tmp.appearance == null)) {
            return false;

        } else if (this.appearance != null && tmp.appearance != null) {
            if (this.appearance.length != tmp.appearance.length) {
                return false;
            }
            for (int __i = 0; __i < this.appearance.length; __i++) {

                String _one = this.appearance[__i];
                String _two = tmp.appearance[__i];

                // Elements are Strings, so this branch is never taken and each pair goes through
                // `String.equals`.
                if (((Object) _one instanceof IModel)) {
                    if (!((IModel) (Object) _one).equals(_two)) {
                        return false;
                    }

                } else {
                    if (!_one.equals(_two)) {
                        return false;
                    }

                }
            }
        }

        if (this.ts != tmp.ts) {
            return false;
        }


        return true;
    }




}
