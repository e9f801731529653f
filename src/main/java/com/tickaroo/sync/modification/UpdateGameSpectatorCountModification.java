/*
 * Records one user change that sets a game's spectator count as an int, passed through the
 * inherited convert helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateGameSpectatorCountModification extends UserModification implements IUpdateGameSpectatorCountModification {

    /**
     * Defaults to 0 until setSpectatorCount is called; negative counts are not rejected here.
     */
    private int spectator_count;

    @Override
    public int getSpectatorCount() {
        return convertTypeToInterface(spectator_count);
    }

    @Override
    public void setSpectatorCount(int spectatorCount) {
        spectator_count = convertInterfaceToType(spectatorCount);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameSpectatorCountModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameSpectatorCountModification";
    }

}
