package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.Score;

/**
 * Replaces the set scores of one match with the given array.
 */
public class TennisMatchSetsOverrideModification extends UserModification implements ITennisMatchSetsOverrideModification {

    private String match_local_id;
    /**
     * Stored as concrete Score elements; read back as IScore.
     */
    private Score[] sets_override;


    @Override
    public IScore[] getSetsOverride() {
        // The array class argument decides the element type of the returned array.
        return convertTypeToInterfaceArray(sets_override, IScore[].class);
    }

    /**
     * {@inheritDoc}
     *
     * @param sets_override
     */
    @Override
    public void setSetsOverride(IScore[] sets_override) {
        // Interface elements are stored as Score, replacing any earlier array.
        this.sets_override = convertInterfaceToTypeArray(sets_override, Score[].class);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }


    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return ITennisMatchSetsOverrideModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep it matching the class name.
        return "Tik::Model::Modification::TennisMatchSetsOverrideModification";
    }
}
