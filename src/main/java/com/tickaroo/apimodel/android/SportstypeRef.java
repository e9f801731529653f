/*
 * Holds a reference to a sports type by its id and moves it between parsed JSON fields, a JSON
 * generator, a plain key-value map and copies. The constructor stamps _type with TypeName, so a
 * fresh instance serializes with its type tag unless a parsed "_type" replaces it.
 * updateJsonAttributes fills the fields from a parser's field list, and writeJsonAttributes and
 * primitiveAttributesMap emit the same JSON names back, each skipping null fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISportstypeRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportstypeRef extends AbstractRef implements IParsableModel,ISportstypeRef{

    /**
     * Type tag written under "_type"; strict-mode parse errors quote it too.
     */
    public static final String TypeName = "Tik::ApiModel::SportstypeRef";

    public static final long serialVersionUID = 0L;

    protected String sportstypeId;

    public SportstypeRef(){
        this._type = TypeName;
    }



    /*
     * Getter & Setter
     */

    public String getSportstypeId() {
        return this.sportstypeId;
    }

    public void setSportstypeId(String sportstypeId) {
        this.sportstypeId = sportstypeId;
    }





    /*
     * Interface Parsable Model
     */

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {

        for (ParsedField parsedField : parsedFields) {
            // Fields are applied in list order, so a name that appears twice ends with its last
            // value; unknown names are ignored unless strict is true.
            switch (parsedField.name) {


                case "_type":_type = parsedField.stringValue;
                break;

                case "sportstype_id":sportstypeId = parsedField.stringValue;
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

        // Null fields are left out rather than written as JSON null; the parser argument is not
        // needed because no field here nests another model.
        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (sportstypeId != null) {
            jg.writeStringField("sportstype_id", sportstypeId);
        }

    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        SportstypeRef model = new SportstypeRef();

        // Strings are immutable, so sharing the references still gives an independent copy.
        model.set_type(_type);

        model.setSportstypeId(sportstypeId);



        return (T)model;
    }

    public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> kvMap = new HashMap<String, Object>();

        if (_type != null) {
            kvMap.put("_type", _type);
        }

        if (sportstypeId != null) {
            kvMap.put("sportstype_id", sportstypeId);
        }


        return kvMap;
    }

    /*
     * Object
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            // isInstance rejects null and accepts subclasses of this object's runtime class; after
            // that each field pair must be both null or equal.
            return true;
        } else if (!getClass().isInstance(other)) {
            return false;
        }

        SportstypeRef otherCast = (SportstypeRef)other;
        if (this._type == null && otherCast._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(otherCast._type)) {
            return false;
        }

        if (this.sportstypeId == null && otherCast.sportstypeId != null) {
            return false;
        } else if (this.sportstypeId != null && !this.sportstypeId.equals(otherCast.sportstypeId)) {
            return false;
        }


        return true;
    }


}
