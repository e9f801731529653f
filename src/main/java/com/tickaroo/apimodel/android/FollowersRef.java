/*
 * Holds a reference made of an identifier string and a reference type string, plus the inherited
 * _type tag, and converts it between parsed JSON, JSON output, copies and plain maps.
 * updateJsonAttributes fills the fields from parser output, and writeJsonAttributes writes them
 * back under the same names. deepCopy builds a new instance with the same values,
 * primitiveAttributesMap exposes them as a map, and equals compares the three strings one by one.
 * The instance initializer sets _type to the TypeName text, so a new object carries its type tag
 * before any parse.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowersRef extends AbstractProfileRef implements IParsableModel, IFollowersRef {

    /**
     * The same text as the default _type; it also names the type in the unknown-field error.
     */
    public static final String TypeName = "Tik::ApiModel::FollowersRef";
    public static final long serialVersionUID = 0L;

    protected String refid;
    protected String reftype;

    {
        //default type attribute (to be used on new instances)
        _type = "Tik::ApiModel::FollowersRef";
    }

    @Override
    public String getRefid() {
        return refid;
    }

    @Override
    public void setRefid(String refid) {
        this.refid = refid;
    }

    @Override
    public String getReftype() {
        return reftype;
    }

    @Override
    public void setReftype(String reftype) {
        this.reftype = reftype;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwIfFieldUnknown) throws IOException {

        // Fields are applied in list order, so a repeated name keeps its last value, and names
        // absent from the list keep their current values. An unknown name is ignored unless
        // throwIfFieldUnknown is true; the IOException then stops the loop with earlier fields
        // already applied.
        for (ParsedField p : parsedFields) {
            switch (p.name) {
                case "_type":
                    _type = p.stringValue;
                    break;
                case "refid":
                    refid = p.stringValue;
                    break;
                case "reftype":
                    reftype = p.stringValue;
                    break;
                default:
                    if (throwIfFieldUnknown) {
                        throw new IOException("Unknown field " + p.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser pojoAwareParser) throws IOException {

        // Null strings are left out instead of being written as JSON null. For example, refid "a"
        // with reftype null yields only _type and refid.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (refid != null) {
            jsonGenerator.writeStringField("refid", refid);
        }
        if (reftype != null) {
            jsonGenerator.writeStringField("reftype", reftype);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Strings are immutable, so passing the same references still gives a copy that cannot
        // change through the original.
        FollowersRef copy = new FollowersRef();
        copy.set_type(_type);

        //own atributes
        copy.setRefid(refid);
        copy.setReftype(reftype);


        return (T)copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Uses the same null rule as writeJsonAttributes, so with all three fields null the map is
        // empty.
        Map<String, Object> map = new HashMap<>();
        if (this._type != null) {
            map.put("_type", _type);
        }
        if (refid != null) {
            map.put("refid", refid);
        }
        if (reftype != null) {
            map.put("reftype", reftype);
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true; // Same object
        // isInstance accepts this runtime class or a subclass and rejects null, so the cast below
        // cannot fail.
        if (!this.getClass().isInstance(other)) return false; // Not the same type
        final FollowersRef o = (FollowersRef) other; // Cast to the appropriate type
        // Two nulls count as equal, one null against a value is unequal, and otherwise
        // String.equals decides.
        if ((this._type == null) && (o._type != null)) return false;
        if ((this._type != null) && (!this._type.equals(o._type))) return false;

        //own attributes
        if ((this.refid == null) && (o.refid != null)) return false;
        if ((this.refid != null) && (!this.refid.equals(o.refid))) return false;
        if ((this.reftype == null) && (o.reftype != null)) return false;
        if ((this.reftype != null) && (!this.reftype.equals(o.reftype))) return false;

        return true;
    }
}
