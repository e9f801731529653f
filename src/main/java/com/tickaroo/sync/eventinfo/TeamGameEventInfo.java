/*
 * Adds a team_sel string to the basic event info, read and written through the inherited
 * conversion helpers. BudoEventInfo builds on this class, and tikNativeInterface reports
 * ITeamGameEventInfo.
 */
package com.tickaroo.sync.eventinfo;

public class TeamGameEventInfo extends com.tickaroo.sync.eventinfo.BasicEventInfo implements com.tickaroo.sync.eventinfo.ITeamGameEventInfo {

    private String team_sel;

    public String getTeamSel(){
        return convertTypeToInterface(team_sel);
    }

    public void setTeamSel(String team_sel){
        this.team_sel = convertInterfaceToType(team_sel);
    }


  @Override
  public Class tikNativeInterface() { return ITeamGameEventInfo.class; }
  private String tikCPPType() { return "Tik::Model::EventInfo::TeamGameEventInfo"; }
}
