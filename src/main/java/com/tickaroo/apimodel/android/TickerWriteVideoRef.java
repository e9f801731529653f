/*
 * Holds a reference to a video in a ticker write flow, consisting of a type tag and a local id,
 * and moves it between JSON, copies and plain maps. updateJsonAttributes reads the two fields,
 * writeJsonAttributes writes whichever are non-null, deepCopy and primitiveAttributesMap reproduce
 * them, and equals compares them pairwise with null matching only null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerWriteVideoRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteVideoRef extends AbstractEditRef implements IParsableModel, ITickerWriteVideoRef {


    public static final String TypeName = "Tik::ApiModel::TickerWriteVideoRef";

    protected String localId;

    /**
     * Uses the same string as TypeName, so an unparsed instance still writes its type tag.
     */
    public TickerWriteVideoRef() {
        this._type = "Tik::ApiModel::TickerWriteVideoRef";
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Each parsed field is applied in order, so a repeated name keeps its last value; an unknown
     * name throws IOException only when failOnUnknownAttributes is true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {
        for (ParsedField parsedField : parsedFields) {

            switch (parsedField.name){

            case "_type" : _type = parsedField.stringValue; break;
            case "local_id" : localId = parsedField.stringValue; break;

                default:
                    if(failOnUnknownAttributes){
                        throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::TickerWriteVideoRef");
                    }
            }
        }
    }

    /**
     * The caller must have opened a JSON object on jGen; null fields produce no entry.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser jsonParser) throws IOException {

        if(  _type != null ){
            jGen.writeStringField("_type",_type);
        }

        if(  localId != null ){
            jGen.writeStringField("local_id",localId);
        }


    }



    /**
     * Copying the two string references is enough for independence, as strings cannot change.
     */
    @Override
    public <T extends IModel> T deepCopy() {

        TickerWriteVideoRef copy = new TickerWriteVideoRef();

        copy.set_type( _type );

        copy.setLocalId( localId );


        return (T) copy;
    }


    /**
     * Only non-null fields are added, so a parsed ref without local_id yields a map with just
     * _type.
     */
    public Map<String, Object> primitiveAttributesMap(){

        Map<String, Object> map = new HashMap<String, Object>();

        if(  _type != null ){
            map.put("_type",_type);
        }

        if(  localId != null ){
            map.put("local_id",localId);
        }


        return map;
    }

    public boolean equals(Object o) {
        if (this == o) return true;

        // False for null or an unrelated class; a subclass instance passes and is compared on the
        // same two fields.
        if (!this.getClass().isInstance(o)) {
            return false;
        }
        TickerWriteVideoRef that = (TickerWriteVideoRef) o;


        if( _type == null && that._type != null ){
            return false;
        }

        if( _type != null && !_type.equals(that._type)){
            return false;
        }

        if( localId == null && that.localId != null ){
            return false;
        }

        if( localId != null && !localId.equals(that.localId)){
            return false;
        }


        return true;
    }



    public static final long serialVersionUID = 0L;
}
