/*
 * GamestateScore extends Score with a game state, a separate tiebreak Score and two ruling
 * strings. Each is exposed through IGamestateScore using the inherited conversion helpers.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.Score;

public class GamestateScore extends Score implements IGamestateScore {

    private BasicGameStateInfo state_info;
    /**
     * The tiebreak is held in its own field, so setting it does not change this object's own Score
     * data.
     */
    private Score tiebreak_score;
    private String ruling;
    private String ruling_comment;

    @Override
    public String getRulingComment() {
        return convertTypeToInterface(this.ruling_comment);
    }

    @Override
    public void setRulingComment(String rulingComment) {
        this.ruling_comment = convertInterfaceToType(rulingComment);
    }

    @Override
    public String getRuling() {
        return convertTypeToInterface(ruling);
    }

    @Override
    public void setRuling(String ruling) {
        // The parameter shadows the field, so this.ruling is required here; a bare ruling would
        // assign the parameter to itself.
        this.ruling = convertInterfaceToType(ruling);
    }

    @Override
    public IBasicGameStateInfo getStateInfo() {
        return convertTypeToInterface(this.state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo info) {
        this.state_info = (BasicGameStateInfo) convertInterfaceToType(info);
    }

    @Override
    public IScore getTiebreakScore() {
        return convertTypeToInterface(this.tiebreak_score);
    }

    @Override
    public void setTiebreakScore(IScore score) {
        this.tiebreak_score = (Score) convertInterfaceToType(score);
    }

    @Override
    public Class tikNativeInterface() {
        return IGamestateScore.class;
    }

    private String tikCPPType() {
        return "Tik::Model::GamestateScore";
    }
}
