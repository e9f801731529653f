/*
 * Models a home reference whose only state is the type tag, so parsing, writing, copying, mapping
 * and equality all deal with "_type" alone. Any other incoming key is ignored, or rejected with an
 * IOException when the unknown-field flag is set.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Tik::ApiModel::HomeRef
 */
public class HomeRef extends AbstractRef implements IParsableModel, IHomeRef {
    /**
     * Type name
     */
    public static final String TypeName = "Tik::ApiModel::HomeRef";
    /**
     * Serialization version id
     */
    public static final long serialVersionUID = 0L;


    /**
     * Constructor
     */
    public HomeRef() {
        // Stamps the type tag, so every new instance carries TypeName until a parsed "_type"
        // replaces it.
        _type = TypeName;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fieldList, boolean serializeUnknown)
            throws IOException {
        for (ParsedField field : fieldList) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                default:
                    if (serializeUnknown) {
                        // Since "_type" is the only known key, a single extra key stops parsing
                        // whenever the flag is true.
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::HomeRef");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        // A null tag leaves the output with no fields at all.
        if (this._type != null) {
            jsonGenerator.writeStringField("_type", this._type);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        HomeRef copy = new HomeRef();
        // The copy carries only the tag, which is a String and safe to share.
        copy.set_type(this._type);

        return (T) copy;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {

        java.util.Map<String, Object> objectDescription = new HashMap<String, Object>();

        // The result is either empty or holds exactly one key, "_type".
        if (this._type != null) {
            objectDescription.put("_type", this._type);
        }

        return objectDescription;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        // isInstance is false for null, so equals(null) is false; subclasses of this object's
        // runtime class are accepted.
        if (!getClass().isInstance(other)) {
            return false;
        }

        HomeRef otherObject = (HomeRef) other;

        String this_type = this._type;
        String other_type = otherObject._type;

        // Only the tags are compared, so two freshly built HomeRefs are equal, since both carry
        // TypeName.
        if (this_type == null && other_type != null) {
            return false;
        }

        if (this_type != null) {
            if (!this_type.equals(other_type)) {
                return false;
            }
        }

        return true;
    }
}
