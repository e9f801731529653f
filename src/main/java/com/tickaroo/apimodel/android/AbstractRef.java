/*
 * Base reference type that tracks only _type; AbstractLoginProcessRef and AbstractProfileRef
 * extend it and add their own handling of further fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRef extends ApiObject implements IParsableModel, IAbstractRef {

    public static final long serialVersionUID = 0L;

    /**
     * Default _type set by the constructor; subclasses replace it with their own type name.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractRef";

    public AbstractRef(){
       this._type = AbstractRef.TypeName;
    }

    /**
     * Keys other than "_type" throw an IOException only when throwOnUnknown is true.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractRef");
            }
        }
    }

    /**
     * A null _type produces no output at all.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
    }

    public <T extends IModel> T deepCopy() {
        AbstractRef copy = new AbstractRef();
        copy.set_type(this._type);
        return (T) copy;
    }

    /**
     * The map is empty when _type is null.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        return result;
    }

    /**
     * Compares only _type, so two subclass instances with equal _type but different extra fields
     * pass this check.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractRef b = (AbstractRef) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        return true;
    }

}
