package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveMediaRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroLiveMediaRef extends AbstractRef implements IParsableModel, IMicroLiveMediaRef {

    /** Serial version UID for the MicroLiveMediaRef class */
    public static final long serialVersionUID = 0L;

    /** The type name for the MicroLiveMediaRef class */
    public static final String TypeName = "Tik::ApiModel::MicroLiveMediaRef";

    /**
     * Default constructor for MicroLiveMediaRef. This constructor initializes the object with its
     * type
     */
    public MicroLiveMediaRef() {
        super();
        // Setting the type name here lets an instance built in code serialize with the same
        // "_type" as a parsed one.
        _type = TypeName;
    }

    /* updateJsonAttributes implementation */
    // ######################################

    /**
     * Populates all the attributes of the model with the values parsed from json document. This
     * method is used by the parser to inject the values into the correct attributes.
     * 
     * @param fieldList The parsed field values for this model
     * @param strict If set to true, the update will fail if fieldList contains unknown/unmapped
     *            field values
     * @throws IOException Throws a IOException if strict is set to true and the given fields in the
     *             field list can not be mapped to the model
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fieldList, boolean strict) throws IOException {
        // "_type" is the only recognised field. Every other name either throws or is dropped,
        // depending on strict.
        for (ParsedField pf : fieldList) {

            switch (pf.name) {
                // A later "_type" entry overwrites an earlier one. A missing string value sets
                // _type to null.
                case "_type": _type = pf.stringValue;
                    break;

                // Fields defined by the superclass also land here, since this switch does not map
                // them.
                default:
                    // If strict is enabled and there is an attribute left that cant be mapped we just throw
                    // an exception.
                    if (strict) {
                        // The exception stops the loop, so entries after the unknown name are
                        // never applied.
                        throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                    }
                    // If we dont parse strict we just skip the field
                    break;

            }
        }

    }

    /* writeJsonAttributes implementation for Json serialization */
    // ############################################################

    /**
     * Serializes this java representation to json via the given generator. This method is needed
     * for the toJson serialization.
     * 
     * @param jGen The json generator
     * @param parser A parser that is used for caching and additional options
     * @throws IOException If writing to the generator fails
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser parser) throws IOException {

        // Only _type is written. A null _type produces an object with no fields.
        if (_type != null) {
            jGen.writeStringField("_type", _type);
        }

    }

    /* deepCopy */
    // ##########

    /**
     * Creates a deep copy of this model.
     * 
     * @return A deepCopy of this model
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Only _type is carried over. Attributes held by the superclass are not copied here.
        MicroLiveMediaRef copy = new MicroLiveMediaRef();
        copy.set_type(_type);



        return (T) copy;
    }

    /* more methods */
    // ###############

    /**
     * Creates an attribute map from this model instance.
     * 
     * @return A map in the form attribute name to attribute value.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> PrimitiveAttributesMap = new HashMap<String, Object>();


        // An absent or null _type yields an empty map.
        if (_type != null) {
            PrimitiveAttributesMap.put("_type", _type);
        }



        return PrimitiveAttributesMap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // isInstance lets subclass instances through, so the comparison is only over this class's
        // own fields.
        if (!getClass().isInstance(other)) {
            return false;
        }

        MicroLiveMediaRef that = (MicroLiveMediaRef) other;

        // Two instances are equal when their _type values are both null or equal.
        if (_type == null && that._type != null) {
            return false;
        } else if ((_type != null) && !_type.equals(that._type)) {
            return false;
        }

        return true;
    }

}
