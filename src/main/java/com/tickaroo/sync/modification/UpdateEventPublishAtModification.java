/*
 * Records one user change that sets the publish-at value of a single event, keyed by the event's
 * local id. Values pass through the inherited convert helpers on every get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateEventPublishAtModification extends UserModification implements IUpdateEventPublishAtModification {

    private String event_local_id;

    /**
     * Plain int with no range or unit check in this class; it defaults to 0 until
     * setEventPublishAt is called.
     */
    private int event_publish_at;

    @Override
    public int getEventPublishAt() {
        return convertTypeToInterface(event_publish_at);
    }

    @Override
    public void setEventPublishAt(int publishAt) {
        event_publish_at = convertInterfaceToType(publishAt);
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
        return IUpdateEventPublishAtModification.class;
    }

    /**
     * Same type name in C++ scope notation, ending in this class's simple name.
     */
    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventPublishAtModification";
    }

}
