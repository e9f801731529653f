/*
 * Records one user change that sets whether a single event, picked by its local id, is sticky.
 * Both fields are read and written only through the convert helpers inherited from
 * UserModification.
 */
package com.tickaroo.sync.modification;

public class UpdateEventIsStickyModification extends UserModification implements IUpdateEventIsStickyModification {

    private String event_local_id;

    private boolean is_sticky;

    @Override
    public boolean getIsSticky() {
        return convertTypeToInterface(is_sticky);
    }

    @Override
    public void setIsSticky(boolean isSticky) {
        is_sticky = convertInterfaceToType(isSticky);
    }

    @Override
    public String getEventLocalId() {
        return convertTypeToInterface(event_local_id);
    }

    @Override
    public void setEventLocalId(String eventLocalId) {
        event_local_id = convertInterfaceToType(eventLocalId);
    }


    /**
     * Reports the interface this class implements, so callers work with
     * IUpdateEventIsStickyModification rather than with the concrete class.
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventIsStickyModification.class;
    }

    /**
     * Gives the same type name in C++ scope notation, ending in this class's simple name.
     */
    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateEventIsStickyModification";
    }

}
