/*
 * Models a row carrying a single `title` string on top of the inherited row fields (`_id`,
 * `_group`, `_sort`, `_col`, `_delete`, `_hidden`, `ref`). `updateJsonAttributes` fills it from
 * already parsed fields, and `writeJsonAttributes` writes them back through a Jackson generator,
 * delegating `ref` to the `FastJsonParser`. `deepCopy`, `primitiveAttributesMap` and `equals`
 * cover the same fields in the same order, so all five methods change together.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITitleRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleRow extends AbstractRow implements IParsableModel, ITitleRow {

    /**
     * Written into `_type` by the constructor, and named in the unknown-field error regardless of
     * the instance's current `_type`.
     */
    public static final String TypeName = "Tik::ApiModel::TitleRow";

    public static final long serialVersionUID = 0;


    protected String title;


    public TitleRow() {
        // Presets the type tag for new rows; a parsed `_type` field later overwrites it.
        this._type = TypeName;
    }


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields absent from the list keep their current values, so parsing is a partial update rather
     * than a reset.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for (ParsedField field : fields) {

            switch (field.name) {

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

                case "title":
                    this.title = field.stringValue;
                    break;

                case "_delete":
                    this._delete = field.booleanValue;
                    break;

                case "ref":
                    // Casts the already built nested object; null leaves `ref` null, and a
                    // non-`IAbstractRef` value throws `ClassCastException`.
                    this.ref = (IAbstractRef)field.objectValue;
                    break;

                case "_hidden":
                    this._hidden = field.booleanValue;
                    break;

                default:
                    // Unknown keys are skipped unless strict mode is on. In strict mode the
                    // `IOException` leaves fields handled before the bad key already assigned.
                    if(failOnUnknown == true) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser parser) throws IOException {

        // Null strings are left out instead of written as JSON null, whereas `_delete`, `_col` and
        // `_hidden` are always written.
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
            // The name has to be written before the parser emits the nested object as the value.
            jGen.writeFieldName("ref");
            parser.serializeObject(jGen, this.ref);
        }

        jGen.writeBooleanField("_hidden", this._hidden);

        if (this.title != null) {
            jGen.writeStringField("title", this.title);
        }




    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Every field is set explicitly, including a null `_type` replacing the constructor
        // default; the title String is shared, which is enough since Strings are immutable.
        TitleRow modelCopy = new TitleRow();

        modelCopy.set_type(this._type);
        modelCopy.set_id(this._id);
        modelCopy.set_delete(this._delete);
        modelCopy.set_sort(this._sort);
        modelCopy.set_group(this._group);
        modelCopy.set_col(this._col);

        // Only a `ref` implementing `IModel` is deep-copied through its own `deepCopy`; otherwise
        // the copy gets no `ref`.
        if (this.ref != null && this.ref instanceof IModel) {
            modelCopy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
        }

        modelCopy.set_hidden(this._hidden);

        modelCopy.setTitle(this.title);


        return (T) modelCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {

        // Returns a new map each call, boxing the primitives and nesting `ref` as its own
        // attribute map; null strings are left out, as in the JSON output.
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

        if (this.title != null) {
            res.put("title", this.title);
        }


        return res;
    }


    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // `isInstance` accepts this class or a subclass and is false for null, which covers
        // `equals(null)`.
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TitleRow tmp = ((TitleRow) obj);

        // Each nullable field uses two checks so that two nulls match, while null against non-null
        // fails in either order.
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

        if (this.title == null && tmp.title != null) {
            return false;
        }
        if (this.title != null && !this.title.equals(tmp.title)) {
            return false;
        }


        return true;
    }




}
