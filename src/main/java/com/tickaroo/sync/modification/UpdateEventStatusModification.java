/*
 * Records one user change that sets the local status of a single event, keyed by its local id. The
 * status is a bare int whose allowed values are not checked here, and both fields go through the
 * inherited convert helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateEventStatusModification extends UserModification implements IUpdateEventStatusModification {

    private String event_local_id;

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
    public String getEventLocalId() {
        return convertTypeToInterface(event_local_id);
    }

    @Override
    public void setEventLocalId(String eventLocalId) {
        event_local_id = convertInterfaceToType(eventLocalId);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateEventStatusModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventStatusModification";
    }

}
