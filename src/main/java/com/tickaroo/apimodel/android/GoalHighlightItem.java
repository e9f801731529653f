/*
 * Models a goal highlight item that adds the scoring player, the score and a flag for whether the
 * goal belongs to opponent 1 to the inherited type, id, appearance, ref and state fields. Parsed
 * field lists feed updateJsonAttributes, and writeJsonAttributes emits the same keys in a fixed
 * order through a Jackson generator. deepCopy builds a detached copy, primitiveAttributesMap
 * flattens the object into nested maps and lists, and equals compares field by field. All five
 * methods cover the same eight fields, so a new field has to be added to each of them to keep
 * parsing, writing, copying, mapping and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Tik::ApiModel::GoalHighlightItem
 */
public class GoalHighlightItem extends AbstractHighlightItem implements IParsableModel, IGoalHighlightItem {
    /**
     * Type name
     */
    public static final String TypeName = "Tik::ApiModel::GoalHighlightItem";
    /**
     * Serialization version id
     */
    public static final long serialVersionUID = 0L;

    protected IRowPlayer player;

    protected IScore score;

    /**
     * A primitive, so unlike the reference fields it is never left out: writeJsonAttributes and
     * primitiveAttributesMap always include it, even when it is false.
     */
    protected boolean isOpponent1;

    /**
     * Constructor
     */
    public GoalHighlightItem() {
        // Stamps the type tag so that a freshly built item serializes with it; a parsed "_type"
        // field later replaces it with whatever string arrives.
        _type = TypeName;
    }

    /**
     * Accessors
     */
    @Override
    public IRowPlayer getPlayer() {
        return player;
    }


    @Override
    public void setPlayer(IRowPlayer player) {
        this.player = player;
    }


    @Override
    public IScore getScore() {
        return score;
    }


    @Override
    public void setScore(IScore score) {
        this.score = score;
    }


    @Override
    public boolean getIsOpponent1() {
        return isOpponent1;
    }


