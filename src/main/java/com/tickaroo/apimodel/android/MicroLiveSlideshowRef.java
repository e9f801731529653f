package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A MicroLiveSlideshowRef is a reference to a MicroLiveMedia packaged as a slide show. Its main
 * attribute is the corresponding mediaId.
 */
public class MicroLiveSlideshowRef extends AbstractRef implements IParsableModel, IMicroLiveSlideshowRef {

    /** Serial version UID for the MicroLiveSlideshowRef class */
    public static final long serialVersionUID = 0L;

    /** The type name for the MicroLiveSlideshowRef class */
    public static final String TypeName = "Tik::ApiModel::MicroLiveSlideshowRef";

    /**
     * With the mediaId the MicroLiveMedia to which the slideshow should belong can be chosen.
     */
    protected String mediaId;

    /**
     * Default constructor for MicroLiveSlideshowRef. This constructor initializes the object with
     * its type
     */
    public MicroLiveSlideshowRef() {
        super();
        // Parsed and hand-built instances both start with this type name.
        _type = TypeName;
    }

    /* getter & setter for all declared attributes */

    /**
     * Getter for With the mediaId the MicroLiveMedia to which the slideshow should belong can be
     * chosen.
     * 
     * @return The field mediaId
     */
    @Override
    public String getMediaId() {
        return mediaId;
    }

    /**
     * Setter for With the mediaId the MicroLiveMedia to which the slideshow should belong can be
     * chosen.
     * 
     * @param mediaId The new value for field mediaId
     */
    @Override
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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
        // Entries are applied in order, so a repeated "media_id" keeps the last value.
        for (ParsedField pf : fieldList) {

            switch (pf.name) {
                case "_type": _type = pf.stringValue;
                    break;
                // The wire name is the snake_case "media_id". Serialization and the attribute map
                // must use the same key, or a round trip loses the id.
                case "media_id": mediaId = pf.stringValue;
                    break;

                // Unmapped names, including superclass fields, are skipped unless strict is set.
                default:
                    // If strict is enabled and there is an attribute left that cant be mapped we just throw
                    // an exception.
                    if (strict) {
                        // The throw stops the loop, so fields after the unknown name are not
                        // applied.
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

        // Null attributes are omitted rather than written as null. For example, a null mediaId
        // gives only {"_type": ...}.
        if (_type != null) {
            jGen.writeStringField("_type", _type);
        }

        if (mediaId != null) {
            jGen.writeStringField("media_id", mediaId);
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
        // The copy shares the mediaId string, which is immutable, so no deeper copy is needed.
        MicroLiveSlideshowRef copy = new MicroLiveSlideshowRef();
        copy.set_type(_type);

        copy.setMediaId(mediaId);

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

        // Uses the JSON key "media_id", not the Java field name, to match writeJsonAttributes.
        if (mediaId != null) {
            PrimitiveAttributesMap.put("media_id", mediaId);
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

        // Subclass instances pass this check, so only _type and mediaId decide equality.
        if (!getClass().isInstance(other)) {
            return false;
        }

        MicroLiveSlideshowRef that = (MicroLiveSlideshowRef) other;

        if (_type == null && that._type != null) {
            return false;
        } else if ((_type != null) && !_type.equals(that._type)) {
            return false;
        }

        // A null on one side only means unequal; null on both sides counts as equal.
        if (mediaId == null && that.mediaId != null) {
            return false;
        } else if ((mediaId != null) && !mediaId.equals(that.mediaId)) {
            return false;
        }

        return true;
    }

}
