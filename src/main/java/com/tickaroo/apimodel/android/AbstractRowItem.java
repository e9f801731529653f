/*
 * Carries only the inherited _type string, with the same parse, write, copy, map and equality
 * steps as the other API models reduced to that one field. Any parsed field other than _type is
 * ignored, or rejected with an IOException when failOnUnknown is true.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRowItem extends ApiObject implements IParsableModel, IAbstractRowItem {
    public static final String TypeName = "Tik::ApiModel::AbstractRowItem";





    public static final long serialVersionUID = 0L;


    public AbstractRowItem() {
        super();
        // Set after super(), so a new item reports this type name until a parsed _type replaces
        // it.
        _type = "Tik::ApiModel::AbstractRowItem";
    }



    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {
                        for (ParsedField pf : fields) {
                switch (pf.name) {
                                                                                case "_type":
                        _type = pf.stringValue;
                                break;
                                                                            default:
                        if (failOnUnknown) {
                            throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                        }
                }
            }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        // A null _type leaves the JSON object with no attributes from this class.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
            }

    @Override
    public <T extends IModel> T deepCopy() {
        // Copying the type is the whole copy, as there is no other state.
        AbstractRowItem ret = new AbstractRowItem()
;ret.set_type(_type);;
        return (T) ret;
    }
    
    @Override 
    public Map<String,Object> primitiveAttributesMap() {
        Map<String,Object> amap = new HashMap<String, Object>();


        if (_type != null) amap.put("_type", _type);
        return amap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A subclass instance passes isInstance, and then only _type decides equality; two null
        // types count as equal.
        if (!this.getClass().isInstance(obj)) return false;
        AbstractRowItem other = (AbstractRowItem) obj;
        boolean ret = true;

            if(_type == null && other._type != null) return false;
        if(_type != null && !_type.equals(other._type)) return false;
        return ret;
    }
    

}
