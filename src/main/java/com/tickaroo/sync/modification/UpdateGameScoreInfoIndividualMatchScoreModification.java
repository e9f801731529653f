/*
 * Records one user change that sets one side's score in an individual match of a game, with the
 * match picked by its local id and the side by is_home. A game-state value travels with the score
 * in state_info. All four fields are set independently through the inherited convert helpers, and
 * the state info is stored as the concrete BasicGameStateInfo.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameScoreInfoIndividualMatchScoreModification extends UserModification implements IUpdateGameScoreInfoIndividualMatchScoreModification {

    private boolean is_home;

    /**
     * Defaults to 0 until setScore is called; negative values are not rejected here.
     */
    private int score;

    private String match_local_id;

    private BasicGameStateInfo state_info;

    @Override
    public boolean getIsHome() {
        return convertTypeToInterface(is_home);
    }

    @Override
    public void setIsHome(boolean isHome) {
        is_home = convertInterfaceToType(isHome);
    }

    @Override
    public int getScore() {
        return convertTypeToInterface(score);
    }

    @Override
    public void setScore(int score) {
        // this. is needed because the parameter shares the field's name.
        this.score = convertInterfaceToType(score);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public IBasicGameStateInfo getStateInfo() {
        return (IBasicGameStateInfo) convertTypeToInterface(state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo info) {
        // A converted value that is not a BasicGameStateInfo makes this cast throw
        // ClassCastException.
        state_info = (BasicGameStateInfo) convertInterfaceToType(info);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameScoreInfoIndividualMatchScoreModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameScoreInfoIndividualMatchScoreModification";
    }

}
