/*
 * Adds a single Player to the data of AbstractTournamentParticipant. The setter casts the
 * converted value to Player and stores it, and the getter exposes it as IPlayer.
 */
package com.tickaroo.sync;

public class PlayerTournamentParticipant extends AbstractTournamentParticipant implements IPlayerTournamentParticipant
{
    private Player player;
    public IPlayer getPlayer()
    { return convertTypeToInterface(player); }
    public void setPlayer(IPlayer value)
    { player = (Player) convertInterfaceToType(value); }

    public Class tikNativeInterface() { return IPlayerTournamentParticipant.class; }
    private String tikCPPType() { return "Tik::Model::PlayerTournamentParticipant"; }
}
