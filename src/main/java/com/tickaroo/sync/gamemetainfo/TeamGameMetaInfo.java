/*
 * Adds home and away teams and a tournament to the basic game meta info, mirroring
 * ParticipantGameMetaInfo but with Team in place of tournament participants. Its accessors use the
 * inherited conversion helpers, and tikNativeInterface reports ITeamGameMetaInfo.
 */
package com.tickaroo.sync.gamemetainfo;

public class TeamGameMetaInfo extends com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo implements com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo {

    private com.tickaroo.sync.Team away_team;
    private com.tickaroo.sync.Tournament tournament;
    private com.tickaroo.sync.Team home_team;

    public com.tickaroo.sync.ITeam getAwayTeam(){
        return convertTypeToInterface(away_team);
    }

    public void setAwayTeam(com.tickaroo.sync.ITeam away_team){
        this.away_team = convertInterfaceToType(away_team);
    }

    public com.tickaroo.sync.ITournament getTournament(){
        return convertTypeToInterface(tournament);
    }

    public void setTournament(com.tickaroo.sync.ITournament tournament){
        this.tournament = convertInterfaceToType(tournament);
    }

    public com.tickaroo.sync.ITeam getHomeTeam(){
        return convertTypeToInterface(home_team);
    }

    public void setHomeTeam(com.tickaroo.sync.ITeam home_team){
        this.home_team = convertInterfaceToType(home_team);
    }


  /**
   * Each subclass here overrides this method to return its own interface, so the reported contract
   * follows the instance's class rather than staying at IBasicGameMetaInfo.
   */
  @Override
  public Class tikNativeInterface() { return ITeamGameMetaInfo.class; }
  private String tikCPPType() { return "Tik::Model::GameMetaInfo::TeamGameMetaInfo"; }
}
