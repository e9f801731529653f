/*
 * Records one user change that sets a game's whole score info, stored as the concrete
 * BasicScoreInfo and exposed as IBasicScoreInfo through the inherited convert helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

public class UpdateGameScoreInfoModification extends UserModification implements IUpdateGameScoreInfoModification {

    private BasicScoreInfo score_info;

    @Override
    public IBasicScoreInfo getScoreInfo() {
        return (IBasicScoreInfo) convertTypeToInterface(score_info);
    }

    @Override
    public void setScoreInfo(IBasicScoreInfo info) {
        // A converted value of any other class fails this cast with ClassCastException.
        score_info = (BasicScoreInfo) convertInterfaceToType(info);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameScoreInfoModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameScoreInfoModification";
    }

}
