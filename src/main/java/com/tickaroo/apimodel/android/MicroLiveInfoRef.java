/*
 * Defines a reference model whose only state is _type, and parses, writes, copies, maps and
 * compares it over that single attribute.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveInfoRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveInfoRef extends AbstractRef implements IParsableModel, IMicroLiveInfoRef {

    public static final String TypeName = "Tik::ApiModel::MicroLiveInfoRef";
    public static final long serialVersionUID = 0L;


    /**
     * Preset so that a new instance carries its type name; a parsed "_type" entry can replace it.
     */
    public MicroLiveInfoRef() {
        this._type = TypeName;
    }



    ///////////////////
    //// "internals"
    ///////////////////

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean strictMode) throws IOException {
        // _type is the only accepted name: every other entry is ignored, or in strict mode the
        // first one throws.
        for (ParsedField parsedField : parsedFieldList) {
            switch (parsedField.name) {


                case "_type" : {
                    this._type = parsedField.stringValue;
                    break;
                }

                default: {
                    if (strictMode) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
                // Writes at most one entry into an object the caller has already opened; when
                // _type is null, nothing is written.
                if (this._type != null) {
                    generator.writeStringField("_type", this._type);
                }
    }


    ///////////////////
    //// "public" API
    ///////////////////

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        MicroLiveInfoRef copy = new MicroLiveInfoRef();

        // Only _type exists to carry over, and Strings are immutable, so sharing it is enough.
        copy.set_type(this._type);

        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // The map has at most one key, and none when _type is null.
        if (this._type != null) {
            map.put("_type", this._type);
        }

        return map;
    }

    public boolean equals(Object o) {
        // Self
        if (this == o) return true;

        // Class check
        if (!getClass().isInstance(o)) return false;

        MicroLiveInfoRef other = (MicroLiveInfoRef) o;

        // _type
            if (this._type == null && other._type != null) return false;
            if (this._type != null && !this._type.equals(other._type)) return false;
            // Two instances are equal when their _type values are both null or are equal strings.
            return true;
    }
}
