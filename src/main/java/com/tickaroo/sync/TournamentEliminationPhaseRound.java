/*
 * A round is itself an AbstractTournamentPhase holding a list of games. getGames converts the
 * stored Game[] to IGame[], and setGames converts an IGame[] back to Game[].
 */
package com.tickaroo.sync;

public class TournamentEliminationPhaseRound extends AbstractTournamentPhase implements ITournamentEliminationPhaseRound {
    @Override
    public IGame [] getGames() {
        return convertTypeToInterfaceArray(games, IGame[].class);
    }

    @Override
    public void setGames(IGame [] games) {
        this.games = convertInterfaceToTypeArray(games, Game[].class);
    }

    private Game[] games;

    @Override
    public Class tikNativeInterface() {
        return ITournamentEliminationPhaseRound.class;
    };

    private String tikCPPType() {
        return "Tik::Model::TournamentEliminationPhaseRound";
    }
}
