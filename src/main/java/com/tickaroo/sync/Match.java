package com.tickaroo.sync;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

/**
 * Holds a match as a basic model made of a sport type string, tags and four nested info objects:
 * match options, game state, score and meta info. Each nested object is stored as its concrete
 * Basic class but exposed as the matching interface, with getters converting through
 * convertTypeToInterface and setters converting back through convertInterfaceToType and then
 * casting to the concrete class. Tags use the array converters in the same way, and
 * tikNativeInterface names IMatch as the exposed interface.
 */
public class Match extends BasicModel implements IMatch {

    private String sportstype;
    /**
     * Each of the four nested info fields has a concrete type, so any value assigned through its
     * setter must convert into exactly that class.
     */
    private BasicMatchOptions match_options;
    private BasicGameStateInfo state_info;
    private BasicScoreInfo score_info;
    private BasicMatchMetaInfo match_meta_info;
    private Tag[] tags;

    public IBasicGameStateInfo getStateInfo() {
        return convertTypeToInterface(state_info);
    }

    public void setStateInfo(IBasicGameStateInfo v) {
        // The cast requires the converted interface value to be a BasicGameStateInfo; a different
        // implementation of IBasicGameStateInfo would fail this cast.
        this.state_info = (BasicGameStateInfo)convertInterfaceToType(v);
    }

    public IBasicScoreInfo getScoreInfo() {
        return convertTypeToInterface(score_info);
    }

    public void setScoreInfo(IBasicScoreInfo v) {
        // Same rule as the state info setter: the converted value must be a BasicScoreInfo.
        this.score_info = (BasicScoreInfo)convertInterfaceToType(v);
    }

    public IBasicMatchOptions getMatchOptions() {
        return convertTypeToInterface(match_options);
    }

    public void setMatchOptions(IBasicMatchOptions v) {
        this.match_options = (BasicMatchOptions)convertInterfaceToType(v);
    }

    /**
     * The ITag[].class argument makes the converter build an interface-typed array so that the
     * cast holds.
     */
    public ITag[] getTags() {
        return (ITag[])convertTypeToInterfaceArray(tags, ITag[].class);
    }

    public void setTags(ITag[] v) {
        this.tags = (Tag[])convertInterfaceToTypeArray(v, Tag[].class);
    }

    public String getSportstype() {
        return convertTypeToInterface(sportstype);
    }

    public void setSportstype(String v) {
        this.sportstype = convertInterfaceToType(v);
    }

    public IBasicMatchMetaInfo getMatchMetaInfo() {
        return convertTypeToInterface(match_meta_info);
    }

    public void setMatchMetaInfo(IBasicMatchMetaInfo v) {
        this.match_meta_info = (BasicMatchMetaInfo)convertInterfaceToType(v);
    }

    /**
     * Returns IMatch as the interface counterpart of this model.
     */
    public Class tikNativeInterface() {
        return IMatch.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Match";
    }
}
