/*
 * Models one tournament phase: its id, name, leg count, the id of the phase before it, its
 * participants and its transitions. Participants and transitions are held as concrete
 * AbstractTournamentParticipant and AbstractTournamentPhaseTransition arrays, while getters return
 * and setters accept interface arrays, each converted by the inherited array helpers given the
 * target array class.
 */
package com.tickaroo.sync;

public class AbstractTournamentPhase extends WriteModel implements IAbstractTournamentPhase {
    private String _id;
    private String name;
    /**
     * Links this phase to the phase before it by id, while each transition carries the id of a
     * following phase.
     */
    private String previous_phase_id;
    private int legs;
    private AbstractTournamentParticipant[] participants;
    private AbstractTournamentPhaseTransition[] transitions;

    @Override
    public String getPreviousPhaseId() {
        return convertTypeToInterface(this.previous_phase_id);
    }

    @Override
    public void setPreviousPhaseId(String _previous_phase_id) {
        this.previous_phase_id = convertInterfaceToType(_previous_phase_id);
    }

    @Override
    public int getLegs() {
        return convertTypeToInterface(this.legs);
    }

    @Override
    public void setLegs(int _legs) {
        this.legs = convertInterfaceToType(_legs);
    }

    @Override
    public IAbstractTournamentParticipant[] getParticipants() {
        return convertTypeToInterfaceArray(this.participants, IAbstractTournamentParticipant[].class);
    }

    @Override
    public void setParticipants(IAbstractTournamentParticipant[] _participants) {
        // The setter names the concrete AbstractTournamentParticipant[] class because the field is
        // typed concretely, while the getter names the interface array class it returns.
        this.participants = convertInterfaceToTypeArray(_participants, AbstractTournamentParticipant[].class);
    }

    @Override
    public IAbstractTournamentPhaseTransition[] getTransitions() {
        return convertTypeToInterfaceArray(this.transitions, IAbstractTournamentPhaseTransition[].class);
    }

    @Override
    public void setTransitions(IAbstractTournamentPhaseTransition[] _transitions) {
        this.transitions = convertInterfaceToTypeArray(_transitions, AbstractTournamentPhaseTransition[].class);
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
    public String getName() {
        return convertTypeToInterface(this.name);
    }

    @Override
    public void setName(String _name) {
        this.name = convertInterfaceToType(_name);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IAbstractTournamentPhase.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::AbstractTournamentPhase";
    }

}
