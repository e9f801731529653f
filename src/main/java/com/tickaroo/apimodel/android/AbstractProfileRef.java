/*
 * Profile reference with no fields of its own beyond the inherited _type, which it parses, writes,
 * copies, maps and compares under the key "_type".
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractProfileRef extends AbstractRef implements IParsableModel, IAbstractProfileRef {

    public static final long serialVersionUID = 0L;

    /**
     * Default _type set by the constructor; parsed input may overwrite it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractProfileRef";

    public AbstractProfileRef(){
       this._type = AbstractProfileRef.TypeName;
    }

    /**
     * Only "_type" is recognized; with throwOnUnknown true the first other key throws an
     * IOException after the fields before it have been applied.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractProfileRef");
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
    }

    /**
     * The copy takes the source's current _type, which can differ from TypeName when parsing
     * replaced it.
     */
    public <T extends IModel> T deepCopy() {
        AbstractProfileRef copy = new AbstractProfileRef();
        copy.set_type(this._type);
        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        return result;
    }

    /**
     * Only _type is compared, with null equal only to null; obj may be a subclass instance.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractProfileRef b = (AbstractProfileRef) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        return true;
    }

}
