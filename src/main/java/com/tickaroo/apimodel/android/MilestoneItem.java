package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Milestone Item represents an event without external media. The type of the event is determined
 * by the state of the item.
 */
public class MilestoneItem extends AbstractHighlightItem implements IParsableModel, IMilestoneItem {

    /** Serial version UID for the MilestoneItem class */
    public static final long serialVersionUID = 0L;

    /** The type name for the MilestoneItem class */
    public static final String TypeName = "Tik::ApiModel::MilestoneItem";

    /**
     * headline to identify the Item.
     */
    protected String headline;

    /**
     * Default constructor for MilestoneItem. This constructor initializes the object with its type
     */
    public MilestoneItem() {
        super();
        // Overrides whatever type the superclass constructor may have set, so this item always
        // starts as a MilestoneItem.
        _type = TypeName;
    }

    /* getter & setter for all declared attributes */

    /**
     * Getter for headline to identify the Item.
     * 
     * @return The field headline
     */
    @Override
    public String getHeadline() {
        return headline;
    }

    /**
     * Setter for headline to identify the Item.
     * 
     * @param headline The new value for field headline
     */
    @Override
    public void setHeadline(String headline) {
        this.headline = headline;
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
        for (ParsedField pf : fieldList) {

            // appearance, ref, state and _id are inherited attributes, but they must be mapped
            // here because this switch is the only place they are read.
            switch (pf.name) {
                case "_type": _type = pf.stringValue;
                    break;
                // A new array is sized from the parsed list and filled from it, so the item does
                // not hold on to the parser's list.
                case "appearance":
                    appearance = new String[pf.listValue.size()];
                    pf.listValue.toArray(appearance);
                    break;
                // ref and state are expected to be parsed models already. A mismatched type fails
                // with a ClassCastException, not an IOException.
                case "ref": ref = (IAbstractRef) pf.objectValue;
                    break;
                case "_id": _id = pf.stringValue;
                    break;
                case "state": state = (IAbstractState) pf.objectValue;
                    break;
                // "headline" is the only attribute declared by this class itself.
                case "headline": headline = pf.stringValue;
                    break;

                // Unknown names are dropped unless strict is set.
                default:
                    // If strict is enabled and there is an attribute left that cant be mapped we just throw
                    // an exception.
                    if (strict) {
                        // The loop stops here, so fields after the unknown one are never applied.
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

        if (_type != null) {
            jGen.writeStringField("_type", _type);
        }

        // The array is written as a JSON array through the parser. A null array is omitted, while
        // an empty array is written as [].
        if (appearance != null) {
            jGen.writeFieldName("appearance");
            parser.serializeArray(jGen, appearance);

        }

        // The field name is written first so the nested object becomes the value of "ref".
        if (ref != null) {
            jGen.writeFieldName("ref");
            parser.serializeObject(jGen, ref);

        }

        if (_id != null) {
            jGen.writeStringField("_id", _id);
        }

        if (state != null) {
            jGen.writeFieldName("state");
            parser.serializeObject(jGen, state);

        }

        if (headline != null) {
            jGen.writeStringField("headline", headline);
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
        // _id and headline are immutable strings and can be shared. ref and state are copied
        // deeply only when they are IModel; otherwise they stay null in the copy.
        MilestoneItem copy = new MilestoneItem();
        copy.set_type(_type);

        if (appearance != null) {
            String[] list = new String[appearance.length];
            for (int i = 0; i < appearance.length; i++) {
                list[i] = appearance[i];
            }
            copy.setAppearance(list);
        }

        // A ref that is not an IModel is not carried into the copy.
        if (ref != null && ref instanceof IModel) {
            copy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }

        copy.set_id(_id);

        // Same rule as ref: only an IModel state is copied.
        if (state != null && state instanceof IModel) {
            copy.setState((IAbstractState) ((IModel) state).deepCopy());
        }

        copy.setHeadline(headline);

        return (T) copy;
    }

    /* more methods */
    // ###############

    /**
     * Creates an attribute map from this model instance; nested models are added as their own
     * attribute maps and arrays as lists.
     * 
     * @return A map in the form attribute name to attribute value.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> PrimitiveAttributesMap = new HashMap<String, Object>();


        if (_type != null) {
            PrimitiveAttributesMap.put("_type", _type);
        }

        // Unlike serialization, an empty array is left out of the map, so [] and null look the
        // same here.
        if (appearance != null && appearance.length > 0) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < appearance.length; i++) {
                list.add(appearance[i]);
            }
            PrimitiveAttributesMap.put("appearance", list);
        }

        // Nested models are added as their own maps, so the result holds no model objects.
        if (ref != null) {
            PrimitiveAttributesMap.put("ref", ref.primitiveAttributesMap());
        }

        if (_id != null) {
            PrimitiveAttributesMap.put("_id", _id);
        }

        if (state != null) {
            PrimitiveAttributesMap.put("state", state.primitiveAttributesMap());
        }

        if (headline != null) {
            PrimitiveAttributesMap.put("headline", headline);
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

        // isInstance admits subclasses of MilestoneItem, so only the fields below decide equality.
        if (!getClass().isInstance(other)) {
            return false;
        }

        MilestoneItem that = (MilestoneItem) other;

        if (_type == null && that._type != null) {
            return false;
        } else if ((_type != null) && !_type.equals(that._type)) {
            return false;
        }

        // Arrays are unequal when exactly one side is null. Otherwise they are compared element by
        // element in order, so ["a","b"] does not equal ["b","a"].
        if (appearance == null && that.appearance != null || appearance != null && that.appearance == null) {
            return false;
        } else if (appearance != null && that.appearance != null) {
            // Different lengths decide the result without looking at any elements.
            if (appearance.length != that.appearance.length) {
                return false;
            } else {
                for (int i = 0; i < appearance.length; i++) {
                    Object thisobj = appearance[i];
                    Object thatobj = that.appearance[i];

                    // IModel elements use their own equals; other elements fall back to
                    // Object.equals.
                    if (thisobj instanceof IModel) {
                        if (!((IModel) thisobj).equals(thatobj)) {
                            return false;
                        }
                    } else if (!thisobj.equals(thatobj)) {
                        return false;
                    }
                }
            }
        }

        // ref and state are compared through their own equals; null on both sides counts as equal.
        if (ref == null && that.ref != null) {
            return false;
        } else if ((ref != null) && !ref.equals(that.ref)) {
            return false;
        }

        if (_id == null && that._id != null) {
            return false;
        } else if ((_id != null) && !_id.equals(that._id)) {
            return false;
        }

        if (state == null && that.state != null) {
            return false;
        } else if ((state != null) && !state.equals(that.state)) {
            return false;
        }

        if (headline == null && that.headline != null) {
            return false;
        } else if ((headline != null) && !headline.equals(that.headline)) {
            return false;
        }

        // Reached only when all six attributes matched.
        return true;
    }

}
