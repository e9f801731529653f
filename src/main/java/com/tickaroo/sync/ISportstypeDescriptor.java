/*
 * Describes one sports type record to JavaScript. Nine class_ keys each hold a String, and the
 * record also has a list of event type descriptors, a has_matches flag and an IBasicGameOptions
 * value under legacy_options. Every getter shares its key with the setter below it, so each field
 * reads and writes one JavaScript property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.options.IBasicGameOptions;

/**
 * Json model interface for "sportstypes" collection.
 *
 */
@JsType
public interface ISportstypeDescriptor
        extends IWriteModel {

    /**
     * The class_ values are typed as plain strings, and nothing in this interface resolves or
     * checks them.
     */
    @JsProperty("class_event_info")
    String getClassEventInfo();

    @JsProperty("class_event_info")
    void setClassEventInfo(String classEventInfo);

    @JsProperty("class_game_meta_info")
    String getClassGameMetaInfo();

    @JsProperty("class_game_meta_info")
    void setClassGameMetaInfo(String classGameMetaInfo);

    @JsProperty("class_game_state_info")
    String getClassGameStateInfo();

    @JsProperty("class_game_state_info")
    void setClassGameStateInfo(String classGameStateInfo);

    @JsProperty("class_lineup_info")
    String getClassLineupInfo();

    @JsProperty("class_lineup_info")
    void setClassLineupInfo(String classLineupInfo);

    /**
     * Match-level entries such as class_match_options sit beside the game-level class_options,
     * each under its own key.
     */
    @JsProperty("class_match_options")
    String getClassMatchOptions();

    @JsProperty("class_match_options")
    void setClassMatchOptions(String classMatchOptions);

    @JsProperty("class_match_score_info")
    String getClassMatchScoreInfo();

    @JsProperty("class_match_score_info")
    void setClassMatchScoreInfo(String classMatchScoreInfo);

    @JsProperty("class_match_state_info")
    String getClassMatchStateInfo();

    @JsProperty("class_match_state_info")
    void setClassMatchStateInfo(String classMatchStateInfo);

    @JsProperty("class_options")
    String getClassOptions();

    @JsProperty("class_options")
    void setClassOptions(String classOptions);

    @JsProperty("class_score_info")
    String getClassScoreInfo();

    @JsProperty("class_score_info")
    void setClassScoreInfo(String classScoreInfo);

    @JsProperty("event_types")
    IEventTypeDescriptor[] getEventTypes();

    @JsProperty("event_types")
    void setEventTypes(IEventTypeDescriptor[] eventTypes);

    /**
     * has_matches is a primitive boolean, so Java readers never see null here.
     */
    @JsProperty("has_matches")
    boolean getHasMatches();

    @JsProperty("has_matches")
    void setHasMatches(boolean hasMatches);

    /**
     * legacy_options is the only member typed from the options package.
     */
    @JsProperty("legacy_options")
    IBasicGameOptions getLegacyOptions();

    @JsProperty("legacy_options")
    void setLegacyOptions(IBasicGameOptions legacyOptions);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
