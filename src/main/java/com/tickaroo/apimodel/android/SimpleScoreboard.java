/*
 * Holds a scoreboard with two opponents and a main score, on top of the members inherited from
 * AbstractScoreboard, and converts it between parsed JSON fields, JSON output, a primitive map and
 * deep copies. updateJsonAttributes maps JSON names such as main_score and starts_at onto the
 * members. writeJsonAttributes writes them back through a JsonGenerator and delegates nested
 * objects and the affiliations array to FastJsonParser, while primitiveAttributesMap flattens them
 * into a map. The inherited _type starts as TypeName, and parsing, writing, mapping, deepCopy and
 * equals all cover the same thirteen members.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleScoreboard extends AbstractScoreboard
        implements IParsableModel, ISimpleScoreboard {
    /**
     * Default value of _type and the type name quoted in the unknown-field error.
     */
    public static final String TypeName = "Tik::ApiModel::SimpleScoreboard";
    public static final long serialVersionUID = 0L;
    /**
     * First and second side of the board; equals and every conversion keep them in these two
     * separate slots under the keys opponent1 and opponent2.
     */
    protected IOpponent opponent1;
    protected IOpponent opponent2;
    /**
     * Read and written under the JSON key main_score.
     */
    protected IScore mainScore;

    public SimpleScoreboard() {
        this._type = TypeName;
    }

    public IOpponent getOpponent1() {
        return this.opponent1;
    }

    public void setOpponent1(IOpponent opponent1) {
        this.opponent1 = opponent1;
    }

    public IOpponent getOpponent2() {
        return this.opponent2;
    }

    public void setOpponent2(IOpponent opponent2) {
        this.opponent2 = opponent2;
    }

    public IScore getMainScore() {
        return this.mainScore;
    }

    public void setMainScore(IScore mainScore) {
        this.mainScore = mainScore;
    }

    /**
     * Each field overwrites its member as it is seen, so a duplicate name ends with the last
     * value. The JSON names main_score and starts_at map to mainScore and startsAt, and every
     * other case uses the member's own name. An unknown name throws IOException only when
     * failOnUnknownField is set, and the fields before it have already been applied by then.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)
            throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_id":
                    this._id = field.stringValue;

                    break;
                case "_type":
                    this._type = field.stringValue;

                    break;
                case "affiliations":
                    // The list is copied into a new array of exactly its size; toArray raises
                    // ArrayStoreException if an element is not an IAffiliation.
                    this.affiliations = new IAffiliation[field.listValue.size()];
                    field.listValue.toArray(this.affiliations);

                    break;
                case "group":
                    this.group = field.stringValue;

                    break;
                case "menu":
                    this.menu = (IMenu) field.objectValue;

                    break;
                case "opponent1":
                    this.opponent1 = (IOpponent) field.objectValue;

                    break;
                case "opponent2":
                    this.opponent2 = (IOpponent) field.objectValue;

                    break;
                case "owner":
                    this.owner = (IOwner) field.objectValue;

                    break;
                case "main_score":
                    this.mainScore = (IScore) field.objectValue;

                    break;
                case "ref":
                    this.ref = (IAbstractRef) field.objectValue;

                    break;
                case "sportstype":
                    this.sportstype = field.stringValue;

                    break;
                case "starts_at":
                    this.startsAt = field.intValue;

                    break;
                case "state":
                    this.state = (IAbstractState) field.objectValue;

                    break;
                default:
                    if (failOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Members are written in a fixed order, matching deepCopy, primitiveAttributesMap and equals,
     * and each object or string member is written only when it is non-null.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
            throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if (this.menu != null) {
            generator.writeFieldName("menu");
            parser.serializeObject(generator, this.menu);
        }

        if (this.ref != null) {
            generator.writeFieldName("ref");
            parser.serializeObject(generator, this.ref);
        }

        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }

        if (this.owner != null) {
            generator.writeFieldName("owner");
            parser.serializeObject(generator, this.owner);
        }

        if (this.sportstype != null) {
            generator.writeStringField("sportstype", this.sportstype);
        }

        // Written without a null check, so starts_at appears in every output.
        generator.writeNumberField("starts_at", this.startsAt);

        if (this.state != null) {
            generator.writeFieldName("state");
            parser.serializeObject(generator, this.state);
        }

        if (this.affiliations != null) {
            generator.writeFieldName("affiliations");
            // The whole array is handed to serializeArray, unlike the single nested objects, which
            // go through serializeObject.
            parser.serializeArray(generator, this.affiliations);
        }

        if (this.group != null) {
            generator.writeStringField("group", this.group);
        }

        if (this.opponent1 != null) {
            generator.writeFieldName("opponent1");
            parser.serializeObject(generator, this.opponent1);
        }

        if (this.opponent2 != null) {
            generator.writeFieldName("opponent2");
            parser.serializeObject(generator, this.opponent2);
        }

        if (this.mainScore != null) {
            generator.writeFieldName("main_score");
            parser.serializeObject(generator, this.mainScore);
        }
    }

    /**
     * Strings, _id and startsAt are assigned directly. Menu, ref, owner, state, opponent1,
     * opponent2 and mainScore are copied through their own deepCopy only when they implement
     * IModel; otherwise they stay null in the copy.
     */
    public <T extends IModel> T deepCopy() {
        SimpleScoreboard result = new SimpleScoreboard();

        result.set_type(_type);
        if (this.menu != null && menu instanceof IModel) {
            result.setMenu((IMenu) ((IModel) menu).deepCopy());
        }

        if (this.ref != null && ref instanceof IModel) {
            result.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }

        result.set_id(_id);
        if (this.owner != null && owner instanceof IModel) {
            result.setOwner((IOwner) ((IModel) owner).deepCopy());
        }

        result.setSportstype(this.sportstype);

        result.setStartsAt(this.startsAt);
        if (this.state != null && state instanceof IModel) {
            result.setState((IAbstractState) ((IModel) state).deepCopy());
        }

        if (this.affiliations != null) {
            // The copy gets its own array, so replacing a slot in it leaves the original
            // untouched, but both arrays hold the same IAffiliation element objects.
            IAffiliation[] affiliations_copy = new IAffiliation[this.affiliations.length];
            for (int i = 0; i < this.affiliations.length; i++) {
                affiliations_copy[i] = this.affiliations[i];
            }
            result.setAffiliations(affiliations_copy);
        }

        result.setGroup(this.group);
        if (this.opponent1 != null && opponent1 instanceof IModel) {
            result.setOpponent1((IOpponent) ((IModel) opponent1).deepCopy());
        }

        if (this.opponent2 != null && opponent2 instanceof IModel) {
            result.setOpponent2((IOpponent) ((IModel) opponent2).deepCopy());
        }

        if (this.mainScore != null && mainScore instanceof IModel) {
            result.setMainScore((IScore) ((IModel) mainScore).deepCopy());
        }


        return (T) result;
    }

    /**
     * Keys use the JSON names. Null members are left out, nested objects become their own
     * primitive maps, and starts_at is always included as an Integer.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> values = new HashMap<>();

        if (this._type != null) {
            values.put("_type", this._type);
        }

        if (this.menu != null) {
            values.put("menu", this.menu.primitiveAttributesMap());
        }

        if (this.ref != null) {
            values.put("ref", this.ref.primitiveAttributesMap());
        }

        if (this._id != null) {
            values.put("_id", this._id);
        }

        if (this.owner != null) {
            values.put("owner", this.owner.primitiveAttributesMap());
        }

        if (this.sportstype != null) {
            values.put("sportstype", this.sportstype);
        }

        values.put("starts_at", new Integer(this.startsAt));

        if (this.state != null) {
            values.put("state", this.state.primitiveAttributesMap());
        }

        // An empty affiliations array is left out just like a null one. The elements go into the
        // list as the objects themselves rather than being turned into maps like the other nested
        // members.
        if (this.affiliations != null && this.affiliations.length > 0) {
            ArrayList<Object> affiliations_array_copy = new ArrayList<Object>();
            for (int i = 0; i < this.affiliations.length; i++) {
                affiliations_array_copy.add(this.affiliations[i]);
            }
            values.put("affiliations", affiliations_array_copy);
        }

        if (this.group != null) {
            values.put("group", this.group);
        }

        if (this.opponent1 != null) {
            values.put("opponent1", this.opponent1.primitiveAttributesMap());
        }

        if (this.opponent2 != null) {
            values.put("opponent2", this.opponent2.primitiveAttributesMap());
        }

        if (this.mainScore != null) {
            values.put("main_score", this.mainScore.primitiveAttributesMap());
        }


        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts o only when it is an instance of this object's runtime class, which also rejects
        // null. The members are then compared in the same order in which they are written, and the
        // method returns false at the first difference.
        if (!(this.getClass().isInstance(o))) return false;

        SimpleScoreboard another = (SimpleScoreboard) o;


        if (_type == null && another._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(another._type)) {
            return false;
        }


        if (menu == null && another.menu != null) {
            return false;
        }
        if (menu != null && !menu.equals(another.menu)) {
            return false;
        }


        if (ref == null && another.ref != null) {
            return false;
        }
        if (ref != null && !ref.equals(another.ref)) {
            return false;
        }


        if (_id == null && another._id != null) {
            return false;
        }
        if (_id != null && !_id.equals(another._id)) {
            return false;
        }


        if (owner == null && another.owner != null) {
            return false;
        }
        if (owner != null && !owner.equals(another.owner)) {
            return false;
        }


        if (sportstype == null && another.sportstype != null) {
            return false;
        }
        if (sportstype != null && !sportstype.equals(another.sportstype)) {
            return false;
        }


        if (this.startsAt != another.startsAt) {
            return false;
        }


        if (state == null && another.state != null) {
            return false;
        }
        if (state != null && !state.equals(another.state)) {
            return false;
        }




        // Arrays match only when both are null, or when both are non-null with equal length and
        // equal elements at each index. Order therefore matters: [a, b] and [b, a] differ unless a
        // and b are equal to each other.
        if (affiliations != null && another.affiliations == null ||
                affiliations == null && another.affiliations != null) {
            return false;
        }

        if (affiliations != null && another.affiliations != null) {
            if (affiliations.length != another.affiliations.length) {
                return false;
            }

            for (int i = 0; i < affiliations.length; i++) {
                IAffiliation left = affiliations[i];
                IAffiliation right = another.affiliations[i];


                if (left instanceof IModel) {
                    if (!((IModel) left).equals(right)) {
                        return false;
                    }
                } else {
                    if (!left.equals(right)) {
                        return false;
                    }
                }
            }
        }

        if (group == null && another.group != null) {
            return false;
        }
        if (group != null && !group.equals(another.group)) {
            return false;
        }




        // The opponents are compared slot by slot, so two boards whose opponent1 and opponent2 are
        // swapped are unequal, unless the two opponents are themselves equal.
        if (opponent1 == null && another.opponent1 != null) {
            return false;
        }
        if (opponent1 != null && !opponent1.equals(another.opponent1)) {
            return false;
        }


        if (opponent2 == null && another.opponent2 != null) {
            return false;
        }
        if (opponent2 != null && !opponent2.equals(another.opponent2)) {
            return false;
        }


        if (mainScore == null && another.mainScore != null) {
            return false;
        }
        if (mainScore != null && !mainScore.equals(another.mainScore)) {
            return false;
        }

        return true;
    }
}
