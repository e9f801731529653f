package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.LineupPosition;

/**
 * Field names match the snake_case JS keys of the interface; accessors convert between interface
 * and concrete types.
 */
public class ReplaceGameScoreInfoIndividualMatchLineupModification extends UserModification implements IReplaceGameScoreInfoIndividualMatchLineupModification {

    /**
     * Kept as concrete LineupPosition elements; the interface getter converts back on each read.
     */
    private LineupPosition[] lineup;
    private String match_local_id;
    private boolean is_home;


    @Override
    public ILineupPosition[] getLineup() {
        // The array class argument fixes the element type of the returned array.
        return convertTypeToInterfaceArray(lineup,ILineupPosition[].class);
    }

    /**
     * {@inheritDoc}
     *
     * @param lineup
     */
    @Override
    public void setLineup(ILineupPosition[] lineup) {
        // Incoming interface elements are stored as LineupPosition, the concrete type this class
        // holds.
        this.lineup = convertInterfaceToTypeArray(lineup,LineupPosition[].class);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public boolean getIsHome() {
        return convertTypeToInterface( is_home);
    }

    @Override
    public void setIsHome(boolean isHome) {
        this.is_home = convertInterfaceToType( isHome);
    }

    /**
     * @return The {@link Class} of the nativ Tik interface
     */
    @Override
    public Class tikNativeInterface() {
        return IReplaceGameScoreInfoIndividualMatchLineupModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep the string in step with the class name.
        return "Tik::Model::Modification::ReplaceGameScoreInfoIndividualMatchLineupModification";
    }
}
