/*
 * Holds a scoreboard list made of two opponents, an opponents-title string, four arrays of
 * score-column titles and an array of scoreboard entries, all in fields inherited from
 * AbstractScoreboardList. updateJsonAttributes fills those fields from already-parsed JSON fields,
 * and writeJsonAttributes writes them back through a Jackson generator, passing nested objects and
 * arrays to the FastJsonParser. primitiveAttributesMap flattens the same fields into plain maps
 * and lists, deepCopy builds an independent copy, and equals compares field by field. The JSON key
 * names are shared by the parse, write and map methods, so renaming a key in one of them needs the
 * same change in the others.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleScoreboardList extends AbstractScoreboardList implements IParsableModel, ISimpleScoreboardList {

    /**
     * Fixed Java serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Type tag stored in _type and written as the "_type" JSON field; the strict-mode error
     * message in updateJsonAttributes spells the same text out literally.
     */
    public static final String TypeName = "Tik::ApiModel::SimpleScoreboardList";

    public SimpleScoreboardList( ) {

        // Setting the tag here means a freshly built instance already writes its type before any
        // parsing; a parsed "_type" field or deepCopy's set_type call can still overwrite it,
        // including with null.
        this._type = TypeName;

    }

    /**
     * Applies fields in list order, so when a name appears twice the later value wins, and fields
     * absent from the list keep their current values; a value of the wrong kind fails at the cast
     * or array store rather than being skipped.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "opponent1":
                    // The cast throws ClassCastException if the parsed object is not an IOpponent,
                    // and a null objectValue is stored as null.
                    this.opponent1 = (IOpponent) field.objectValue;
                    break;
                case "opponent2":
                    this.opponent2 = (IOpponent) field.objectValue;
                    break;
                case "opponents_titles":
                    this.opponentsTitles = field.stringValue;
                    break;
                case "main_scores_titles":
                    // The array is sized to the list first so List.toArray fills it in place and
                    // its return value can be ignored; e.g. a list of 3 titles gives a length-3
                    // array, and an empty list gives a length-0 array, not null.
                    this.mainScoresTitles = new String[field.listValue.size()];
                     field.listValue.toArray(this.mainScoresTitles);
                    break;
                case "gamestate_scores_titles":
                    this.gamestateScoresTitles = new String[field.listValue.size()];
                     field.listValue.toArray(this.gamestateScoresTitles);
                    break;
                case "play_by_play_scores_titles":
                    this.playByPlayScoresTitles = new String[field.listValue.size()];
                     field.listValue.toArray(this.playByPlayScoresTitles);
                    break;
                case "extra_scores_titles":
                    this.extraScoresTitles = new String[field.listValue.size()];
                     field.listValue.toArray(this.extraScoresTitles);
                    break;
                case "scores":
                    // Every list element must be an IAbstractScoreboard, otherwise toArray throws
                    // ArrayStoreException partway through this field.
                    this.scores = new IAbstractScoreboard[field.listValue.size()];
                     field.listValue.toArray(this.scores);
                    break;

                // Unknown names are ignored unless strict; in strict mode the exception stops the
                // loop, but fields handled before the unknown one have already been assigned.
                default:
                    if(strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SimpleScoreboardList");
                    break;
            }
        }
    }

    /**
     * Writes only non-null fields, so a null field is left out entirely rather than written as
     * JSON null. Jackson only accepts field names inside an open object, so the caller must start
     * the object before this call and close it afterwards.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if(this._type != null) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if(this.opponent1 != null) {
            jsonGenerator.writeFieldName("opponent1");
           // Nested opponents are written by the parser rather than here, so their own type tag
           // and fields come from their writeJsonAttributes.
           parser.serializeObject(jsonGenerator, this.opponent1);

        }
        if(this.opponent2 != null) {
            jsonGenerator.writeFieldName("opponent2");
           parser.serializeObject(jsonGenerator, this.opponent2);

        }
        if (this.opponentsTitles != null) {
            jsonGenerator.writeStringField("opponents_titles", this.opponentsTitles);
        }
        if(this.mainScoresTitles != null) {
            jsonGenerator.writeFieldName("main_scores_titles");
            // Unlike primitiveAttributesMap, an empty array is still written here, as an empty
            // JSON array.
            parser.serializeArray(jsonGenerator, this.mainScoresTitles);
        }
        if(this.gamestateScoresTitles != null) {
            jsonGenerator.writeFieldName("gamestate_scores_titles");
            parser.serializeArray(jsonGenerator, this.gamestateScoresTitles);
        }
        if(this.playByPlayScoresTitles != null) {
            jsonGenerator.writeFieldName("play_by_play_scores_titles");
            parser.serializeArray(jsonGenerator, this.playByPlayScoresTitles);
        }
        if(this.extraScoresTitles != null) {
            jsonGenerator.writeFieldName("extra_scores_titles");
            parser.serializeArray(jsonGenerator, this.extraScoresTitles);
        }
        if(this.scores != null) {
            jsonGenerator.writeFieldName("scores");
            parser.serializeArray(jsonGenerator, this.scores);
        }

    }

    
    /**
     * Builds a new map on each call, keyed by the same names as the JSON. Opponents become nested
     * maps and arrays become ArrayLists. A null or empty array leaves its key out, so an empty
     * array and a null one give the same map; e.g. mainScoresTitles of {"H","A"} gives the list
     * ["H","A"], while {} gives no key.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> primitives = new HashMap<String, Object>();
        if (this._type != null) {
            primitives.put("_type", this._type);
        }
        if (this.opponent1 != null) {
            // Assigning an IOpponent to an IModel local compiles only because IOpponent is an
            // IModel subtype, so primitiveAttributesMap is always available here.
            IModel o = this.opponent1;
            primitives.put("opponent1", o.primitiveAttributesMap());
        }
        if (this.opponent2 != null) {
            IModel o = this.opponent2;
            primitives.put("opponent2", o.primitiveAttributesMap());
        }
        if (this.opponentsTitles != null) {
            primitives.put("opponents_titles", this.opponentsTitles);
        }
        if (this.mainScoresTitles != null && this.mainScoresTitles.length > 0) {

            // A fresh list is built so the map never exposes the model's own array to callers.
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < this.mainScoresTitles.length; i++) {
	
                list.add(this.mainScoresTitles[i]);
	
            }
	
            primitives.put("main_scores_titles", list);
        }
        if (this.gamestateScoresTitles != null && this.gamestateScoresTitles.length > 0) {

            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
	
                list.add(this.gamestateScoresTitles[i]);
	
            }
	
            primitives.put("gamestate_scores_titles", list);
        }
        if (this.playByPlayScoresTitles != null && this.playByPlayScoresTitles.length > 0) {

            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
	
                list.add(this.playByPlayScoresTitles[i]);
	
            }
	
            primitives.put("play_by_play_scores_titles", list);
        }
        if (this.extraScoresTitles != null && this.extraScoresTitles.length > 0) {

            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < this.extraScoresTitles.length; i++) {
	
                list.add(this.extraScoresTitles[i]);
	
            }
	
            primitives.put("extra_scores_titles", list);
        }
        if (this.scores != null && this.scores.length > 0) {

            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < this.scores.length; i++) {
	
                // Scoreboard entries become their own primitive maps, like the opponents above.
                list.add(this.scores[i] instanceof IModel ? ((IModel) this.scores[i]).primitiveAttributesMap() : this.scores[i]);
	
            }
	
            primitives.put("scores", list);
        }

        return primitives;
    }

    /**
     * The cast to T is unchecked: the caller picks T, and a T other than a supertype of
     * SimpleScoreboardList fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {

        SimpleScoreboardList newInstance = new SimpleScoreboardList();
        // Called even when _type is null, so the copy carries the source's tag rather than always
        // keeping the one the constructor set.
        newInstance.set_type(this._type);
        if (this.opponent1 != null && this.opponent1 instanceof IModel) {
            // Opponents are copied through their own deepCopy; when the source opponent is null
            // the setter is not called at all.
            newInstance.setOpponent1((IOpponent) this.opponent1.deepCopy());
        }
        if (this.opponent2 != null && this.opponent2 instanceof IModel) {
            newInstance.setOpponent2((IOpponent) this.opponent2.deepCopy());
        }
        newInstance.setOpponentsTitles(this.opponentsTitles);
        if (this.mainScoresTitles != null) {
            // A new array keeps the copy's title list independent of this one, while the String
            // elements are shared; Strings are immutable, so sharing them does not let one
            // instance change the other's titles.
            String[] newArray = new String[this.mainScoresTitles.length];
            for (int i = 0; i < this.mainScoresTitles.length; i++) {
                newArray[i] = this.mainScoresTitles[i];
            }
            newInstance.setMainScoresTitles(newArray);
        }
        if (this.gamestateScoresTitles != null) {
            String[] newArray = new String[this.gamestateScoresTitles.length];
            for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
                newArray[i] = this.gamestateScoresTitles[i];
            }
            newInstance.setGamestateScoresTitles(newArray);
        }
        if (this.playByPlayScoresTitles != null) {
            String[] newArray = new String[this.playByPlayScoresTitles.length];
            for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
                newArray[i] = this.playByPlayScoresTitles[i];
            }
            newInstance.setPlayByPlayScoresTitles(newArray);
        }
        if (this.extraScoresTitles != null) {
            String[] newArray = new String[this.extraScoresTitles.length];
            for (int i = 0; i < this.extraScoresTitles.length; i++) {
                newArray[i] = this.extraScoresTitles[i];
            }
            newInstance.setExtraScoresTitles(newArray);
        }
        if (this.scores != null) {
            // Each scoreboard entry is deep-copied, so changing an entry on one instance does not
            // affect the other.
            IAbstractScoreboard[] newArray = new IAbstractScoreboard[this.scores.length];
            for (int i = 0; i < this.scores.length; i++) {
                // Entries that are not IModel are placed in the copy as the same object reference,
                // not duplicated.
                newArray[i] = this.scores[i] instanceof IModel ? (IAbstractScoreboard) ((IModel) this.scores[i]).deepCopy() : this.scores[i];
            }
            newInstance.setScores(newArray);
        }

        return (T) newInstance;
    }

    /**
     * Two lists are equal when every field matches: scalar fields by null-aware equals, arrays by
     * nullness, then length, then element by element in position order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // isInstance accepts this class and any subclass, so a subclass instance can pass here and
        // is then compared only on the fields listed below.
        if (!(this.getClass().isInstance(o))) return false;
        SimpleScoreboardList otherObject = (SimpleScoreboardList) o;
        // Each field gets two checks: null on this side needs null on the other, and non-null on
        // this side is compared with equals, which itself returns false for a null argument.
        if (this._type == null && otherObject._type != null) return false;
        if (this._type != null && !this._type.equals(otherObject._type)) return false;
        if (this.opponent1 == null && otherObject.opponent1 != null) return false;
        if (this.opponent1 != null && !this.opponent1.equals(otherObject.opponent1)) return false;
        if (this.opponent2 == null && otherObject.opponent2 != null) return false;
        if (this.opponent2 != null && !this.opponent2.equals(otherObject.opponent2)) return false;
        if (this.opponentsTitles == null && otherObject.opponentsTitles != null) return false;
        if (this.opponentsTitles != null && !this.opponentsTitles.equals(otherObject.opponentsTitles)) return false;
        // Returns false when exactly one side is null; when both are null the field counts as
        // equal and the method moves on to the next one.
        if (this.mainScoresTitles == null && otherObject.mainScoresTitles != null || this.mainScoresTitles != null && otherObject.mainScoresTitles == null) {
            return false;
        } else {
            if (this.mainScoresTitles != null && otherObject.mainScoresTitles != null) {
                // Arrays of different lengths differ without looking at elements; e.g. {"H","A"}
                // against {"H"} is 2 versus 1, so false.
                if (this.mainScoresTitles.length != otherObject.mainScoresTitles.length) {
                    return false;
                } else {
                    for (int index = 0; index < this.mainScoresTitles.length; index++) {
                        String o1n_Inner = this.mainScoresTitles[index];
                        String o2n_Inner = otherObject.mainScoresTitles[index];
                        // String is final and does not implement IModel, so this branch never runs
                        // for title arrays and titles are compared with String.equals, which is
                        // case-sensitive.
                        if ((Object) o1n_Inner instanceof IModel) {
                            if (!((IModel) (Object) o1n_Inner).equals(o2n_Inner)) {
                                return false;
                            }
                        } else if (!o1n_Inner.equals(o2n_Inner)) {
                            return false;
                        }
                    }
                }
            }
        }
        if (this.gamestateScoresTitles == null && otherObject.gamestateScoresTitles != null || this.gamestateScoresTitles != null && otherObject.gamestateScoresTitles == null) {
            return false;
        } else {
            if (this.gamestateScoresTitles != null && otherObject.gamestateScoresTitles != null) {
                if (this.gamestateScoresTitles.length != otherObject.gamestateScoresTitles.length) {
                    return false;
                } else {
                    for (int index = 0; index < this.gamestateScoresTitles.length; index++) {
                        String o1n_Inner = this.gamestateScoresTitles[index];
                        String o2n_Inner = otherObject.gamestateScoresTitles[index];
                        if ((Object) o1n_Inner instanceof IModel) {
                            if (!((IModel) (Object) o1n_Inner).equals(o2n_Inner)) {
                                return false;
                            }
                        } else if (!o1n_Inner.equals(o2n_Inner)) {
                            return false;
                        }
                    }
                }
            }
        }
        if (this.playByPlayScoresTitles == null && otherObject.playByPlayScoresTitles != null || this.playByPlayScoresTitles != null && otherObject.playByPlayScoresTitles == null) {
            return false;
        } else {
            if (this.playByPlayScoresTitles != null && otherObject.playByPlayScoresTitles != null) {
                if (this.playByPlayScoresTitles.length != otherObject.playByPlayScoresTitles.length) {
                    return false;
                } else {
                    for (int index = 0; index < this.playByPlayScoresTitles.length; index++) {
                        String o1n_Inner = this.playByPlayScoresTitles[index];
                        String o2n_Inner = otherObject.playByPlayScoresTitles[index];
                        if ((Object) o1n_Inner instanceof IModel) {
                            if (!((IModel) (Object) o1n_Inner).equals(o2n_Inner)) {
                                return false;
                            }
                        } else if (!o1n_Inner.equals(o2n_Inner)) {
                            return false;
                        }
                    }
                }
            }
        }
        if (this.extraScoresTitles == null && otherObject.extraScoresTitles != null || this.extraScoresTitles != null && otherObject.extraScoresTitles == null) {
            return false;
        } else {
            if (this.extraScoresTitles != null && otherObject.extraScoresTitles != null) {
                if (this.extraScoresTitles.length != otherObject.extraScoresTitles.length) {
                    return false;
                } else {
                    for (int index = 0; index < this.extraScoresTitles.length; index++) {
                        String o1n_Inner = this.extraScoresTitles[index];
                        String o2n_Inner = otherObject.extraScoresTitles[index];
                        if ((Object) o1n_Inner instanceof IModel) {
                            if (!((IModel) (Object) o1n_Inner).equals(o2n_Inner)) {
                                return false;
                            }
                        } else if (!o1n_Inner.equals(o2n_Inner)) {
                            return false;
                        }
                    }
                }
            }
        }
        if (this.scores == null && otherObject.scores != null || this.scores != null && otherObject.scores == null) {
            return false;
        } else {
            if (this.scores != null && otherObject.scores != null) {
                if (this.scores.length != otherObject.scores.length) {
                    return false;
                } else {
                    // Entries are matched by position, so the same scoreboards in a different
                    // order make the lists unequal.
                    for (int index = 0; index < this.scores.length; index++) {
                        IAbstractScoreboard o1n_Inner = this.scores[index];
                        IAbstractScoreboard o2n_Inner = otherObject.scores[index];
                        // Both branches call equals on the entry, so each entry's own equals
                        // decides the result either way.
                        if (o1n_Inner instanceof IModel) {
                            if (!((IModel) o1n_Inner).equals(o2n_Inner)) {
                                return false;
                            }
                        } else if (!o1n_Inner.equals(o2n_Inner)) {
                            return false;
                        }
                    }
                }
            }
        }

        // Reached only after every field has passed its check.
        return true;
    }

}
