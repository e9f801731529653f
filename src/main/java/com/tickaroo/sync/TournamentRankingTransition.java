/*
 * Carries a single integer, advancing, for a phase transition. The value passes through the
 * inherited converters on read and write, and the class reports ITournamentRankingTransition as
 * its native interface.
 */
package com.tickaroo.sync;

public class TournamentRankingTransition extends AbstractTournamentPhaseTransition implements ITournamentRankingTransition {

    /**
     * Holds the Java default 0 until setAdvancing is called.
     */
    private int advancing;

    @Override
    public int getAdvancing() {
        return convertTypeToInterface(advancing);
    }

    @Override
    public void setAdvancing(int value) {
        advancing = convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return ITournamentRankingTransition.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentRankingTransition";
    }
}
