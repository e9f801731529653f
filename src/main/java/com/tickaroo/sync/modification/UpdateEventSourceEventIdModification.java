/*
 * Records one user change that sets, for an event keyed by its local id, a source event id
 * together with its version number. The three fields are independent: setting the id does not
 * touch the version, and neither setter checks the other fields.
 */
package com.tickaroo.sync.modification;

public class UpdateEventSourceEventIdModification extends UserModification implements IUpdateEventSourceEventIdModification {

    private String event_local_id;

    private String source_event_id;

    /**
     * Defaults to 0 until setSourceEventVersion is called; no range check is made here.
     */
    private int source_event_version;

    @Override
    public int getSourceEventVersion() {
        return convertTypeToInterface(source_event_version);
    }

    @Override
    public void setSourceEventVersion(int sourceEventVersion) {
        source_event_version = convertInterfaceToType(sourceEventVersion);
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
    public String getSourceEventId() {
        return convertTypeToInterface(source_event_id);
    }

    @Override
    public void setSourceEventId(String sourceEventId) {
        source_event_id = convertInterfaceToType(sourceEventId);
    }


    /**
     * Exposes IUpdateEventSourceEventIdModification as the type callers see instead of this class.
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventSourceEventIdModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventSourceEventIdModification";
    }

}
