package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.TennisMatchPoint;

/**
 * Updates one point, located by set index, game index and point index.
 */
public class TennisMatchUpdatePointModification extends UserModification implements ITennisMatchUpdatePointModification {

    private String match_local_id;
    /**
     * All three indexes default to zero, so an unset index points at the first slot.
     */
    private int point_index;
    private int game_index;
    private int set_index;
    /**
     * Stored as the concrete TennisMatchPoint type.
     */
    private TennisMatchPoint point;

    @Override
    public ITennisMatchPoint getPoint() {
        // Converted back to ITennisMatchPoint on each read.
        return convertTypeToInterface( point);
    }

    /**
     * {@inheritDoc}
     *
     * @param point
     */
    @Override
    public void setPoint(ITennisMatchPoint point) {
        this.point = convertInterfaceToType( point);
    }

    @Override
    public int getPointIndex() {
        return convertTypeToInterface( point_index);
    }

    /**
     * {@inheritDoc}
     *
     * @param point_index
     */
    @Override
    public void setPointIndex(int point_index) {
        this.point_index = convertInterfaceToType( point_index);
    }

    @Override
    public int getGameIndex() {
        return convertTypeToInterface( game_index);
    }

    /**
     * {@inheritDoc}
     *
     * @param game_index
     */
    @Override
    public void setGameIndex(int game_index) {
        this.game_index = convertInterfaceToType( game_index);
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
    public int getSetIndex() {
        return convertTypeToInterface( set_index);
    }

    /**
     * {@inheritDoc}
     *
     * @param set_index
     */
    @Override
    public void setSetIndex(int set_index) {
        this.set_index = convertInterfaceToType( set_index);
    }

    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return ITennisMatchUpdatePointModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; must match the class name.
        return "Tik::Model::Modification::TennisMatchUpdatePointModification";
    }
}
