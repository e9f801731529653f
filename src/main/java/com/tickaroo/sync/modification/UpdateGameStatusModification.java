/*
 * Records one user change that sets a game's local status as a bare int; the allowed values are
 * not checked here.
 */
package com.tickaroo.sync.modification;

public class UpdateGameStatusModification extends UserModification implements IUpdateGameStatusModification {

    /**
     * Defaults to 0 until setLocalStatus is called.
     */
    private int local_status;

    @Override
    public int getLocalStatus() {
        return convertTypeToInterface(local_status);
    }

    @Override
    public void setLocalStatus(int localStatus) {
        local_status = convertInterfaceToType(localStatus);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameStatusModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameStatusModification";
    }

}
