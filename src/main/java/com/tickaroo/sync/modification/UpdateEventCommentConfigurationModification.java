package com.tickaroo.sync.modification;

import com.tickaroo.sync.content.CommentConfiguration;
import com.tickaroo.sync.content.ICommentConfiguration;

/**
 * Comment configuration change for one event, keyed by event local id.
 */
public class UpdateEventCommentConfigurationModification extends UserModification implements IUpdateEventCommentConfigurationModification {

    private String event_local_id;

    /**
     * Stored as CommentConfiguration, converted to and from the interface in the accessors.
     */
    private CommentConfiguration comments;

    @Override
    public ICommentConfiguration getComments() {
        // Each read converts the stored value back to ICommentConfiguration.
        return convertTypeToInterface( comments);
    }

    /**
     * {@inheritDoc}
     *
     * @param comments
     */
    @Override
    public void setComments(ICommentConfiguration comments) {
        // The setter stores the concrete type so later reads convert from it.
        this.comments = convertInterfaceToType( comments);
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
        return IUpdateEventCommentConfigurationModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep it equal to the class name.
        return "Tik::Model::Modification::UpdateEventCommentConfigurationModification";
    }
}
