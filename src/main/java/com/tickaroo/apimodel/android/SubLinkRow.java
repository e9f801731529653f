/*
 * Models a row that carries a title, on top of the row fields inherited from AbstractRow: id,
 * delete flag, sort and group keys, column number, hidden flag and a reference object. Parsed JSON
 * fields fill both inherited and own fields; writeJsonAttributes writes them back, handing the ref
 * to the FastJsonParser, and primitiveAttributesMap nests the ref as its own attribute map.
 * deepCopy copies the ref deeply when it is an IModel, and equals compares every field in turn.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubLinkRow extends AbstractRow implements IParsableModel,ISubLinkRow{

    /**
     * Type tag set by the constructor and quoted in strict-mode errors.
     */
    public static final String TypeName = "Tik::ApiModel::SubLinkRow";

    public static final long serialVersionUID = 0L;

    protected String title;

    public SubLinkRow(){
        this._type = TypeName;
    }



    /*
     * Getter & Setter
     */

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }





    /*
     * Interface Parsable Model
     */

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {

        for (ParsedField parsedField : parsedFields) {
            // Fields are applied in list order; a repeated name keeps its last value, and unknown
            // names throw only when strict is true.
            switch (parsedField.name) {

                case "_id":_id = parsedField.stringValue;
                break;

                case "_delete":_delete = parsedField.booleanValue;
                break;

                case "_sort":_sort = parsedField.stringValue;
                break;

                case "_group":_group = parsedField.stringValue;
                break;

                case "_col":_col = parsedField.intValue;
                break;

                // objectValue is cast to IAbstractRef, so a parsed value of any other type throws
                // ClassCastException here.
                case "ref":ref = (IAbstractRef)parsedField.objectValue;
                break;

                case "_hidden":_hidden = parsedField.booleanValue;
                break;

                case "_type":_type = parsedField.stringValue;
                break;

                case "title":title = parsedField.stringValue;
                break;



                default:
                    if (strict) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jg, FastJsonParser p) throws IOException {

        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (_id != null) {
            jg.writeStringField("_id", _id);
        }
        // _delete, _col and _hidden are primitives and always written, even when false or 0.
        jg.writeBooleanField("_delete", _delete);

        if (_sort != null) {
            jg.writeStringField("_sort", _sort);
        }

        if (_group != null) {
            jg.writeStringField("_group", _group);
        }
        jg.writeNumberField("_col", _col);

        if (ref != null) {
                jg.writeFieldName("ref");
                // The ref is written as a nested object through the parser rather than as a plain
                // string field.
                p.serializeObject(jg, ref);
        }

        jg.writeBooleanField("_hidden", _hidden);

        if (title != null) {
            jg.writeStringField("title", title);
        }

    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        SubLinkRow model = new SubLinkRow();

        model.set_type(_type);

        model.set_id(_id);


        model.set_delete(_delete);


        model.set_sort(_sort);


        model.set_group(_group);


        model.set_col(_col);

        // Only a ref that is an IModel is copied, through its own deepCopy; a null ref, or one
        // that is not an IModel, is not set on the copy at all.
        if(this.ref!=null && this.ref instanceof IModel){
            model.setRef( (IAbstractRef)((IModel)this.ref).deepCopy());
        }

        model.set_hidden(_hidden);


        model.setTitle(title);



        return (T)model;
    }

    public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> kvMap = new HashMap<String, Object>();

        if (_type != null) {
            kvMap.put("_type", _type);
        }

        if (_id != null) {
            kvMap.put("_id", _id);
        }
        kvMap.put("_delete", new Boolean(_delete));

        if (_sort != null) {
            kvMap.put("_sort", _sort);
        }

        if (_group != null) {
            kvMap.put("_group", _group);
        }
        kvMap.put("_col", new Integer(_col));

        if( this.ref!=null ){
            // The ref becomes a nested map from its own primitiveAttributesMap, so the result is a
            // tree rather than a flat map: a set ref puts a whole map under "ref".
            kvMap.put("ref", this.ref.primitiveAttributesMap());
        }
        // Primitives are boxed to fit the Object values and are always present.
        kvMap.put("_hidden", new Boolean(_hidden));

        if (title != null) {
            kvMap.put("title", title);
        }


        return kvMap;
    }

    /*
     * Object
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!getClass().isInstance(other)) {
            return false;
        }

        SubLinkRow otherCast = (SubLinkRow)other;
        if (this._type == null && otherCast._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(otherCast._type)) {
            return false;
        }

        if (this._id == null && otherCast._id != null) {
            return false;
        } else if (this._id != null && !this._id.equals(otherCast._id)) {
            return false;
        }

        if (this._delete != otherCast._delete) {
            return false;
        }

        if (this._sort == null && otherCast._sort != null) {
            return false;
        } else if (this._sort != null && !this._sort.equals(otherCast._sort)) {
            return false;
        }

        if (this._group == null && otherCast._group != null) {
            return false;
        } else if (this._group != null && !this._group.equals(otherCast._group)) {
            return false;
        }

        if (this._col != otherCast._col) {
            return false;
        }

        // The ref is compared with its own equals, so how deep the comparison goes depends on the
        // ref's class.
        if (this.ref == null && otherCast.ref != null) {
            return false;
        } else if (this.ref != null && !this.ref.equals(otherCast.ref)) {
            return false;
        }

        if (this._hidden != otherCast._hidden) {
            return false;
        }

        if (this.title == null && otherCast.title != null) {
            return false;
        } else if (this.title != null && !this.title.equals(otherCast.title)) {
            return false;
        }


        // Reached only when all nine fields matched.
        return true;
    }


}
