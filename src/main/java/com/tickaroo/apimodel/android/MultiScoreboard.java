/*
 * Holds a scoreboard with two opponents and four score arrays on top of the inherited scoreboard
 * fields, and moves that state between parsed JSON fields, a Jackson JsonGenerator, a deep copy, a
 * plain map and an equality check. updateJsonAttributes reads fields by their JSON names, and
 * writeJsonAttributes and primitiveAttributesMap use the same names. The five methods after the
 * accessors each walk the same set of fields, the inherited ones such as menu, owner and state as
 * well as the six declared here, so a field added to the class has to be handled in each of them.
 * Instances are built with the no-argument constructor and then filled either by setters or by
 * updateJsonAttributes.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IScore;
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
 * Adds opponents and score arrays to AbstractScoreboard; the inherited fields used here
 * (affiliations, group, startsAt, state, sportstype, owner, _id, ref, menu, _type) are read and
 * assigned directly, except in deepCopy, which fills the copy through its setters.
 */
public class MultiScoreboard extends AbstractScoreboard implements IParsableModel, IMultiScoreboard  {
    /**
     * Type tag that the constructor places in _type; the unknown-field message in
     * updateJsonAttributes spells the same text out literally, so renaming it means changing both.
     */
    public static final String TypeName = "Tik::ApiModel::MultiScoreboard";
    public static final long serialVersionUID = 0L;

    /**
     * The two sides of the scoreboard; each is stored as the setter or parser hands it over, may
     * be null, and is left out by writeJsonAttributes and primitiveAttributesMap while null.
     */
    protected IOpponent opponent1;
    protected IOpponent opponent2;
    /**
     * Score groups kept as arrays; the setters store the caller's array itself, so later changes
     * to that array show through this object, while deepCopy gives the copy fresh arrays holding
     * the same score objects.
     */
    protected IScore[] playByPlayScores;
    protected IScore[] gamestateScores;
    protected IScore[] mainScores;
    protected IScore[] extraScores;

    public MultiScoreboard()
    {
        super();
        // Set after super() so a new instance carries this class's tag; a parsed "_type" field or
        // set_type can still replace it, including with null.
        _type = TypeName;
    }

    public IOpponent getOpponent1() {
        return this.opponent1;
    }
    public void setOpponent1(IOpponent val) {
        this.opponent1 = val;
    }

    public IOpponent getOpponent2() {
        return this.opponent2;
    }
    public void setOpponent2(IOpponent val) {
        this.opponent2 = val;
    }

    public IScore[] getPlayByPlayScores() {
        return this.playByPlayScores;
    }
    public void setPlayByPlayScores(IScore[] val) {
        this.playByPlayScores = val;
    }

    public IScore[] getGamestateScores() {
        return this.gamestateScores;
    }
    public void setGamestateScores(IScore[] val) {
        this.gamestateScores = val;
    }

    public IScore[] getMainScores() {
        return this.mainScores;
    }
    public void setMainScores(IScore[] val) {
        this.mainScores = val;
    }

    public IScore[] getExtraScores() {
        return this.extraScores;
    }
    public void setExtraScores(IScore[] val) {
        this.extraScores = val;
    }

