/*
 * Holds the data of a tennis set-serve modification: a match local id, a set index, an opponent
 * string and two player indexes. Every accessor passes its value through the inherited
 * convertTypeToInterface or convertInterfaceToType helper.
 */
package com.tickaroo.sync.modification;

public class TennisMatchSetServeModification extends UserModification implements ITennisMatchSetServeModification {

    private String match_local_id;
    /**
     * Reads as 0 until setSetIndex is called.
     */
    private int set_index;
    /**
     * opponent is stored as a String, unlike the int index fields.
     */
    private String opponent;

    @Override
    public int getOpponentReceiverPlayerIndex() {
        return convertTypeToInterface( opponent_receiver_player_index);
    }

    /**
     * {@inheritDoc}
     *
     * @param opponent_receiver_player_index
     */
    @Override
    public void setOpponentReceiverPlayerIndex(int opponent_receiver_player_index) {
        this.opponent_receiver_player_index = convertInterfaceToType( opponent_receiver_player_index);
    }

    /**
     * Declared below its accessors; Java resolves fields across the whole class body, so the
     * placement has no effect.
     */
    private int opponent_receiver_player_index;

    @Override
    public int getPlayerIndex() {
        return convertTypeToInterface( player_index);
    }

    /**
     * {@inheritDoc}
     *
     * @param player_index
     */
    @Override
    public void setPlayerIndex(int player_index) {
        this.player_index = convertInterfaceToType( player_index);
    }

    /**
     * Like the other int fields, it defaults to 0, so an unset player index reads as 0.
     */
    private int player_index;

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

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public String getOpponent() {
        return convertTypeToInterface( opponent);
    }

    /**
     * {@inheritDoc}
     *
     * @param opponent
     */
    @Override
    public void setOpponent(String opponent) {
        this.opponent = convertInterfaceToType( opponent);
    }

    /**
     * @return The {@link Class} of the nativ Tik interface
     */
    @Override
    public Class tikNativeInterface() {
        // Reports the interface as the type identity, not this class.
        return ITennisMatchSetServeModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Fully qualified name of the matching C++ model type.
        return "Tik::Model::Modification::TennisMatchSetServeModification";
    }
}
