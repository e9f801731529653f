package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.apimodel.IMicroLiveLayout;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In MicroLiveLayout the content layout is defined. In its navigation the configuration of a micro
 * live is done.
 */
public class MicroLiveLayout extends AbstractResource implements IParsableModel, IMicroLiveLayout {

    /** Serial version UID for the MicroLiveLayout class */
    public static final long serialVersionUID = 0L;

    /** The type name for the MicroLiveLayout class */
    public static final String TypeName = "Tik::ApiModel::MicroLiveLayout";

    /**
     * Config attribute containing all static configs for data functionality (action)
     */
    protected IMicroLiveConfig config;

    /**
     * Container for all abstract navigations like tabs or flyouts
     */
    protected IAbstractNavigation navigation;

    /**
     * Default constructor for MicroLiveLayout. This constructor initializes the object with its
     * type
     */
    public MicroLiveLayout() {
        super();
        // The constructor stamps the type name so that a freshly built instance serializes and
        // compares with its own "_type" even before any parsing.
        _type = TypeName;
    }

    /* getter & setter for all declared attributes */

    /**
     * Getter for Config attribute containing all static configs for data functionality (action)
     * 
     * @return The field config
     */
    @Override
    public IMicroLiveConfig getConfig() {
        return config;
    }

    /**
     * Setter for Config attribute containing all static configs for data functionality (action)
     * 
     * @param config The new value for field config
     */
    @Override
    public void setConfig(IMicroLiveConfig config) {
        this.config = config;
    }

    /**
     * Getter for Container for all abstract navigations like tabs or flyouts
     * 
     * @return The field navigation
     */
    @Override
    public IAbstractNavigation getNavigation() {
        return navigation;
    }

    /**
     * Setter for Container for all abstract navigations like tabs or flyouts
     * 
     * @param navigation The new value for field navigation
     */
    @Override
    public void setNavigation(IAbstractNavigation navigation) {
        this.navigation = navigation;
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
        // Fields are applied in list order, so if the same name appears twice the later value
        // wins. An empty list leaves every attribute as it was.
        for (ParsedField pf : fieldList) {

            // Switching on pf.name matches the exact wire names. "_type" and "_id" are inherited
            // attributes that are still mapped here, so this class must list them itself.
            switch (pf.name) {
                // A parsed "_type" replaces the one set by the constructor, including with null if
                // the document carries no string for it.
                case "_type": _type = pf.stringValue;
                    break;
                // The nested object is expected to be parsed already. A value of another type
                // makes this cast fail with a ClassCastException rather than an IOException.
                case "navigation": navigation = (IAbstractNavigation) pf.objectValue;
                    break;
                case "_id": _id = pf.stringValue;
                    break;
                // Same cast rule as navigation. The parsed object is stored as is, not copied.
                case "config": config = (IMicroLiveConfig) pf.objectValue;
                    break;

                // Any name not listed above ends up here, including a field that belongs to a
                // sibling type.
                default:
                    // If strict is enabled and there is an attribute left that cant be mapped we just throw
                    // an exception.
                    if (strict) {
                        // Throwing aborts the loop, so fields after the unknown one are not
                        // applied. Fields before it stay applied.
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

        // Null attributes are left out entirely rather than written as JSON null, so a round trip
        // turns an explicit null into an absent field.
        if (_type != null) {
            jGen.writeStringField("_type", _type);
        }

        if (_id != null) {
            jGen.writeStringField("_id", _id);
        }

        // The field name must be written before the nested object. The parser then writes the
        // value into that open slot.
        if (config != null) {
            jGen.writeFieldName("config");
            parser.serializeObject(jGen, config);

        }

        if (navigation != null) {
            jGen.writeFieldName("navigation");
            parser.serializeObject(jGen, navigation);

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
        // The copy starts from the constructor defaults and then takes over each attribute in
        // turn.
        MicroLiveLayout copy = new MicroLiveLayout();
        // Strings are immutable, so sharing _type and _id between original and copy is enough.
        copy.set_type(_type);

        copy.set_id(_id);

        // Only nested values that are IModel are copied. A config of any other implementation
        // stays null in the copy instead of being shared.
        if (config != null && config instanceof IModel) {
            copy.setConfig((IMicroLiveConfig) ((IModel) config).deepCopy());
        }

        // Same rule as config: a navigation that is not an IModel is not carried into the copy.
        if (navigation != null && navigation instanceof IModel) {
            copy.setNavigation((IAbstractNavigation) ((IModel) navigation).deepCopy());
        }

        return (T) copy;
    }

    /* more methods */
    // ###############

    /**
     * Creates an attribute map from this model instance; nested models are added as their own
     * attribute maps.
     * 
     * @return A map in the form attribute name to attribute value.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // The map holds only non-null attributes, keyed by their JSON names. Nested models become
        // nested maps, so the result contains no model objects.
        HashMap<String, Object> PrimitiveAttributesMap = new HashMap<String, Object>();


        if (_type != null) {
            PrimitiveAttributesMap.put("_type", _type);
        }

        if (_id != null) {
            PrimitiveAttributesMap.put("_id", _id);
        }

        if (config != null) {
            PrimitiveAttributesMap.put("config", config.primitiveAttributesMap());
        }

        if (navigation != null) {
            PrimitiveAttributesMap.put("navigation", navigation.primitiveAttributesMap());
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

        // isInstance accepts this class and any subclass of it, so a subclass instance passes this
        // check against a MicroLiveLayout.
        if (!getClass().isInstance(other)) {
            return false;
        }

        MicroLiveLayout that = (MicroLiveLayout) other;

        // Each attribute counts as equal if both sides are null or both are equal. A null on one
        // side only makes the objects unequal.
        if (_type == null && that._type != null) {
            return false;
        } else if ((_type != null) && !_type.equals(that._type)) {
            return false;
        }

        if (_id == null && that._id != null) {
            return false;
        } else if ((_id != null) && !_id.equals(that._id)) {
            return false;
        }

        // Nested models are compared through their own equals, so the depth of the comparison
        // depends on the config implementation.
        if (config == null && that.config != null) {
            return false;
        } else if ((config != null) && !config.equals(that.config)) {
            return false;
        }

        if (navigation == null && that.navigation != null) {
            return false;
        } else if ((navigation != null) && !navigation.equals(that.navigation)) {
            return false;
        }

        // Reached only when _type, _id, config and navigation all matched.
        return true;
    }

}
