/*
 * Holds one tournament participant as a write model: an id, a seed number, a status and the ids of
 * the phases it is selected for. Each getter and setter passes its value through the conversion
 * helpers inherited from WriteModel, and tikNativeInterface names the interface the model is
 * exposed as.
 */
package com.tickaroo.sync;

public class AbstractTournamentParticipant extends WriteModel implements IAbstractTournamentParticipant {
    private String _id;
    /**
     * Until set, this array is null and seed_number is 0, per Java field defaults; the array
     * accessors pass the target array class to the array helpers.
     */
    private String[] selected_phase_ids;
    private int seed_number;
    private String status;

    @Override
    public String[] getSelectedPhaseIds() {
        return convertTypeToInterfaceArray(this.selected_phase_ids, String[].class);
    }

    @Override
    public void setSelectedPhaseIds(String[] _selected_phase_ids) {
        this.selected_phase_ids = convertInterfaceToTypeArray(_selected_phase_ids, String[].class);
    }

    @Override
    public int getSeedNumber() {
        return convertTypeToInterface(this.seed_number);
    }

    @Override
    public void setSeedNumber(int _seed_number) {
        this.seed_number = convertInterfaceToType(_seed_number);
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
    public String getStatus() {
        return convertTypeToInterface(this.status);
    }

    @Override
    public void setStatus(String _status) {
        this.status = convertInterfaceToType(_status);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IAbstractTournamentParticipant.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::AbstractTournamentParticipant";
    }

}
