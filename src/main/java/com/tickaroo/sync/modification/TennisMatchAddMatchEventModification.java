package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.TennisMatchEvent;

/**
 * Adds or removes a tennis match event at an index, with the remove flag choosing which.
 */
public class TennisMatchAddMatchEventModification extends UserModification implements ITennisMatchAddMatchEventModification {

    private String match_local_id;
    private TennisMatchEvent event;
    /**
     * Position of the event within the match; the int defaults to zero when never set.
     */
    private int index;
    /**
     * Defaults to false, so an unset flag means add.
     */
    private boolean remove;

    @Override
    public boolean getRemove() {
        return convertTypeToInterface( remove);
    }

    /**
     * {@inheritDoc}
     *
     * @param remove
     */
    @Override
    public void setRemove(boolean remove) {
        this.remove = convertInterfaceToType( remove);
    }

    @Override
    public ITennisMatchEvent getEvent() {
        return convertTypeToInterface( event);
    }

    /**
     * {@inheritDoc}
     *
     * @param event
     */
    @Override
    public void setEvent(ITennisMatchEvent event) {
        // Stored as the concrete TennisMatchEvent type.
        this.event = convertInterfaceToType( event);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface( match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public int getIndex() {
        return convertTypeToInterface( index);
    }

    @Override
    public void setIndex(int index) {
        this.index = convertInterfaceToType( index);
    }

    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return ITennisMatchAddMatchEventModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep in step with the class name.
        return "Tik::Model::Modification::TennisMatchAddMatchEventModification";
    }
}
