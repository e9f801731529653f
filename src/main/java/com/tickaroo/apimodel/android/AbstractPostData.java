/*
 * Carries only the inherited _type for post data, reading and writing it under the key "_type" and
 * copying, mapping and comparing nothing else.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractPostData extends ApiObject implements IParsableModel, IAbstractPostData {

    public static final long serialVersionUID = 0L;

    /**
     * Default _type set by the constructor; parsing a "_type" field replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractPostData";

    public AbstractPostData(){
       this._type = AbstractPostData.TypeName;
    }

    /**
     * Every key other than "_type" is unknown here; with throwOnUnknown false all of them are
     * dropped, with it true the first one throws an IOException.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractPostData");
            }
        }
    }

    /**
     * With _type null this adds nothing to the generator.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
    }

    public <T extends IModel> T deepCopy() {
        AbstractPostData copy = new AbstractPostData();
        copy.set_type(this._type);
        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        return result;
    }

    /**
     * Equal when obj is this class or a subclass and both _type values are null or equal; fields a
     * subclass adds are not looked at.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractPostData b = (AbstractPostData) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        return true;
    }

}