    @Override
    public void setIsOpponent1(boolean isOpponent1) {
        this.isOpponent1 = isOpponent1;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fieldList, boolean serializeUnknown)
            throws IOException {
        // Fields are applied in list order, so if a name appears twice, the later value overwrites
        // the earlier one.
        for (ParsedField field : fieldList) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "appearance":
                    // Sizing the array to the list lets toArray fill that same array in place; the
                    // list elements must be Strings, or toArray throws ArrayStoreException.
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;
                case "ref":
                    // These casts rely on the parser having built an object of the matching
                    // interface; any other type fails here with a ClassCastException.
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "state":
                    this.state = (IAbstractState) field.objectValue;
                    break;
                case "player":
                    this.player = (IRowPlayer) field.objectValue;
                    break;
                case "score":
                    this.score = (IScore) field.objectValue;
                    break;
                case "is_opponent1":
                    this.isOpponent1 = field.booleanValue;
                    break;
                default:
                    // An unknown name is skipped silently when the flag is false and stops parsing
                    // with an IOException when it is true; fields already applied before it stay
                    // set.
                    if (serializeUnknown) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::GoalHighlightItem");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        // A null reference field is left out entirely rather than written as JSON null, so a
        // reader sees an absent key for it.
        if (this._type != null) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (this.appearance != null) {
            jsonGenerator.writeFieldName("appearance");
            // Arrays and nested objects are passed to the parser's serializers, which write their
            // contents under the field name written just before.
            parser.serializeArray(jsonGenerator, this.appearance);
        }
        if (this.ref != null) {
            jsonGenerator.writeFieldName("ref");
            parser.serializeObject(jsonGenerator, this.ref);
        }
        if (this._id != null) {
            jsonGenerator.writeStringField("_id", this._id);
        }
        if (this.state != null) {
            jsonGenerator.writeFieldName("state");
            parser.serializeObject(jsonGenerator, this.state);
        }
        if (this.player != null) {
            jsonGenerator.writeFieldName("player");
            parser.serializeObject(jsonGenerator, this.player);
        }
        if (this.score != null) {
            jsonGenerator.writeFieldName("score");
            parser.serializeObject(jsonGenerator, this.score);
        }
        // Written on every call, even when false, because a primitive has no absent state to skip.
        jsonGenerator.writeBooleanField("is_opponent1", this.isOpponent1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The new instance starts with TypeName from the constructor, and the following setter
        // then gives it this item's own tag.
        GoalHighlightItem copy = new GoalHighlightItem();
        copy.set_type(this._type);
        if (this.appearance != null) {
            // A fresh array means later changes to either item's array do not show in the other;
            // the String elements themselves are shared, which is harmless because Strings are
            // immutable.
            String[] _appearance_copy = new String[this.appearance.length];

            for (int _appearance_index = 0; _appearance_index < this.appearance.length; _appearance_index++) {
                String _appearance_item = this.appearance[_appearance_index];
                _appearance_copy[_appearance_index] = _appearance_item;
            }

            copy.setAppearance(_appearance_copy);
        }
        if (this.ref != null) {
            // A nested value is copied through its own deepCopy when it implements IModel, so the
            // copy gets its own nested objects rather than shared ones.
            if (this.ref instanceof IModel) {
                copy.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
            }

        }
        copy.set_id(this._id);
        if (this.state != null) {
            if (this.state instanceof IModel) {
                copy.setState((IAbstractState) ((IModel) this.state).deepCopy());
            }

        }
        if (this.player != null) {
            if (this.player instanceof IModel) {
                copy.setPlayer((IRowPlayer) ((IModel) this.player).deepCopy());
            }

        }
        if (this.score != null) {
            if (this.score instanceof IModel) {
                copy.setScore((IScore) ((IModel) this.score).deepCopy());
            }

        }
        copy.setIsOpponent1(this.isOpponent1);

        // Unchecked cast: the caller chooses T, and a T that GoalHighlightItem does not satisfy
        // fails with ClassCastException where the result is used.
        return (T) copy;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {

        // A HashMap, so the key order of the result does not follow the order in which fields are
        // put.
        java.util.Map<String, Object> objectDescription = new HashMap<String, Object>();

        if (this._type != null) {
            objectDescription.put("_type", this._type);
        }

        String[] _appearance_array = this.appearance;
        // An empty array is treated like null, so both leave out the "appearance" key; a
        // two-element array becomes a two-element list under that key.
        if (_appearance_array != null && _appearance_array.length > 0) {
            java.util.List<Object> appearanceList = new java.util.ArrayList<Object>();

            for (int _appearance_index = 0; _appearance_index < _appearance_array.length; _appearance_index++) {
                String _appearance_item = _appearance_array[_appearance_index];

                appearanceList.add(_appearance_item);
            }

            objectDescription.put("appearance", appearanceList);
        }

        if (this.ref != null) {
            // Each nested value contributes its own attribute map, so the result is a tree of
            // maps, lists, Strings and boxed primitives.
            objectDescription.put("ref", this.ref.primitiveAttributesMap());
        }

        if (this._id != null) {
            objectDescription.put("_id", this._id);
        }

        if (this.state != null) {
            objectDescription.put("state", this.state.primitiveAttributesMap());
        }

        if (this.player != null) {
            objectDescription.put("player", this.player.primitiveAttributesMap());
        }

        if (this.score != null) {
            objectDescription.put("score", this.score.primitiveAttributesMap());
        }

        objectDescription.put("is_opponent1", new Boolean(this.isOpponent1));

        return objectDescription;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without checking any fields.
        if (this == other) return true;

        // isInstance returns false for null, so equals(null) is false; it accepts instances of
        // this object's runtime class or its subclasses.
        if (!getClass().isInstance(other)) {
            return false;
        }

        GoalHighlightItem otherObject = (GoalHighlightItem) other;

        String this_type = this._type;
        String other_type = otherObject._type;

        // Null-safe check: two nulls count as equal, and a null on either side against a non-null
        // is unequal, because String.equals returns false for a null argument.
        if (this_type == null && other_type != null) {
            return false;
        }

        if (this_type != null) {
            if (!this_type.equals(other_type)) {
                return false;
            }
        }

        String[] this_appearance_array = this.appearance;
        String[] other_appearance_array = otherObject.appearance;

        if (this_appearance_array == null && other_appearance_array != null) {
            return false;
        }

        if ((this_appearance_array != null) && (other_appearance_array == null)) {
            return false;
        }

        if (this_appearance_array != null && other_appearance_array != null) {

            // Arrays of different lengths are unequal before any element is compared; otherwise
            // elements are compared by position, so the same strings in a different order are
            // unequal.
            if (this_appearance_array.length != other_appearance_array.length) {
                return false;
            }

            for (int this_appearance_index = 0; this_appearance_index < this_appearance_array.length; this_appearance_index++) {
                String this_appearance_item = this_appearance_array[this_appearance_index];
                String other_appearance_item = other_appearance_array[this_appearance_index];

                if ((Object) this_appearance_item instanceof IModel) {
                    if (!this_appearance_item.equals(other_appearance_item)) {
                        return false;
                    }
                } else {
                    if (!this_appearance_item.equals(other_appearance_item)) {
                        return false;
                    }
                }
            }
        }

        IAbstractRef this_ref = this.ref;
        IAbstractRef other_ref = otherObject.ref;

        if (this_ref == null && other_ref != null) {
            return false;
        }

        if (this_ref != null) {
            // Nested values decide equality through their own equals.
            if (!this_ref.equals(other_ref)) {
                return false;
            }
        }

        String this__id = this._id;
        String other__id = otherObject._id;

        if (this__id == null && other__id != null) {
            return false;
        }

        if (this__id != null) {
            if (!this__id.equals(other__id)) {
                return false;
            }
        }

        IAbstractState this_state = this.state;
        IAbstractState other_state = otherObject.state;

        if (this_state == null && other_state != null) {
            return false;
        }

        if (this_state != null) {
            if (!this_state.equals(other_state)) {
                return false;
            }
        }

        IRowPlayer this_player = this.player;
        IRowPlayer other_player = otherObject.player;

        if (this_player == null && other_player != null) {
            return false;
        }

        if (this_player != null) {
            if (!this_player.equals(other_player)) {
                return false;
            }
        }

        IScore this_score = this.score;
        IScore other_score = otherObject.score;

        if (this_score == null && other_score != null) {
            return false;
        }

        if (this_score != null) {
            if (!this_score.equals(other_score)) {
                return false;
            }
        }

        // The flag is compared directly, so two goals with the same player and score but for
        // different sides are unequal.
        if (this.isOpponent1 != otherObject.isOpponent1) {
            return false;
        }

        return true;
    }
}
