/*
 * Records one user change that sets the start time of a game's meta info as an int, passed through
 * the inherited convert helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoStartsAtModification extends UserModification implements IUpdateGameMetaInfoStartsAtModification {

    /**
     * Defaults to 0 until setStartsAt is called; no unit or range is checked here.
     */
    private int starts_at;

    @Override
    public int getStartsAt() {
        return convertTypeToInterface(starts_at);
    }

    @Override
    public void setStartsAt(int startsAt) {
        starts_at = convertInterfaceToType(startsAt);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoStartsAtModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoStartsAtModification";
    }

}
