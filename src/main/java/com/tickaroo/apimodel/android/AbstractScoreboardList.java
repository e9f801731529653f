/*
 * Holds a scoreboard listing made of two opponents, one title string, four arrays of title strings
 * and an array of scoreboards, and moves it between parsed JSON fields, a Jackson generator, plain
 * maps and copies. A parser hands updateJsonAttributes fields it has already decoded, and
 * writeJsonAttributes emits the same nine attributes under the same snake_case keys.
 * primitiveAttributesMap flattens them into nested maps and lists, while deepCopy and equals walk
 * the same attributes in the same order. All state lives in the protected fields, which the
 * accessors read and replace by reference, and the constructor presets _type so a fresh instance
 * already carries its type name.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IOpponent;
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
 *  Class com.tickaroo.apimodel.android.AbstractScoreboardList.
 */
public class AbstractScoreboardList extends ApiObject implements IParsableModel, IAbstractScoreboardList {



    /**
     * The constructor writes this into _type, and the strict-mode error in updateJsonAttributes
     * names it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractScoreboardList";
    public static final long serialVersionUID = 0L;
    @Override
    public IOpponent getOpponent1() {
        return opponent1;
    }

    @Override
    public void setOpponent1(IOpponent opponent1) {
        this.opponent1 = opponent1;
    }


    @Override
    public IOpponent getOpponent2() {
        return opponent2;
    }

    @Override
    public void setOpponent2(IOpponent opponent2) {
        this.opponent2 = opponent2;
    }


    @Override
    public String getOpponentsTitles() {
        return opponentsTitles;
    }

    @Override
    public void setOpponentsTitles(String opponentsTitles) {
        this.opponentsTitles = opponentsTitles;
    }


    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * this object; the other array getters behave the same way.
     */
    @Override
    public String[] getMainScoresTitles() {
        return mainScoresTitles;
    }

    /**
     * Keeps the caller's array by reference; only deepCopy allocates fresh arrays.
     */
    @Override
    public void setMainScoresTitles(String[] mainScoresTitles) {
        this.mainScoresTitles = mainScoresTitles;
    }


    @Override
    public String[] getGamestateScoresTitles() {
        return gamestateScoresTitles;
    }

    @Override
    public void setGamestateScoresTitles(String[] gamestateScoresTitles) {
        this.gamestateScoresTitles = gamestateScoresTitles;
    }


    @Override
    public String[] getPlayByPlayScoresTitles() {
        return playByPlayScoresTitles;
    }

    @Override
    public void setPlayByPlayScoresTitles(String[] playByPlayScoresTitles) {
        this.playByPlayScoresTitles = playByPlayScoresTitles;
    }


    @Override
    public String[] getExtraScoresTitles() {
        return extraScoresTitles;
    }

    @Override
    public void setExtraScoresTitles(String[] extraScoresTitles) {
        this.extraScoresTitles = extraScoresTitles;
    }


    @Override
    public IAbstractScoreboard[] getScores() {
        return scores;
    }

    /**
     * The scoreboards stored here are shared rather than copied by deepCopy, and they appear as
     * the objects themselves in primitiveAttributesMap.
     */
    @Override
    public void setScores(IAbstractScoreboard[] scores) {
        this.scores = scores;
    }


    /**
     * First opponent
     */
    protected IOpponent opponent1;

    /**
     * Second opponent
     */
    protected IOpponent opponent2;

    /**
     * Titles of the opponents
     */
    protected String opponentsTitles;

    /**
     * Titles for the main score
     */
    protected String[] mainScoresTitles;

    /**
     * Titles for the game state scores
     */
    protected String[] gamestateScoresTitles;

    /**
     * Titles for the play-by-play scores
     */
    protected String[] playByPlayScoresTitles;

    /**
     * Additional titles for the score
     */
    protected String[] extraScoresTitles;

    /**
     * Scoreboards
     */
    protected IAbstractScoreboard[] scores;

    /**
     * An incoming "_type" field later replaces this preset value.
     */
    public AbstractScoreboardList() {
        this._type = TypeName;
    }



