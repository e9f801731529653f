/*
 * Models a match as a JavaScript-visible object whose state, options, score and meta info are
 * nested typed objects under snake_case keys. The getter and setter for one key both read and
 * write the same JS property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType
public interface IMatch extends IBasicModel {

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] tags);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    /**
     * The parameter name differs from the getter's type name, but both methods are bound to
     * state_info, so a value set here is what getStateInfo returns.
     */
    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo gameStateInfoImpl);

    @JsProperty("match_options")
    IBasicMatchOptions getMatchOptions();

    @JsProperty("match_options")
    void setMatchOptions(IBasicMatchOptions matchOptions);

    @JsProperty("score_info")
    IBasicScoreInfo getScoreInfo();

    @JsProperty("score_info")
    void setScoreInfo(IBasicScoreInfo scoreInfo);

    @JsProperty("match_meta_info")
    IBasicMatchMetaInfo getMatchMetaInfo();

    @JsProperty("match_meta_info")
    void setMatchMetaInfo(IBasicMatchMetaInfo matchMetaInfo);

}
