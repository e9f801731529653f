package com.tickaroo.sync.modification;

/**
 * Changes the highlight text of one event, keyed by event local id.
 */
public class UpdateEventHighlightModification extends UserModification  implements IUpdateEventHighlightModification{

    private String highlight;
    private String event_local_id;

    @Override
    public String getHighlight() {
        return convertTypeToInterface( highlight);
    }

    @Override
    public void setHighlight(String highlight) {
        // Passes through the same conversion as the other String fields.
        this.highlight = convertInterfaceToType( highlight);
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
        return IUpdateEventHighlightModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep in step with the class name.
        return "Tik::Model::Modification::UpdateEventHighlightModification";
    }
}
