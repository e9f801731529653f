/*
 * Holds a resource's _type and _id strings and moves them between parsed JSON fields, a JSON
 * generator, a plain map and a copy. updateJsonAttributes fills the fields from parser output, and
 * writeJsonAttributes emits them. deepCopy, primitiveAttributesMap and equals all cover the same
 * two fields, so a field added to one method has to be added to the others.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractResource extends ApiObject implements IParsableModel, IAbstractResource {
    public static final String TypeName = "Tik::ApiModel::AbstractResource";







    public static final long serialVersionUID = 0L;

    protected String _id;


    public AbstractResource() {
        super();
        // Set after super() so this class's type name is the default; a parsed _type field later
        // replaces it.
        _type = "Tik::ApiModel::AbstractResource";
    }


	    @Override
 public String get_id()  {
        return _id;
    }
    
    @Override
    public void set_id( String  value) {
        this._id = value;
    }
	
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {
                        // Fields are applied in list order, so a repeated name keeps its last
                        // value, and fields absent from the list leave the current values
                        // untouched.
                        for (ParsedField pf : fields) {
                switch (pf.name) {
                                                                                case "_type":
                        _type = pf.stringValue;
                                break;
                                                                            case "_id":
                        _id = pf.stringValue;
                                break;
                                                                            default:
                        // Unknown names are skipped unless failOnUnknown is set; e.g. a field
                        // "foo" then throws "Unknown field foo on type
                        // Tik::ApiModel::AbstractResource".
                        if (failOnUnknown) {
                            throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                        }
                }
            }
    }
    
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        // Null fields are left out of the output rather than written as JSON null.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
                if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }
            }

    @Override
    public <T extends IModel> T deepCopy() {
        AbstractResource ret = new AbstractResource()
;ret.set_type(_type);ret.set_id(_id);;
        return (T) ret;
    }
    
    @Override 
    public Map<String,Object> primitiveAttributesMap() {
        Map<String,Object> amap = new HashMap<String, Object>();


        if (_type != null) amap.put("_type", _type);

if (_id != null) amap.put("_id", _id);
        return amap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // isInstance accepts obj of this class or any subclass; a null obj fails here and returns
        // false.
        if (!this.getClass().isInstance(obj)) return false;
        AbstractResource other = (AbstractResource) obj;
        boolean ret = true;

            // Two nulls count as equal; otherwise String.equals decides.
            if(_type == null && other._type != null) return false;
        if(_type != null && !_type.equals(other._type)) return false;
    if(_id == null && other._id != null) return false;
        if(_id != null && !_id.equals(other._id)) return false;
                return ret;
    }
    
}
