package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveTeamsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A MicroLiveTeamsRef is a reference to the teams view. With the tournamentId the corresponding
 * tournament can be chosen.
 */
public class MicroLiveTeamsRef extends AbstractRef implements IParsableModel, IMicroLiveTeamsRef {

    /** Serial version UID for the MicroLiveTeamsRef class */
    public static final long serialVersionUID = 0L;

    /** The type name for the MicroLiveTeamsRef class */
    public static final String TypeName = "Tik::ApiModel::MicroLiveTeamsRef";

    /**
     * With the tournamentId the corresponding tournament can be chosen.
     */
    protected String tournamentId;

    /**
     * Default constructor for MicroLiveTeamsRef. This constructor initializes the object with its
     * type
     */
    public MicroLiveTeamsRef() {
        super();
        // Stamps the type name so serialization emits "_type" without parsing first.
        _type = TypeName;
    }

    /* getter & setter for all declared attributes */

    /**
     * Getter for With the tournamentId the corresponding tournament can be chosen.
     * 
     * @return The field tournamentId
     */
    @Override
    public String getTournamentId() {
        return tournamentId;
    }

    /**
     * Setter for With the tournamentId the corresponding tournament can be chosen.
     * 
     * @param tournamentId The new value for field tournamentId
     */
    @Override
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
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
        // Entries are applied in order, so the last duplicate wins; an empty list leaves the
        // object untouched.
        for (ParsedField pf : fieldList) {

            switch (pf.name) {
                case "_type": _type = pf.stringValue;
                    break;
                // The snake_case "tournament_id" is the wire name shared with writeJsonAttributes
                // and primitiveAttributesMap.
                case "tournament_id": tournamentId = pf.stringValue;
                    break;

                // Unrecognised names fall through here and are ignored when strict is false.
                default:
                    // If strict is enabled and there is an attribute left that cant be mapped we just throw
                    // an exception.
                    if (strict) {
                        // Throwing leaves the object partly updated with the fields seen before
                        // the unknown name.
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

        // Null attributes are left out rather than written as null.
        if (_type != null) {
            jGen.writeStringField("_type", _type);
        }

        if (tournamentId != null) {
            jGen.writeStringField("tournament_id", tournamentId);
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
        // Strings are immutable, so sharing them makes the copy independent.
        MicroLiveTeamsRef copy = new MicroLiveTeamsRef();
        copy.set_type(_type);

        copy.setTournamentId(tournamentId);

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


        if (_type != null) {
            PrimitiveAttributesMap.put("_type", _type);
        }

        // Only non-null values are added, keyed by their JSON names.
        if (tournamentId != null) {
            PrimitiveAttributesMap.put("tournament_id", tournamentId);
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

        // Subclass instances pass; only the two fields below decide the result.
        if (!getClass().isInstance(other)) {
            return false;
        }

        MicroLiveTeamsRef that = (MicroLiveTeamsRef) other;

        if (_type == null && that._type != null) {
            return false;
        } else if ((_type != null) && !_type.equals(that._type)) {
            return false;
        }

        // Null on both sides is equal; null on one side only is not.
        if (tournamentId == null && that.tournamentId != null) {
            return false;
        } else if ((tournamentId != null) && !tournamentId.equals(that.tournamentId)) {
            return false;
        }

        return true;
    }

}
