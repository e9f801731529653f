/*
 * Converts a tabular scoreboard list between several forms: parsed JSON fields, a Jackson
 * generator, a deep copy, a plain map and equality checks. updateJsonAttributes fills the
 * inherited fields from fields that were already parsed. writeJsonAttributes writes the same
 * fields back under the same snake_case keys, starting with _type and skipping nulls. deepCopy,
 * primitiveAttributesMap and equals walk the same nine fields in the same order. A field added to
 * one of these five methods has to be added to all of them, or parsing, writing, copying and
 * comparing fall out of step.
 */
package com.tickaroo.apimodel.android;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ITabularScoreboardList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabularScoreboardList extends AbstractScoreboardList implements IParsableModel, ITabularScoreboardList {

    public static final long serialVersionUID = 0l;
    /**
     * Type name that the constructor stores in _type; a _type key in parsed input can replace it.
     */
    public final static String TypeName = "Tik::ApiModel::TabularScoreboardList";

    /**
     * Starts each instance with _type set to TypeName, so a freshly built list carries its type
     * tag before any field is parsed.
     */
    public TabularScoreboardList() {
        super();
        _type = TypeName;
    }


    /**
     * Applies each parsed field to the inherited fields by its JSON key, in list order, so a key
     * that appears twice ends with its last value. Keys absent from the list leave the current
     * values untouched, so a fresh instance keeps TypeName unless a _type field arrives.
     */
    @Override
    public void updateJsonAttributes(@NonNull List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for(ParsedField field : fields){

            switch (field.name){
                case "opponent1":

                    // objectValue is cast without a check, so a parsed object that is not an
                    // IOpponent throws ClassCastException here.
                    opponent1 = (IOpponent) field.objectValue;

                    break;
                case "opponent2":

                    opponent2 = (IOpponent) field.objectValue;

                    break;
                case "opponents_titles":

                    opponentsTitles = field.stringValue;

                    break;
                case "main_scores_titles":

                    // The array is presized to the list length, so List.toArray fills and returns
                    // it rather than allocating another. An element that is not a String makes
                    // toArray throw ArrayStoreException. An empty list gives an empty array, not
                    // null.
                    String[] main_scores_titles_array = new String[field.listValue.size()];
                    mainScoresTitles = (String[]) field.listValue.toArray(main_scores_titles_array);

                    break;
                case "gamestate_scores_titles":

                    String[] gamestate_scores_titles_array = new String[field.listValue.size()];
                    gamestateScoresTitles = (String[]) field.listValue.toArray(gamestate_scores_titles_array);

                    break;
                case "play_by_play_scores_titles":

                    String[] play_by_play_scores_titles_array = new String[field.listValue.size()];
                    playByPlayScoresTitles = (String[]) field.listValue.toArray(play_by_play_scores_titles_array);

                    break;
                case "extra_scores_titles":

                    String[] extra_scores_titles_array = new String[field.listValue.size()];
                    extraScoresTitles = (String[]) field.listValue.toArray(extra_scores_titles_array);

                    break;
                case "scores":

                    // Uses the same conversion as the title arrays, with IAbstractScoreboard as
                    // the element type. For example, a parsed list of three scoreboards becomes a
                    // three-element array in the same order.
                    IAbstractScoreboard[] scores_array = new IAbstractScoreboard[field.listValue.size()];
                    scores = (IAbstractScoreboard[]) field.listValue.toArray(scores_array);

                    break;
                case "_type":

                    // A parsed _type replaces the TypeName set by the constructor, so the instance
                    // reports whatever type string the input carried.
                    _type = field.stringValue;

                    break;
                default:

                    // When failOnUnknown is false, unknown keys are dropped silently. When it is
                    // true, the first unknown key aborts the loop with an IOException, and the
                    // fields before it stay applied.
                    if(failOnUnknown){
                        throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::TabularScoreboardList");
                    }
            }
        }
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the JSON object in
     * jsonGenerator and must close it afterwards. Null fields are left out rather than written as
     * JSON null, and _type is written ahead of every other key.
     */
    @Override
    public void writeJsonAttributes(@NonNull JsonGenerator jsonGenerator, @NonNull FastJsonParser fastParser) throws IOException {

        if(_type != null){

            jsonGenerator.writeStringField("_type", _type);
        }

        if(opponent1 != null){

            // A nested object is written as a field name followed by a value that the
            // FastJsonParser serializes, rather than through writeStringField.
            jsonGenerator.writeFieldName("opponent1");
            fastParser.serializeObject(jsonGenerator, opponent1);
        }

        if(opponent2 != null){

            jsonGenerator.writeFieldName("opponent2");
            fastParser.serializeObject(jsonGenerator, opponent2);
        }

        if(opponentsTitles != null){

            jsonGenerator.writeStringField("opponents_titles", opponentsTitles);
        }

        if(mainScoresTitles != null){

            // An empty but non-null array still gets its key written here, whereas
            // primitiveAttributesMap leaves empty arrays out.
            jsonGenerator.writeFieldName("main_scores_titles");
            fastParser.serializeArray(jsonGenerator, mainScoresTitles);
        }

        if(gamestateScoresTitles != null){

            jsonGenerator.writeFieldName("gamestate_scores_titles");
            fastParser.serializeArray(jsonGenerator, gamestateScoresTitles);
        }

        if(playByPlayScoresTitles != null){

            jsonGenerator.writeFieldName("play_by_play_scores_titles");
            fastParser.serializeArray(jsonGenerator, playByPlayScoresTitles);
        }

        if(extraScoresTitles != null){

            jsonGenerator.writeFieldName("extra_scores_titles");
            fastParser.serializeArray(jsonGenerator, extraScoresTitles);
        }

        if(scores != null){

            jsonGenerator.writeFieldName("scores");
            fastParser.serializeArray(jsonGenerator, scores);
        }
    }

    /**
     * Builds a new instance field by field. The opponents are deep-copied through IModel.deepCopy.
     * The title and scores arrays are copied into new arrays.
     */
    @NonNull
    @Override
    public <T extends IModel> T deepCopy() {

        TabularScoreboardList m = new TabularScoreboardList();

        // Passes the source's _type to the copy whatever it holds, so the copy does not simply
        // keep the constructor's TypeName.
        m.set_type(_type);

        {
            IModel val = opponent1;
            // A null opponent is skipped, so the copy keeps what the constructor left. A non-null
            // opponent gets its own deepCopy, so later edits to the copy's opponent do not reach
            // the source.
            if(val != null && val instanceof IModel){
                m.setOpponent1((IOpponent) val.deepCopy());
            };
        };

        {
            IModel val = opponent2;
            if(val != null && val instanceof IModel){
                m.setOpponent2((IOpponent) val.deepCopy());
            };
        };

        // Sharing the String reference is enough, since strings are immutable.
        m.setOpponentsTitles(opponentsTitles);

        {
            String[] val = mainScoresTitles;

            if(val != null){

                // Because each title array is a fresh instance, a write such as copy[0] = "x" on
                // the copy's array does not show in the source's array.
                String[] copy = new String[val.length];

                for(int i = 0; i< val.length; i++){

                    copy[i] = val[i];
                }

                m.setMainScoresTitles(copy);
            };
        };


        {
            String[] val = gamestateScoresTitles;

            if(val != null){

                String[] copy = new String[val.length];

                for(int i = 0; i< val.length; i++){

                    copy[i] = val[i];
                }

                m.setGamestateScoresTitles(copy);
            };
        };


        {
            String[] val = playByPlayScoresTitles;

            if(val != null){

                String[] copy = new String[val.length];

                for(int i = 0; i< val.length; i++){

                    copy[i] = val[i];
                }

                m.setPlayByPlayScoresTitles(copy);
            };
        };


        {
            String[] val = extraScoresTitles;

            if(val != null){

                String[] copy = new String[val.length];

                for(int i = 0; i< val.length; i++){

                    copy[i] = val[i];
                }

                m.setExtraScoresTitles(copy);
            };
        };


        {
            IAbstractScoreboard[] val = scores;

            if(val != null){

                IAbstractScoreboard[] copy = new IAbstractScoreboard[val.length];

                for(int i = 0; i< val.length; i++){

                    // Only references are copied here: each IAbstractScoreboard element is the
                    // same object in the source and the copy, so a scoreboard mutated through one
                    // list changes in the other too.
                    copy[i] = val[i];
                }

                m.setScores(copy);
            };
        };


        // This cast to the caller's type is unchecked. Asking for a T that TabularScoreboardList
        // does not implement fails with ClassCastException where the result is assigned.
        return (T) m;
    }

    /**
     * Builds a map keyed by the JSON names. Strings go in directly, and opponents go in as their
     * own primitiveAttributesMap results. Null fields are omitted, and so are empty arrays: with
     * mainScoresTitles = {} the key main_scores_titles is absent, while writeJsonAttributes still
     * writes that key.
     */
    @NonNull
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> map = new HashMap<>();

        if(_type != null){

            map.put("_type", _type);
        }

        if(opponent1 != null){

            map.put("opponent1", opponent1.primitiveAttributesMap());
        }

        if(opponent2 != null){

            map.put("opponent2", opponent2.primitiveAttributesMap());
        }

        if(opponentsTitles != null){

            map.put("opponents_titles", opponentsTitles);
        }

        if(mainScoresTitles != null && mainScoresTitles.length > 0){

            // Each title array becomes an ArrayList in the same order; for example, {"Q1","Q2"}
            // maps to the list [Q1, Q2].
            List<Object> list = new ArrayList<>();

            for(int i = 0; i< mainScoresTitles.length; i++){

                list.add(mainScoresTitles[i]);
            }
            map.put("main_scores_titles", list);
        }

        if(gamestateScoresTitles != null && gamestateScoresTitles.length > 0){

            List<Object> list = new ArrayList<>();

            for(int i = 0; i< gamestateScoresTitles.length; i++){

                list.add(gamestateScoresTitles[i]);
            }
            map.put("gamestate_scores_titles", list);
        }

        if(playByPlayScoresTitles != null && playByPlayScoresTitles.length > 0){

            List<Object> list = new ArrayList<>();

            for(int i = 0; i< playByPlayScoresTitles.length; i++){

                list.add(playByPlayScoresTitles[i]);
            }
            map.put("play_by_play_scores_titles", list);
        }

        if(extraScoresTitles != null && extraScoresTitles.length > 0){

            List<Object> list = new ArrayList<>();

            for(int i = 0; i< extraScoresTitles.length; i++){

                list.add(extraScoresTitles[i]);
            }
            map.put("extra_scores_titles", list);
        }

        if(scores != null && scores.length > 0){

            List<Object> list = new ArrayList<>();

            for(int i = 0; i< scores.length; i++){

                // Scoreboards go into the list as the objects themselves, not as their
                // primitiveAttributesMap results, unlike opponent1 and opponent2.
                list.add(scores[i]);
            }
            map.put("scores", list);
        }

        return map;
    }

    /**
     * Compares field by field and returns false at the first difference. Two nulls count as equal;
     * a null against a non-null value does not.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // isInstance returns false for a null o. It accepts o when o's class is this object's
        // runtime class or a subclass of it.
        if(!getClass().isInstance(o)) return false;

        TabularScoreboardList compTabularScoreboardList = (TabularScoreboardList)o;

        String my_type = _type;
        String other_type = compTabularScoreboardList._type;

        // This check handles the case where this field is null and the other is set. The next
        // check handles this field set and the other null, because String.equals(null) is false.
        // Together they treat two nulls as equal.
        if(my_type == null && other_type != null){
            return false;
        }

        if(my_type != null && !my_type.equals(other_type)){

            return false;
        }

        IOpponent my_opponent1 = opponent1;
        IOpponent other_opponent1 = compTabularScoreboardList.opponent1;

        if(my_opponent1 == null && other_opponent1 != null){
            return false;
        }

        if(my_opponent1 != null && !my_opponent1.equals(other_opponent1)){

            return false;
        }

        IOpponent my_opponent2 = opponent2;
        IOpponent other_opponent2 = compTabularScoreboardList.opponent2;

        if(my_opponent2 == null && other_opponent2 != null){
            return false;
        }

        if(my_opponent2 != null && !my_opponent2.equals(other_opponent2)){

            return false;
        }

        String my_opponentsTitles = opponentsTitles;
        String other_opponentsTitles = compTabularScoreboardList.opponentsTitles;

        if(my_opponentsTitles == null && other_opponentsTitles != null){
            return false;
        }

        if(my_opponentsTitles != null && !my_opponentsTitles.equals(other_opponentsTitles)){

            return false;
        }

        String[] my_mainScoresTitles = mainScoresTitles;
        String[] other_mainScoresTitles = compTabularScoreboardList.mainScoresTitles;

        // Arrays need an explicit null check in both directions, because they are not compared as
        // a whole; a null array and an empty array are unequal.
        if(my_mainScoresTitles == null && other_mainScoresTitles != null || my_mainScoresTitles != null && other_mainScoresTitles == null){
            return false;
        }

        if(my_mainScoresTitles != null && other_mainScoresTitles != null){

            // Lengths must match before the element loop, so {"A"} and {"A","B"} differ without
            // indexing past the shorter array.
            if(my_mainScoresTitles.length != other_mainScoresTitles.length){
                return false;
            }

            // Elements are compared pairwise by position, so the same titles in a different order
            // make the lists unequal.
            for(int i = 0; i< my_mainScoresTitles.length; i++){

                String my_main_scores_titles = my_mainScoresTitles[i];
                String other_main_scores_titles = other_mainScoresTitles[i];

                if((Object)my_main_scores_titles instanceof IModel){
                    if(!((IModel)(Object)my_main_scores_titles).equals(other_main_scores_titles)){

                        return false;
                    }
                }
                else{
                    if(!my_main_scores_titles.equals(other_main_scores_titles)){

                        return false;
                    }
                }
            }
        };

        String[] my_gamestateScoresTitles = gamestateScoresTitles;
        String[] other_gamestateScoresTitles = compTabularScoreboardList.gamestateScoresTitles;

        if(my_gamestateScoresTitles == null && other_gamestateScoresTitles != null || my_gamestateScoresTitles != null && other_gamestateScoresTitles == null){
            return false;
        }

        if(my_gamestateScoresTitles != null && other_gamestateScoresTitles != null){

            if(my_gamestateScoresTitles.length != other_gamestateScoresTitles.length){
                return false;
            }

            for(int i = 0; i< my_gamestateScoresTitles.length; i++){

                String my_gamestate_scores_titles = my_gamestateScoresTitles[i];
                String other_gamestate_scores_titles = other_gamestateScoresTitles[i];

                if((Object)my_gamestate_scores_titles instanceof IModel){
                    if(!((IModel)(Object)my_gamestate_scores_titles).equals(other_gamestate_scores_titles)){

                        return false;
                    }
                }
                else{
                    if(!my_gamestate_scores_titles.equals(other_gamestate_scores_titles)){

                        return false;
                    }
                }
            }
        };

        String[] my_playByPlayScoresTitles = playByPlayScoresTitles;
        String[] other_playByPlayScoresTitles = compTabularScoreboardList.playByPlayScoresTitles;

        if(my_playByPlayScoresTitles == null && other_playByPlayScoresTitles != null || my_playByPlayScoresTitles != null && other_playByPlayScoresTitles == null){
            return false;
        }

        if(my_playByPlayScoresTitles != null && other_playByPlayScoresTitles != null){

            if(my_playByPlayScoresTitles.length != other_playByPlayScoresTitles.length){
                return false;
            }

            for(int i = 0; i< my_playByPlayScoresTitles.length; i++){

                String my_play_by_play_scores_titles = my_playByPlayScoresTitles[i];
                String other_play_by_play_scores_titles = other_playByPlayScoresTitles[i];

                if((Object)my_play_by_play_scores_titles instanceof IModel){
                    if(!((IModel)(Object)my_play_by_play_scores_titles).equals(other_play_by_play_scores_titles)){

                        return false;
                    }
                }
                else{
                    if(!my_play_by_play_scores_titles.equals(other_play_by_play_scores_titles)){

                        return false;
                    }
                }
            }
        };

        String[] my_extraScoresTitles = extraScoresTitles;
        String[] other_extraScoresTitles = compTabularScoreboardList.extraScoresTitles;

        if(my_extraScoresTitles == null && other_extraScoresTitles != null || my_extraScoresTitles != null && other_extraScoresTitles == null){
            return false;
        }

        if(my_extraScoresTitles != null && other_extraScoresTitles != null){

            if(my_extraScoresTitles.length != other_extraScoresTitles.length){
                return false;
            }

            for(int i = 0; i< my_extraScoresTitles.length; i++){

                String my_extra_scores_titles = my_extraScoresTitles[i];
                String other_extra_scores_titles = other_extraScoresTitles[i];

                if((Object)my_extra_scores_titles instanceof IModel){
                    if(!((IModel)(Object)my_extra_scores_titles).equals(other_extra_scores_titles)){

                        return false;
                    }
                }
                else{
                    if(!my_extra_scores_titles.equals(other_extra_scores_titles)){

                        return false;
                    }
                }
            }
        };

        IAbstractScoreboard[] my_scores = scores;
        IAbstractScoreboard[] other_scores = compTabularScoreboardList.scores;

        if(my_scores == null && other_scores != null || my_scores != null && other_scores == null){
            return false;
        }

        if(my_scores != null && other_scores != null){

            if(my_scores.length != other_scores.length){
                return false;
            }

            // Each scoreboard is compared through its own equals rather than by reference
            // identity.
            for(int i = 0; i< my_scores.length; i++){

                IAbstractScoreboard my_scores_ = my_scores[i];
                IAbstractScoreboard other_scores_ = other_scores[i];

                if(my_scores_ instanceof IModel){
                    if(!((IModel)my_scores_).equals(other_scores_)){

                        return false;
                    }
                }
                else{
                    if(!my_scores_.equals(other_scores_)){

                        return false;
                    }
                }
            }
        };

        return true;
    }
}