    /**
     * Applies each parsed field in list order to the field with the matching JSON name. A name
     * that appears twice leaves the last value, and fields missing from the list keep their
     * current values, so the method can also patch an existing object.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException
    {
        for(ParsedField field : fields)
        {
            switch(field.name)
            {
                case "opponent1" :
                    // The cast throws ClassCastException if the parser produced an object of
                    // another type; a null objectValue clears the field.
                    this.opponent1 = (IOpponent) field.objectValue;
                    break;
                case "opponent2" :
                    this.opponent2 = (IOpponent) field.objectValue;
                    break;
                case "play_by_play_scores" :
                    // Sizing the array to the list lets toArray fill it in place and return it
                    // with runtime type IScore[]: a list of 3 scores gives a length-3 array, an
                    // empty list gives a zero-length array rather than null, and an element that
                    // is not an IScore makes toArray throw ArrayStoreException.
                    this.playByPlayScores = new IScore[field.listValue.size()];
                    this.playByPlayScores = (IScore[]) field.listValue.toArray(this.playByPlayScores);
                    break;
                case "gamestate_scores" :
                    this.gamestateScores = new IScore[field.listValue.size()];
                    this.gamestateScores = (IScore[]) field.listValue.toArray(this.gamestateScores);
                    break;
                case "main_scores" :
                    this.mainScores = new IScore[field.listValue.size()];
                    this.mainScores = (IScore[]) field.listValue.toArray(this.mainScores);
                    break;
                case "extra_scores" :
                    this.extraScores = new IScore[field.listValue.size()];
                    this.extraScores = (IScore[]) field.listValue.toArray(this.extraScores);
                    break;
                case "affiliations" :
                    this.affiliations = new IAffiliation[field.listValue.size()];
                    this.affiliations = (IAffiliation[]) field.listValue.toArray(this.affiliations);
                    break;
                case "group" :
                    this.group = field.stringValue;
                    break;
                case "starts_at" :
                    // starts_at comes from intValue, so startsAt is a plain int with no null
                    // state.
                    this.startsAt = field.intValue;
                    break;
                case "state" :
                    this.state = (IAbstractState) field.objectValue;
                    break;
                case "sportstype" :
                    this.sportstype = field.stringValue;
                    break;
                case "owner" :
                    this.owner = (IOwner) field.objectValue;
                    break;
                case "_id" :
                    this._id = field.stringValue;
                    break;
                case "ref" :
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "menu" :
                    this.menu = (IMenu) field.objectValue;
                    break;
                case "_type" :
                    this._type = field.stringValue;
                    break;
                // An unknown name raises an IOException naming the field only when failOnUnknown
                // is set; otherwise it is ignored and the loop continues with the next field.
                default :
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MultiScoreboard");
                    }
                    else {
                        break;
                    }
            }
        }
    }

    /**
     * Writes the fields as name/value pairs into a JSON object that the caller has already opened
     * on the generator and closes afterwards; no start or end marker is written here. Nested
     * objects and arrays are handed to fastParser, and null fields are left out entirely rather
     * than written as JSON null.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastParser) throws IOException
    {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this.menu != null) {
            generator.writeFieldName("menu");
            fastParser.serializeObject(generator, this.menu);
        }
        if (this.ref != null) {
            generator.writeFieldName("ref");
            fastParser.serializeObject(generator, this.ref);
        }
        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }
        if (this.owner != null) {
            generator.writeFieldName("owner");
            fastParser.serializeObject(generator, this.owner);
        }
        if (this.sportstype != null) {
            generator.writeStringField("sportstype", this.sportstype);
        }
        // startsAt is a primitive int, so starts_at is written every time, as 0 when it was never
        // set.
        generator.writeNumberField("starts_at", this.startsAt);
        if (this.state != null) {
            generator.writeFieldName("state");
            fastParser.serializeObject(generator, this.state);
        }
        // Arrays are written whenever they are non-null, so a zero-length array appears as an
        // empty JSON array, whereas primitiveAttributesMap drops it.
        if (this.affiliations != null) {
            generator.writeFieldName("affiliations");
            fastParser.serializeArray(generator, this.affiliations);
        }
        if (this.group != null) {
            generator.writeStringField("group", this.group);
        }
        if (this.opponent1 != null) {
            generator.writeFieldName("opponent1");
            fastParser.serializeObject(generator, this.opponent1);
        }
        if (this.opponent2 != null) {
            generator.writeFieldName("opponent2");
            fastParser.serializeObject(generator, this.opponent2);
        }
        if (this.playByPlayScores != null) {
            generator.writeFieldName("play_by_play_scores");
            fastParser.serializeArray(generator, this.playByPlayScores);
        }
        if (this.gamestateScores != null) {
            generator.writeFieldName("gamestate_scores");
            fastParser.serializeArray(generator, this.gamestateScores);
        }
        if (this.mainScores != null) {
            generator.writeFieldName("main_scores");
            fastParser.serializeArray(generator, this.mainScores);
        }
        if (this.extraScores != null) {
            generator.writeFieldName("extra_scores");
            fastParser.serializeArray(generator, this.extraScores);
        }
    }

    /**
     * Builds a new MultiScoreboard through its setters. Strings and startsAt are carried over as
     * they are, object fields are deep-copied only when they are IModel instances, and each array
     * is replaced by a new array of the same length holding the same element references, so
     * replacing a slot in the copy leaves the original alone but mutating an element shows in
     * both.
     */
    public <T extends IModel> T deepCopy()
    {
        MultiScoreboard cpy = new MultiScoreboard();
        // Overwrites the TypeName set by the copy's constructor with this object's tag, which may
        // differ from it or be null.
        cpy.set_type(this._type);

        // instanceof is already false for null, so the null test adds nothing to the outcome; a
        // non-null value is copied by its own deepCopy and cast back to the field type.
        if (this.menu != null && this.menu instanceof IModel) {
            cpy.setMenu((IMenu) ((IModel)this.menu).deepCopy());
        }

        if (this.ref != null && this.ref instanceof IModel) {
            cpy.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
        }

        cpy.set_id(this._id);

        if (this.owner != null && this.owner instanceof IModel) {
            cpy.setOwner((IOwner) ((IModel)this.owner).deepCopy());
        }

        cpy.setSportstype(this.sportstype);
        cpy.setStartsAt(this.startsAt);

        if (this.state != null && this.state instanceof IModel) {
            cpy.setState((IAbstractState) ((IModel)this.state).deepCopy());
        }

        // The loop copies references one by one, so a length-2 array becomes a new length-2 array
        // pointing at the same two affiliation objects.
        if (this.affiliations != null) {
            IAffiliation[] arraycpy = new IAffiliation[this.affiliations.length];
            for (int i=0; i<this.affiliations.length; i++) {

                arraycpy[i] = this.affiliations[i];
            }
            cpy.setAffiliations(arraycpy);
        }
        cpy.setGroup(this.group);

        if (this.opponent1 != null && this.opponent1 instanceof IModel) {
            cpy.setOpponent1((IOpponent) ((IModel)this.opponent1).deepCopy());
        }

        if (this.opponent2 != null && this.opponent2 instanceof IModel) {
            cpy.setOpponent2((IOpponent) ((IModel)this.opponent2).deepCopy());
        }

        if (this.playByPlayScores != null) {
            IScore[] arraycpy = new IScore[this.playByPlayScores.length];
            for (int i=0; i<this.playByPlayScores.length; i++) {

                arraycpy[i] = this.playByPlayScores[i];
            }
            cpy.setPlayByPlayScores(arraycpy);
        }

        if (this.gamestateScores != null) {
            IScore[] arraycpy = new IScore[this.gamestateScores.length];
            for (int i=0; i<this.gamestateScores.length; i++) {

                arraycpy[i] = this.gamestateScores[i];
            }
            cpy.setGamestateScores(arraycpy);
        }

        if (this.mainScores != null) {
            IScore[] arraycpy = new IScore[this.mainScores.length];
            for (int i=0; i<this.mainScores.length; i++) {

                arraycpy[i] = this.mainScores[i];
            }
            cpy.setMainScores(arraycpy);
        }

        if (this.extraScores != null) {
            IScore[] arraycpy = new IScore[this.extraScores.length];
            for (int i=0; i<this.extraScores.length; i++) {

                arraycpy[i] = this.extraScores[i];
            }
            cpy.setExtraScores(arraycpy);
        }

        // Unchecked cast: the caller's T has to accept a MultiScoreboard, or a ClassCastException
        // surfaces where the result is assigned.
        return (T) cpy;
    }


