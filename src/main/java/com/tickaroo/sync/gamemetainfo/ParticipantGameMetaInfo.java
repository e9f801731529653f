/*
 * Stores the home and away sides as abstract tournament participants, along with the tournament,
 * on top of the basic game meta info. Its getters and setters convert between these concrete types
 * and the interfaces that IParticipantGameMetaInfo declares, and tikNativeInterface reports that
 * interface.
 */
package com.tickaroo.sync.gamemetainfo;

public class ParticipantGameMetaInfo extends com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo implements com.tickaroo.sync.gamemetainfo.IParticipantGameMetaInfo {

    /**
     * The field type is AbstractTournamentParticipant, so the value it keeps can be an instance of
     * any subclass of it.
     */
    private com.tickaroo.sync.AbstractTournamentParticipant away;
    private com.tickaroo.sync.Tournament tournament;
    private com.tickaroo.sync.AbstractTournamentParticipant home;

    public com.tickaroo.sync.IAbstractTournamentParticipant getAway(){
        return convertTypeToInterface(away);
    }

    public void setAway(com.tickaroo.sync.IAbstractTournamentParticipant away){
        this.away = convertInterfaceToType(away);
    }

    public com.tickaroo.sync.ITournament getTournament(){
        return convertTypeToInterface(tournament);
    }

    public void setTournament(com.tickaroo.sync.ITournament tournament){
        this.tournament = convertInterfaceToType(tournament);
    }

    public com.tickaroo.sync.IAbstractTournamentParticipant getHome(){
        return convertTypeToInterface(home);
    }

    public void setHome(com.tickaroo.sync.IAbstractTournamentParticipant home){
        this.home = convertInterfaceToType(home);
    }


  @Override
  public Class tikNativeInterface() { return IParticipantGameMetaInfo.class; }
  private String tikCPPType() { return "Tik::Model::GameMetaInfo::ParticipantGameMetaInfo"; }
}
