/*
 * Extends Team with an array of players, stored as Player[] and exposed as IPlayer[] through the
 * inherited array converters.
 */
package com.tickaroo.sync;

public class PlayersTeam extends Team implements IPlayersTeam
{
    private Player[] players;

    public IPlayer[] getPlayers()
    { return (IPlayer[]) convertTypeToInterfaceArray(players, IPlayer[].class);  }
    
    public void setPlayers(IPlayer[] players)
    { this.players = (Player[]) convertInterfaceToTypeArray(players,Player[].class); }
 
    public Class tikNativeInterface() { return IPlayersTeam.class; }
    private String tikCPPType() { return "Tik::Model::PlayersTeam"; }
}