    /**
     * Applies the parsed fields in list order, so a repeated name leaves its last value, and any
     * attribute missing from the list keeps whatever it held before. Strings come from
     * stringValue, nested objects from objectValue and arrays from listValue, so the parser must
     * have filled the slot that matches each name.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeHandling) throws IOException {
        for (ParsedField jsonField : jsonFields) {
            switch (jsonField.name) {
            case "_type":
                _type = jsonField.stringValue;
                break;
            case "play_by_play_scores_titles":
                // Sizes the array to the list and copies into it; toArray throws
                // ArrayStoreException if an element is not a String. An empty list yields an empty
                // array, not null.
                playByPlayScoresTitles = new String[jsonField.listValue.size()];
                jsonField.listValue.toArray(playByPlayScoresTitles);
                break;
            case "gamestate_scores_titles":
                gamestateScoresTitles = new String[jsonField.listValue.size()];
                jsonField.listValue.toArray(gamestateScoresTitles);
                break;
            case "main_scores_titles":
                mainScoresTitles = new String[jsonField.listValue.size()];
                jsonField.listValue.toArray(mainScoresTitles);
                break;
            case "opponents_titles":
                opponentsTitles = jsonField.stringValue;
                break;
            case "opponent1":
                // The cast throws ClassCastException if the parsed object does not implement
                // IOpponent.
                opponent1 = (IOpponent) jsonField.objectValue;
                break;
            case "opponent2":
                opponent2 = (IOpponent) jsonField.objectValue;
                break;
            case "scores":
                // Uses the same copy pattern as the title arrays, but every element must be an
                // IAbstractScoreboard or toArray throws ArrayStoreException.
                scores = new IAbstractScoreboard[jsonField.listValue.size()];
                jsonField.listValue.toArray(scores);
                break;
            case "extra_scores_titles":
                extraScoresTitles = new String[jsonField.listValue.size()];
                jsonField.listValue.toArray(extraScoresTitles);
                break;
            default:
                // With strictTypeHandling off, unknown names are skipped. With it on, the first
                // unknown name aborts the loop, and fields applied from earlier entries stay in
                // place; for example, fields [_type, foo, scores] set _type, throw at foo and
                // never reach scores.
                if (strictTypeHandling) {
                    throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
                }
                break;
            }
        }
    }

    /**
     * Writes only name-value pairs, so jgen must already be inside an object that the caller
     * opened and will close. Null attributes are omitted entirely, while an empty array is still
     * written as []. The keys and their order match those read by updateJsonAttributes.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializerDeserializer) throws IOException {
        // Output verbose type attribute
        if (_type != null) {
            jgen.writeStringField("_type", _type);
        }

        if (opponent1 != null) {
            // Jackson needs the field name before a value inside an object, so each writeFieldName
            // call must come before the serializer call that writes the nested value.
            jgen.writeFieldName("opponent1");
            serializerDeserializer.serializeObject(jgen, opponent1);
        }
        if (opponent2 != null) {
            jgen.writeFieldName("opponent2");
            serializerDeserializer.serializeObject(jgen, opponent2);
        }
        if (opponentsTitles != null) {
            jgen.writeStringField("opponents_titles", opponentsTitles);
        }
        if (mainScoresTitles != null) {
            jgen.writeFieldName("main_scores_titles");
            serializerDeserializer.serializeArray(jgen, mainScoresTitles);
        }
        if (gamestateScoresTitles != null) {
            jgen.writeFieldName("gamestate_scores_titles");
            serializerDeserializer.serializeArray(jgen, gamestateScoresTitles);
        }
        if (playByPlayScoresTitles != null) {
            jgen.writeFieldName("play_by_play_scores_titles");
            serializerDeserializer.serializeArray(jgen, playByPlayScoresTitles);
        }
        if (extraScoresTitles != null) {
            jgen.writeFieldName("extra_scores_titles");
            serializerDeserializer.serializeArray(jgen, extraScoresTitles);
        }
        if (scores != null) {
            jgen.writeFieldName("scores");
            serializerDeserializer.serializeArray(jgen, scores);
        }
    }

    /**
     * Builds a new instance attribute by attribute. Each opponent is copied through its own
     * deepCopy only when it implements IModel; otherwise, as when it is null, the clone's opponent
     * stays null.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        AbstractScoreboardList clone =  new AbstractScoreboardList();
        clone.set_type(_type);
        if (opponent1 != null && opponent1 instanceof IModel) {
            clone.setOpponent1(((IModel) opponent1).<IOpponent>deepCopy());
        }
        if (opponent2 != null && opponent2 instanceof IModel) {
            clone.setOpponent2(((IModel) opponent2).<IOpponent>deepCopy());
        }
        // Sharing the title string is harmless because String is immutable.
        clone.setOpponentsTitles(opponentsTitles);
        // A new array means later writes to this object's slots do not reach the clone, and the
        // shared String elements cannot change. A null array is passed on as null.
        if (mainScoresTitles != null) {
            String[] mainScoresTitles = new String[this.mainScoresTitles.length];
            for (int i = 0; i < this.mainScoresTitles.length; i++) {
                mainScoresTitles[i] = this.mainScoresTitles[i];
            }
            clone.setMainScoresTitles(mainScoresTitles);
        } else {
            clone.setMainScoresTitles(this.mainScoresTitles);
        }
        if (gamestateScoresTitles != null) {
            String[] gamestateScoresTitles = new String[this.gamestateScoresTitles.length];
            for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
                gamestateScoresTitles[i] = this.gamestateScoresTitles[i];
            }
            clone.setGamestateScoresTitles(gamestateScoresTitles);
        } else {
            clone.setGamestateScoresTitles(this.gamestateScoresTitles);
        }
        if (playByPlayScoresTitles != null) {
            String[] playByPlayScoresTitles = new String[this.playByPlayScoresTitles.length];
            for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
                playByPlayScoresTitles[i] = this.playByPlayScoresTitles[i];
            }
            clone.setPlayByPlayScoresTitles(playByPlayScoresTitles);
        } else {
            clone.setPlayByPlayScoresTitles(this.playByPlayScoresTitles);
        }
        if (extraScoresTitles != null) {
            String[] extraScoresTitles = new String[this.extraScoresTitles.length];
            for (int i = 0; i < this.extraScoresTitles.length; i++) {
                extraScoresTitles[i] = this.extraScoresTitles[i];
            }
            clone.setExtraScoresTitles(extraScoresTitles);
        } else {
            clone.setExtraScoresTitles(this.extraScoresTitles);
        }
        // The scores array is new, but each slot holds the same scoreboard object as the source,
        // so a change to a scoreboard's own state shows up in both copies.
        if (scores != null) {
            IAbstractScoreboard[] scores = new IAbstractScoreboard[this.scores.length];
            for (int i = 0; i < this.scores.length; i++) {
                scores[i] = this.scores[i];
            }
            clone.setScores(scores);
        } else {
            clone.setScores(this.scores);
        }
        // The cast is unchecked, so a caller that expects a type AbstractScoreboardList cannot be
        // assigned to gets a ClassCastException where it uses the result.
        return (T) clone;
    }

    /**
     * Builds a map of plain values keyed like the JSON: each opponent becomes its own nested map,
     * and each array becomes an ArrayList in the same order. Null attributes and empty arrays are
     * both left out, so a mainScoresTitles of length 0 produces no main_scores_titles key, even
     * though writeJsonAttributes would write [].
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> attributesMap = new HashMap<>();
        if (_type != null) {
            attributesMap.put("_type", _type);
        }
        if (opponent1 != null) {
            attributesMap.put("opponent1",opponent1.primitiveAttributesMap());
        }
        if (opponent2 != null) {
            attributesMap.put("opponent2",opponent2.primitiveAttributesMap());
        }
        if (opponentsTitles != null) {
            attributesMap.put("opponents_titles",opponentsTitles);
        }
        if (mainScoresTitles != null && mainScoresTitles.length > 0) {
            List<Object> tmpList = new ArrayList<>();
            for (int i = 0; i < mainScoresTitles.length; i++) {
                tmpList.add(mainScoresTitles[i]);
            }
            attributesMap.put("main_scores_titles",tmpList);
        }
        if (gamestateScoresTitles != null && gamestateScoresTitles.length > 0) {
            List<Object> tmpList = new ArrayList<>();
            for (int i = 0; i < gamestateScoresTitles.length; i++) {
                tmpList.add(gamestateScoresTitles[i]);
            }
            attributesMap.put("gamestate_scores_titles",tmpList);
        }
        if (playByPlayScoresTitles != null && playByPlayScoresTitles.length > 0) {
            List<Object> tmpList = new ArrayList<>();
            for (int i = 0; i < playByPlayScoresTitles.length; i++) {
                tmpList.add(playByPlayScoresTitles[i]);
            }
            attributesMap.put("play_by_play_scores_titles",tmpList);
        }
        if (extraScoresTitles != null && extraScoresTitles.length > 0) {
            List<Object> tmpList = new ArrayList<>();
            for (int i = 0; i < extraScoresTitles.length; i++) {
                tmpList.add(extraScoresTitles[i]);
            }
            attributesMap.put("extra_scores_titles",tmpList);
        }
        if (scores != null && scores.length > 0) {
            List<Object> tmpList = new ArrayList<>();
            for (int i = 0; i < scores.length; i++) {
                // Adds the scoreboard objects themselves rather than their primitive maps, so this
                // is the one entry that still holds model objects.
                tmpList.add(scores[i]);
            }
            attributesMap.put("scores",tmpList);
        }
        return attributesMap;
    }

    /**
     * Compares all nine attributes in turn and returns false at the first difference.
     * getClass().isInstance accepts other when it is this class or a subclass and rejects null, so
     * the cast that follows cannot fail.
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

        AbstractScoreboardList otherAbstractScoreboardList = (AbstractScoreboardList) other;

        // _type
        if (this._type == null && otherAbstractScoreboardList._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherAbstractScoreboardList._type)) {
            return false;
        }

        // opponent1
        if (this.opponent1 == null && otherAbstractScoreboardList.opponent1 != null) {
            return false;
        }
        // Opponent equality is handed to the opponent's own equals.
        if (this.opponent1 != null && !this.opponent1.equals(otherAbstractScoreboardList.opponent1)) {
            return false;
        }

        // opponent2
        if (this.opponent2 == null && otherAbstractScoreboardList.opponent2 != null) {
            return false;
        }
        if (this.opponent2 != null && !this.opponent2.equals(otherAbstractScoreboardList.opponent2)) {
            return false;
        }

        // opponentsTitles
        if (this.opponentsTitles == null && otherAbstractScoreboardList.opponentsTitles != null) {
            return false;
        }
        if (this.opponentsTitles != null && !this.opponentsTitles.equals(otherAbstractScoreboardList.opponentsTitles)) {
            return false;
        }

        // Array mainScoresTitles compare
        if ((this.mainScoresTitles == null && otherAbstractScoreboardList.mainScoresTitles != null) || (this.mainScoresTitles != null && otherAbstractScoreboardList.mainScoresTitles == null)) {
            return false;
        }
        if (this.mainScoresTitles != null && otherAbstractScoreboardList.mainScoresTitles != null) {
            if (this.mainScoresTitles.length != otherAbstractScoreboardList.mainScoresTitles.length) {
                return false;
            } else {
                for (int i = 0; i < this.mainScoresTitles.length; i++) {
                    String arrayElement = this.mainScoresTitles[i];
                    String otherArrayElement = otherAbstractScoreboardList.mainScoresTitles[i];
                    if ((Object) arrayElement instanceof IModel) {
                        if (!((IModel) (Object) arrayElement).equals(otherArrayElement)) {
                            return false;
                        }
                    } else {
                        if (!arrayElement.equals(otherArrayElement)) {
                            return false;
                        }
                    }
                }
            }
        }

        // Array gamestateScoresTitles compare
        if ((this.gamestateScoresTitles == null && otherAbstractScoreboardList.gamestateScoresTitles != null) || (this.gamestateScoresTitles != null && otherAbstractScoreboardList.gamestateScoresTitles == null)) {
            return false;
        }
        if (this.gamestateScoresTitles != null && otherAbstractScoreboardList.gamestateScoresTitles != null) {
            if (this.gamestateScoresTitles.length != otherAbstractScoreboardList.gamestateScoresTitles.length) {
                return false;
            } else {
                for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
                    String arrayElement = this.gamestateScoresTitles[i];
                    String otherArrayElement = otherAbstractScoreboardList.gamestateScoresTitles[i];
                    if ((Object) arrayElement instanceof IModel) {
                        if (!((IModel) (Object) arrayElement).equals(otherArrayElement)) {
                            return false;
                        }
                    } else {
                        if (!arrayElement.equals(otherArrayElement)) {
                            return false;
                        }
                    }
                }
            }
        }

        // Array playByPlayScoresTitles compare
        if ((this.playByPlayScoresTitles == null && otherAbstractScoreboardList.playByPlayScoresTitles != null) || (this.playByPlayScoresTitles != null && otherAbstractScoreboardList.playByPlayScoresTitles == null)) {
            return false;
        }
        if (this.playByPlayScoresTitles != null && otherAbstractScoreboardList.playByPlayScoresTitles != null) {
            if (this.playByPlayScoresTitles.length != otherAbstractScoreboardList.playByPlayScoresTitles.length) {
                return false;
            } else {
                for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
                    String arrayElement = this.playByPlayScoresTitles[i];
                    String otherArrayElement = otherAbstractScoreboardList.playByPlayScoresTitles[i];
                    if ((Object) arrayElement instanceof IModel) {
                        if (!((IModel) (Object) arrayElement).equals(otherArrayElement)) {
                            return false;
                        }
                    } else {
                        if (!arrayElement.equals(otherArrayElement)) {
                            return false;
                        }
                    }
                }
            }
        }

        // Array extraScoresTitles compare
        if ((this.extraScoresTitles == null && otherAbstractScoreboardList.extraScoresTitles != null) || (this.extraScoresTitles != null && otherAbstractScoreboardList.extraScoresTitles == null)) {
            return false;
        }
        if (this.extraScoresTitles != null && otherAbstractScoreboardList.extraScoresTitles != null) {
            if (this.extraScoresTitles.length != otherAbstractScoreboardList.extraScoresTitles.length) {
                return false;
            } else {
                for (int i = 0; i < this.extraScoresTitles.length; i++) {
                    String arrayElement = this.extraScoresTitles[i];
                    String otherArrayElement = otherAbstractScoreboardList.extraScoresTitles[i];
                    if ((Object) arrayElement instanceof IModel) {
                        if (!((IModel) (Object) arrayElement).equals(otherArrayElement)) {
                            return false;
                        }
                    } else {
                        if (!arrayElement.equals(otherArrayElement)) {
                            return false;
                        }
                    }
                }
            }
        }

        // Array scores compare
        if ((this.scores == null && otherAbstractScoreboardList.scores != null) || (this.scores != null && otherAbstractScoreboardList.scores == null)) {
            return false;
        }
        if (this.scores != null && otherAbstractScoreboardList.scores != null) {
            if (this.scores.length != otherAbstractScoreboardList.scores.length) {
                return false;
            } else {
                // Each scoreboard is compared through its own equals, so what counts as an equal
                // element is decided by the scoreboard classes.
                for (int i = 0; i < this.scores.length; i++) {
                    IAbstractScoreboard arrayElement = this.scores[i];
                    IAbstractScoreboard otherArrayElement = otherAbstractScoreboardList.scores[i];
                    if (arrayElement instanceof IModel) {
                        if (!((IModel) arrayElement).equals(otherArrayElement)) {
                            return false;
                        }
                    } else {
                        if (!arrayElement.equals(otherArrayElement)) {
                            return false;
                        }
                    }
                }
            }
        }


        return true;
    }

}
