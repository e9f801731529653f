/*
 * Holds one statistic entry with a title and subtitle plus its _type tag, and implements
 * IStatisticActionItem, the element type of a StatisticAction's items array. updateJsonAttributes
 * reads parsed fields by JSON name, writeJsonAttributes and primitiveAttributesMap emit the
 * non-null ones under the same names, deepCopy builds a new instance and equals compares the three
 * strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticActionItem extends ApiObject implements IParsableModel,IStatisticActionItem{

    public static final String TypeName = "Tik::ApiModel::StatisticActionItem";

    public static final long serialVersionUID = 0L;

    protected String title;
    protected String subtitle;

    /**
     * The tag set here may later be overwritten by a parsed "_type" value.
     */
    public StatisticActionItem(){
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

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }





    /*
     * Interface Parsable Model
     */

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {

        for (ParsedField parsedField : parsedFields) {
            // Unknown names throw IOException only when strict is true; otherwise they are dropped
            // and the loop goes on. A repeated name keeps its last value.
            switch (parsedField.name) {


                case "_type":_type = parsedField.stringValue;
                break;

                case "title":title = parsedField.stringValue;
                break;

                case "subtitle":subtitle = parsedField.stringValue;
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

        // Each string is written only when non-null; the parser argument is unused because nothing
        // here nests another model.
        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (title != null) {
            jg.writeStringField("title", title);
        }

        if (subtitle != null) {
            jg.writeStringField("subtitle", subtitle);
        }

    }

    /**
     * Strings are immutable, so copying the references gives a fully independent object; the
     * unchecked cast is checked only where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        StatisticActionItem model = new StatisticActionItem();

        model.set_type(_type);

        model.setTitle(title);


        model.setSubtitle(subtitle);



        return (T)model;
    }

    public Map<String, Object> primitiveAttributesMap() {

        // Keys match the JSON names and null fields are omitted, so a freshly constructed item
        // yields a map holding just "_type".
        Map<String, Object> kvMap = new HashMap<String, Object>();

        if (_type != null) {
            kvMap.put("_type", _type);
        }

        if (title != null) {
            kvMap.put("title", title);
        }

        if (subtitle != null) {
            kvMap.put("subtitle", subtitle);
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

        StatisticActionItem otherCast = (StatisticActionItem)other;
        if (this._type == null && otherCast._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(otherCast._type)) {
            return false;
        }

        if (this.title == null && otherCast.title != null) {
            return false;
        } else if (this.title != null && !this.title.equals(otherCast.title)) {
            return false;
        }

        if (this.subtitle == null && otherCast.subtitle != null) {
            return false;
        } else if (this.subtitle != null && !this.subtitle.equals(otherCast.subtitle)) {
            return false;
        }


        return true;
    }


}
