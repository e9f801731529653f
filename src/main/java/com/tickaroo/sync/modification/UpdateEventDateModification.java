package com.tickaroo.sync.modification;

/**
 * Changes the creation time of one event, keyed by event local id.
 */
public class UpdateEventDateModification extends UserModification  implements IUpdateEventDateModification {

    /**
     * Held as an int, so the stored time is limited to the 32 bit range.
     */
    private int event_created_at;
    private String event_local_id;

    @Override
    public int getEventCreatedAt() {
        return convertTypeToInterface( event_created_at);
    }

    @Override
    public void setEventCreatedAt(int eventCreatedAt) {
        // Passes through the same conversion as the other fields.
        this.event_created_at = convertInterfaceToType( eventCreatedAt);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface( event_local_id);
    }

    @Override
    public void setEventLocalId(String event_local_id) {
        this.event_local_id = convertInterfaceToType( event_local_id);
    }

    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventDateModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep in step with the class name.
        return  "Tik::Model::Modification::UpdateEventDateModification";
    }
}
