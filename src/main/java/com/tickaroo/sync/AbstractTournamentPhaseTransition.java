/*
 * Models a transition out of a tournament phase as an id plus the id of the next phase, with both
 * accessors routed through the inherited WriteModel conversion helpers.
 */
package com.tickaroo.sync;

public class AbstractTournamentPhaseTransition extends WriteModel implements IAbstractTournamentPhaseTransition {
    private String _id;
    /**
     * Refers to the target phase by its _id rather than holding the phase object; null until set.
     */
    private String next_phase_id;

    @Override
    public String getNextPhaseId() {
        return convertTypeToInterface(this.next_phase_id);
    }

    @Override
    public void setNextPhaseId(String _next_phase_id) {
        this.next_phase_id = convertInterfaceToType(_next_phase_id);
    }

    @Override
    public String get_id() {
        return convertTypeToInterface(this._id);
    }

    @Override
    public void set_id(String __id) {
        this._id = convertInterfaceToType(__id);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IAbstractTournamentPhaseTransition.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::AbstractTournamentPhaseTransition";
    }

}
