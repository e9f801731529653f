/*
 * Model holding a single type-tag string, with hooks to read JSON, write JSON, deep-copy, flatten
 * to a map and test equality. The parser hands updateJsonAttributes a list of already-parsed
 * name/value pairs, and writeJsonAttributes emits the same names through a Jackson generator.
 * deepCopy, primitiveAttributesMap and equals all work from the one _type field.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractModel implements IParsableModel, IAbstractModel {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::EnterpriseModel::AbstractModel";

    /**
     * Starts as this class's TypeName; subclass constructors overwrite it, and parsed input can
     * replace it with any string, including null.
     */
    protected String _type = TypeName;

    @Override
    public String get_type() {
        return _type;
    }

    @Override
    public void set_type(String _type) {
        this._type = _type;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField attributeParsed : attributes) {
            switch (attributeParsed.name) {
                case "_type": _type = attributeParsed.stringValue; break;
                default:
                    if (!strict) {
                        // be silent
                    } else{
                        // Strict mode fails on the first unrecognised name, and the message cites
                        // AbstractModel's TypeName, not the current _type.
                        throw new IOException("Unknown field " + attributeParsed.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser javaModel) throws IOException {
        // A null _type is left out of the output rather than written as JSON null.
        if (_type != null) jGen.writeStringField("_type", _type);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        AbstractModel instance = new AbstractModel();
        instance.set_type(_type);
        return (T) instance;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> primitiveMap = new HashMap<>();
        if (_type != null) primitiveMap.put("_type", _type);
        return primitiveMap;
    }
    
    
    @Override
    public boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        } else if (!getClass().isInstance(objectToCompare)) {
            return false;
        }
    
        AbstractModel other = (AbstractModel) objectToCompare;
        // Null matches only null; otherwise String.equals decides.
        if (this._type == null && other._type != null) return false; else if (_type != null && !_type.equals(other._type)) return false;
        return true;
    }

}
