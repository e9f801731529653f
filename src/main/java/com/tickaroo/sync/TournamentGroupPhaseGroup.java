/*
 * Holds the games of one group as concrete Game objects behind the IGame interface, converting the
 * array on each get and set, and names ITournamentGroupPhaseGroup as its native interface.
 */
package com.tickaroo.sync;

public class TournamentGroupPhaseGroup extends AbstractTournamentPhase implements ITournamentGroupPhaseGroup {

    private Game[] games;

    @Override
    public IGame[] getGames() {
        return (IGame[]) convertTypeToInterfaceArray(games, IGame[].class);
    }

    @Override
    public void setGames(IGame[] value) {
        games = (Game[]) convertInterfaceToTypeArray(value, Game[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return ITournamentGroupPhaseGroup.class;
    }

    private String tikCPPType() {
        return "Tik::Model::TournamentGroupPhaseGroup";
    }
}
