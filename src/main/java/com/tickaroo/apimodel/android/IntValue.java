/*
 * Wraps a single int under the key "value" together with its _type string. It is parsed from
 * fields, written as JSON or a map, copied and compared on just those two fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntValue extends ApiObject implements IParsableModel, IIntValue {

    /**
     * Set into _type by the constructor; a parsed "_type" field can replace it.
     */
    public static final String TypeName = "Tik::ApiModel::IntValue";
    public static final long serialVersionUID = 0L;

    public IntValue() {
        _type = TypeName;
    }

    /**
     * Starts at 0 when no "value" field has been parsed.
     */
    protected int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * A later "value" field overwrites an earlier one; unknown names throw only when
     * throwOnUnknownField is set.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "value":
                    this.value = field.intValue;
                    break;
                default:
                    if (throwOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::IntValue");
                    }
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser jsonParser) throws IOException {
        if (this.get_type() != null) {
            gen.writeStringField("_type", this.get_type());
        }

        // Written every time, because an int has no null state; a fresh instance writes "value":
        // 0.
        gen.writeNumberField("value", this.value);

    }


    /**
     * Both fields are immutable or primitive, so copying them directly makes a fully separate
     * instance.
     */
    public <T extends IModel> T deepCopy() {
        IntValue copy = new IntValue();
        copy.set_type(this.get_type());
        copy.setValue(this.value);

        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (this.get_type() != null) {
            map.put("_type", this.get_type());
        }

        // Boxed as an Integer, so the map always has this key, for example "value" to 0 for a
        // fresh instance.
        map.put("value", new Integer(this.value));

        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;


        if (!getClass().isInstance(other)) {
            return false;
        }


        IntValue otherModel = (IntValue) other;

        if (this._type == null && otherModel._type != null) {
            return false;
        } else if (this._type != null && !this._type
                .equals(otherModel._type)) {
            return false;
        }


        if (this.value != otherModel.value) {
            return false;
        }


        return true;
    }
}