    /**
     * Builds a HashMap keyed by the JSON field names, holding only the fields that are set. Nested
     * objects become their own primitiveAttributesMap, while array fields become an ArrayList of
     * the original element objects, not of their maps.
     */
    public Map<String, Object> primitiveAttributesMap()
    {
        HashMap<String, Object> props = new HashMap<>();

        if (this._type != null) {
            props.put("_type", this._type);
        }
        if (this.menu != null) {
            props.put("menu", this.menu.primitiveAttributesMap());
        }
        if (this.ref != null) {
            props.put("ref", this.ref.primitiveAttributesMap());
        }
        if (this._id != null) {
            props.put("_id", this._id);
        }
        if (this.owner != null) {
            props.put("owner", this.owner.primitiveAttributesMap());
        }
        if (this.sportstype != null) {
            props.put("sportstype", this.sportstype);
        }

        // starts_at is always present, boxed as an Integer.
        props.put("starts_at", new Integer(this.startsAt));
        if (this.state != null) {
            props.put("state", this.state.primitiveAttributesMap());
        }
        // Empty arrays are dropped like null ones, so a missing "affiliations" key can come from
        // either; a length-2 array yields a 2-element list in the same order.
        if (this.affiliations != null && this.affiliations.length > 0) {
            ArrayList affiliations = new ArrayList();
            for (int i=0; i<this.affiliations.length; i++) {
                affiliations.add(this.affiliations[i]);
            }
            props.put("affiliations", affiliations);
        }
        if (this.group != null) {
            props.put("group", this.group);
        }
        if (this.opponent1 != null ) {
            props.put("opponent1", this.opponent1.primitiveAttributesMap());
        }
        if (this.opponent2 != null ) {
            props.put("opponent2", this.opponent2.primitiveAttributesMap());
        }
        // The four score arrays follow the same rule: a key appears only for a non-empty array,
        // and its list holds the score objects themselves.
        if (this.playByPlayScores != null && this.playByPlayScores.length > 0) {
            ArrayList play_by_play_scores = new ArrayList();
            for (int i=0; i<this.playByPlayScores.length; i++) {
                play_by_play_scores.add(this.playByPlayScores[i]);
            }
            props.put("play_by_play_scores", play_by_play_scores);
        }
        if (this.gamestateScores != null && this.gamestateScores.length > 0) {
            ArrayList gamestate_scores = new ArrayList();
            for (int i=0; i<this.gamestateScores.length; i++) {
                gamestate_scores.add(this.gamestateScores[i]);
            }
            props.put("gamestate_scores", gamestate_scores);
        }
        if (this.mainScores != null && this.mainScores.length > 0) {
            ArrayList main_scores = new ArrayList();
            for (int i=0; i<this.mainScores.length; i++) {
                main_scores.add(this.mainScores[i]);
            }
            props.put("main_scores", main_scores);
        }
        if (this.extraScores != null && this.extraScores.length > 0) {
            ArrayList extra_scores = new ArrayList();
            for (int i=0; i<this.extraScores.length; i++) {
                extra_scores.add(this.extraScores[i]);
            }
            props.put("extra_scores", extra_scores);
        }
        return props;
    }

