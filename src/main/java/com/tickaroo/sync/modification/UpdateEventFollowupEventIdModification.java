package com.tickaroo.sync.modification;

/**
 * Links one event to a followup event id.
 */
public class UpdateEventFollowupEventIdModification extends UserModification implements IUpdateEventFollowupEventIdModification {
    private String event_local_id;
    /**
     * Stored as a plain String, unlike the local id of the event itself.
     */
    private String followup_event_id;

    @Override
    public String getFollowupEventId() {
        return convertTypeToInterface( followup_event_id);
    }

    @Override
    public void setFollowupEventId(String followup_event_id) {
        this.followup_event_id = convertInterfaceToType( followup_event_id);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface( event_local_id);
    }

    @Override
    public void setEventLocalId(String eventLocalId) {
        // Assigned without this because the parameter name differs from the field.
        event_local_id = convertInterfaceToType(eventLocalId);
    }

    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventFollowupEventIdModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep it equal to the class name.
        return "Tik::Model::Modification::UpdateEventFollowupEventIdModification";
    }
}
