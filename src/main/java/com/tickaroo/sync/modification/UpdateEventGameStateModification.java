package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * Replaces the game state of one event, keyed by event local id.
 */
public class UpdateEventGameStateModification extends UserModification implements IUpdateEventGameStateModification {

    /**
     * Stored as BasicGameStateInfo, converted to and from IBasicGameStateInfo in the accessors.
     */
    private BasicGameStateInfo state_info;
    private String event_local_id;

    @Override
    public IBasicGameStateInfo getStateInfo() {
        return convertTypeToInterface( state_info);
    }

    @Override
    public void setStateInfo(IBasicGameStateInfo stateInfo) {
        // The setter stores the concrete type so later reads convert from it.
        state_info = convertInterfaceToType(stateInfo);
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
     * Returns the native {@link Class} referencing the interface of this object
     * (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return IUpdateEventGameStateModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; must match the class name.
        return "Tik::Model::Modification::UpdateEventGameStateModification";
    }
}