    /**
     * Compares field by field in the same order as writeJsonAttributes and returns false at the
     * first difference; two null fields count as equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        // isInstance on this object's runtime class rejects null and any object that is not of
        // that class or a subclass, so the cast below cannot fail.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        MultiScoreboard castObj = (MultiScoreboard) obj;


        if (this._type == null && castObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(castObj._type)) {
            return false;
        }

        if (this.menu == null && castObj.menu != null) {
            return false;
        }
        if (this.menu != null && !this.menu.equals(castObj.menu)) {
            return false;
        }

        if (this.ref == null && castObj.ref != null) {
            return false;
        }
        if (this.ref != null && !this.ref.equals(castObj.ref)) {
            return false;
        }

        if (this._id == null && castObj._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(castObj._id)) {
            return false;
        }

        if (this.owner == null && castObj.owner != null) {
            return false;
        }
        if (this.owner != null && !this.owner.equals(castObj.owner)) {
            return false;
        }

        if (this.sportstype == null && castObj.sportstype != null) {
            return false;
        }
        if (this.sportstype != null && !this.sportstype.equals(castObj.sportstype)) {
            return false;
        }

        // startsAt is compared by value, so an unset 0 equals an explicit 0.
        if (this.startsAt != castObj.startsAt) {
            return false;
        }

        if (this.state == null && castObj.state != null) {
            return false;
        }
        if (this.state != null && !this.state.equals(castObj.state)) {
            return false;
        }

        // Two arrays match only if both are null, or both have the same length and equal elements
        // at each index; both branches below end in the element's own equals, so element order
        // matters.
        if ((this.affiliations == null && castObj.affiliations != null) || (this.affiliations != null && castObj.affiliations == null)) {
            return false;
        }
        if (this.affiliations != null && castObj.affiliations != null) {
            if (this.affiliations.length != castObj.affiliations.length) {
                return false;
            }
            for (int i=0; i<this.affiliations.length; i++) {
                IAffiliation affiliation = this.affiliations[i];
                IAffiliation castaffiliation = castObj.affiliations[i];
                if (affiliation instanceof IModel) {
                    if (!((IModel)affiliation).equals(castaffiliation)) return false;
                }
                else {
                    if (!affiliation.equals(castaffiliation)) return false;
                }
            }
        }

        if (this.group == null && castObj.group != null) {
            return false;
        }
        if (this.group != null && !this.group.equals(castObj.group)) {
            return false;
        }

        if (this.opponent1 == null && castObj.opponent1 != null) {
            return false;
        }
        if (this.opponent1 != null && !this.opponent1.equals(castObj.opponent1)) {
            return false;
        }

        if (this.opponent2 == null && castObj.opponent2 != null) {
            return false;
        }
        if (this.opponent2 != null && !this.opponent2.equals(castObj.opponent2)) {
            return false;
        }

        // Each score array is compared with the same null, length and element-by-element rule as
        // affiliations.
        if ((this.playByPlayScores == null && castObj.playByPlayScores != null) || (this.playByPlayScores != null && castObj.playByPlayScores == null)) {
            return false;
        }
        if (this.playByPlayScores != null && castObj.playByPlayScores != null) {
            if (this.playByPlayScores.length != castObj.playByPlayScores.length) {
                return false;
            }
            for (int i=0; i<this.playByPlayScores.length; i++) {
                IScore play_by_play_score = this.playByPlayScores[i];
                IScore castplay_by_play_score = castObj.playByPlayScores[i];
                if (play_by_play_score instanceof IModel) {
                    if (!((IModel)play_by_play_score).equals(castplay_by_play_score)) return false;
                }
                else {
                    if (!play_by_play_score.equals(castplay_by_play_score)) return false;
                }
            }
        }

        if ((this.gamestateScores == null && castObj.gamestateScores != null) || (this.gamestateScores != null && castObj.gamestateScores == null)) {
            return false;
        }
        if (this.gamestateScores != null && castObj.gamestateScores != null) {
            if (this.gamestateScores.length != castObj.gamestateScores.length) {
                return false;
            }
            for (int i=0; i<this.gamestateScores.length; i++) {
                IScore gamestate_score = this.gamestateScores[i];
                IScore castgamestate_score = castObj.gamestateScores[i];
                if (gamestate_score instanceof IModel) {
                    if (!((IModel)gamestate_score).equals(castgamestate_score)) return false;
                }
                else {
                    if (!gamestate_score.equals(castgamestate_score)) return false;
                }
            }
        }

        if ((this.mainScores == null && castObj.mainScores != null) || (this.mainScores != null && castObj.mainScores == null)) {
            return false;
        }
        if (this.mainScores != null && castObj.mainScores != null) {
            if (this.mainScores.length != castObj.mainScores.length) {
                return false;
            }
            for (int i=0; i<this.mainScores.length; i++) {
                IScore main_score = this.mainScores[i];
                IScore castmain_score = castObj.mainScores[i];
                if (main_score instanceof IModel) {
                    if (!((IModel)main_score).equals(castmain_score)) return false;
                }
                else {
                    if (!main_score.equals(castmain_score)) return false;
                }
            }
        }

        if ((this.extraScores == null && castObj.extraScores != null) || (this.extraScores != null && castObj.extraScores == null)) {
            return false;
        }
        if (this.extraScores != null && castObj.extraScores != null) {
            if (this.extraScores.length != castObj.extraScores.length) {
                return false;
            }
            for (int i=0; i<this.extraScores.length; i++) {
                IScore extra_score = this.extraScores[i];
                IScore castextra_score = castObj.extraScores[i];
                if (extra_score instanceof IModel) {
                    if (!((IModel)extra_score).equals(castextra_score)) return false;
                }
                else {
                    if (!extra_score.equals(castextra_score)) return false;
                }
            }
        }

        // Reached only when every field, inherited and declared, has matched.
        return true;
    }
}
