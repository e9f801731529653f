/*
 * Holds the data of a tennis ball-change modification: which match, set and game it refers to, and
 * two flags, balls changed and balls warned. Every getter and setter passes its value through the
 * inherited convertTypeToInterface or convertInterfaceToType helper, even for int and boolean
 * fields, so all fields follow the same conversion path.
 */
package com.tickaroo.sync.modification;

public class TennisMatchBallChangeModification extends UserModification implements ITennisMatchBallChangeModification{

    /**
     * Game and set indexes are plain ints with no bounds check here; each reads as 0 until set.
     */
    private int game_index;
    private String match_local_id;
    private int set_index;
    /**
     * The two flags are independent; setting one does not touch the other, and both default to
     * false.
     */
    private boolean balls_changed;
    private boolean balls_warned;

    @Override
    public boolean getBallsChanged() {
        return convertTypeToInterface( balls_changed);
    }

    /**
     * {@inheritDoc}
     *
     * @param balls_changed
     */
    @Override
    public void setBallsChanged(boolean balls_changed) {
        this.balls_changed = convertInterfaceToType(balls_changed);
    }

    @Override
    public boolean getBallsWarned() {
        return convertTypeToInterface( balls_warned);
    }

    /**
     * {@inheritDoc}
     *
     * @param balls_warned
     */
    @Override
    public void setBallsWarned(boolean balls_warned) {
        this.balls_warned = convertInterfaceToType(balls_warned);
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
        this.game_index = convertInterfaceToType(game_index);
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
     * @return The {@link Class} of the nativ Tik interface
     */
    @Override
    public Class tikNativeInterface() {
        // Identifies the object by its interface rather than by this implementation class.
        return ITennisMatchBallChangeModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Fully qualified name of the matching C++ model type.
        return "Tik::Model::Modification::TennisMatchBallChangeModification";
    }
}
