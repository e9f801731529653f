/*
 * Holds a reference to a video clip in a ticker write flow, made of a type tag and a local id, and
 * converts it to and from JSON. Fields are read in through updateJsonAttributes, written out by
 * writeJsonAttributes, copied by deepCopy, flattened by primitiveAttributesMap and compared by
 * equals, each handling the same two string fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerWriteVideoClipRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteVideoClipRef extends AbstractEditRef implements IParsableModel, ITickerWriteVideoClipRef {


    public static final String TypeName = "Tik::ApiModel::TickerWriteVideoClipRef";

    protected String localId;

    /**
     * Sets the same string as TypeName, so a new instance writes this tag until parsing or
     * set_type changes it.
     */
    public TickerWriteVideoClipRef() {
        this._type = "Tik::ApiModel::TickerWriteVideoClipRef";
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Later occurrences of a name overwrite earlier ones; unknown names are ignored unless
     * failOnUnknownAttributes is true, which throws an IOException.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {
        for (ParsedField parsedField : parsedFields) {

            switch (parsedField.name){

            case "_type" : _type = parsedField.stringValue; break;
            case "local_id" : localId = parsedField.stringValue; break;

                default:
                    if(failOnUnknownAttributes){
                        throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::TickerWriteVideoClipRef");
                    }
            }
        }
    }

    /**
     * Writes field entries only, inside an object the caller has opened; a null local id is left
     * out rather than written as null.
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
     * Both fields are immutable strings, so sharing them makes the copy fully independent of the
     * source.
     */
    @Override
    public <T extends IModel> T deepCopy() {

        TickerWriteVideoClipRef copy = new TickerWriteVideoClipRef();

        copy.set_type( _type );

        copy.setLocalId( localId );


        return (T) copy;
    }


    /**
     * A null local id gives no key, so a fresh instance maps to _type alone.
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

        // isInstance rejects null and other classes but accepts subclasses; two refs are equal
        // when both strings are equal or both null.
        if (!this.getClass().isInstance(o)) {
            return false;
        }
        TickerWriteVideoClipRef that = (TickerWriteVideoClipRef) o;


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
