/*
 * Adds two fighters' names and integer scores to the team-game event info, and inherits team_sel
 * and the basic event fields through TeamGameEventInfo. Its accessors follow the parent classes'
 * pattern of converting on every get and set, and tikNativeInterface reports IBudoEventInfo.
 */
package com.tickaroo.sync.eventinfo;

public class BudoEventInfo extends com.tickaroo.sync.eventinfo.TeamGameEventInfo implements com.tickaroo.sync.eventinfo.IBudoEventInfo {

    /**
     * Scores read 0 until they are set, and nothing here keeps the fighter1 and fighter2 values in
     * step.
     */
    private int fighter2_score;
    private int fighter1_score;
    private String fighter1_name;
    private String fighter2_name;

    public int getFighter2Score(){
        return convertTypeToInterface(fighter2_score);
    }

    public void setFighter2Score(int fighter2_score){
        this.fighter2_score = convertInterfaceToType(fighter2_score);
    }

    public int getFighter1Score(){
        return convertTypeToInterface(fighter1_score);
    }

    public void setFighter1Score(int fighter1_score){
        this.fighter1_score = convertInterfaceToType(fighter1_score);
    }

    public String getFighter1Name(){
        return convertTypeToInterface(fighter1_name);
    }

    public void setFighter1Name(String fighter1_name){
        this.fighter1_name = convertInterfaceToType(fighter1_name);
    }

    public String getFighter2Name(){
        return convertTypeToInterface(fighter2_name);
    }

    public void setFighter2Name(String fighter2_name){
        this.fighter2_name = convertInterfaceToType(fighter2_name);
    }


  @Override
  public Class tikNativeInterface() { return IBudoEventInfo.class; }
  private String tikCPPType() { return "Tik::Model::EventInfo::BudoEventInfo"; }
}
