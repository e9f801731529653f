package com.tickaroo.sync.modification;

/**
 * Changes the headline of one event, keyed by event local id.
 */
public class UpdateEventHeadlineModification extends UserModification  implements IUpdateEventHeadlineModification{

    private String event_local_id;
    private String headline;

    @Override
    public String getHeadline() {
        return convertTypeToInterface( headline);
    }

    @Override
    public void setHeadline(String headline) {
        // The same conversion path as the other fields keeps the accessors uniform.
        this.headline = convertInterfaceToType( headline);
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
     * Returns the native {@link Class} referencing the interface of this object
     * (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventHeadlineModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep it equal to the class name.
        return "Tik::Model::Modification::UpdateEventHeadlineModification";
    }
}
