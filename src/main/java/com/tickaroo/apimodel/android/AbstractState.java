/*
 * Holds a single ActiveState value plus the inherited _type, and converts it between parsed JSON
 * fields, a Jackson generator, a plain map and copies. The state crosses the JSON and map
 * boundaries as the string from getInternalValue and comes back through
 * ActiveState.fromInternalValue, so a round trip keeps the state only while those two stay
 * inverse.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Class com.tickaroo.apimodel.android.AbstractState.
 */
public class AbstractState extends ApiObject implements IParsableModel, IAbstractState {



    public static final String TypeName = "Tik::ApiModel::AbstractState";
    public static final long serialVersionUID = 0L;
    @Override
    public ActiveState getActivestate() {
        return activestate;
    }

    @Override
    public void setActivestate(ActiveState activestate) {
        this.activestate = activestate;
    }


    protected ActiveState activestate;

    public AbstractState() {
        this._type = TypeName;
    }



    /**
     * Applies the fields in list order, so a later duplicate wins. Unknown names throw IOException
     * only when strictTypeHandling is set, and fields applied before the throw stay in place.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeHandling) throws IOException {
        for (ParsedField jsonField : jsonFields) {
            switch (jsonField.name) {
            case "_type":
                _type = jsonField.stringValue;
                break;
            case "activestate":
               activestate = ActiveState.fromInternalValue(jsonField.stringValue);
                break;
            default:
                if (strictTypeHandling) {
                    throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
                }
                break;
            }
        }
    }

    /**
     * Writes name-value pairs into an object the caller already opened, skipping null attributes.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializerDeserializer) throws IOException {
        // Output verbose type attribute
        if (_type != null) {
            jgen.writeStringField("_type", _type);
        }
        if (activestate != null) {
            jgen.writeStringField("activestate", activestate.getInternalValue());
        }
    }

    /**
     * The clone shares the same ActiveState reference rather than a copy of it.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        AbstractState clone =  new AbstractState();
        clone.set_type(_type);
        clone.setActivestate(activestate);
        return (T) clone;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> attributesMap = new HashMap<>();
        if (_type != null) {
            attributesMap.put("_type", _type);
        }
        if (activestate != null) {
            attributesMap.put("activestate",activestate.getInternalValue());
        }
        return attributesMap;
    }

    /**
     * getClass().isInstance rejects null and foreign types before the cast, and accepts
     * subclasses.
     */
    @Override
    public boolean equals(Object other) {
        // Equality to the same object
        if (this == other) {
            return true;
        }
        // Check type of other object
        if (!getClass().isInstance(other)) {
            return false;
        }

        AbstractState otherAbstractState = (AbstractState) other;

        // _type
        if (this._type == null && otherAbstractState._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherAbstractState._type)) {
            return false;
        }

        // activestate
        if (this.activestate != otherAbstractState.activestate) {
            return false;
        }


        return true;
    }

}
