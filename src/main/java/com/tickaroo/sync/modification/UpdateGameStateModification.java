/*
 * Records one user change that sets a game's state info, stored as the concrete BasicGameStateInfo
 * and exposed as IBasicGameStateInfo through the inherited convert helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameStateModification extends UserModification implements IUpdateGameStateModification {

    private BasicGameStateInfo state_info;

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


    /**
     * Hands callers the interface type rather than this class.
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateGameStateModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameStateModification";
    }

}
