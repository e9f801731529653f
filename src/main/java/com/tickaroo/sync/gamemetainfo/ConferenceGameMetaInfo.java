/*
 * Adds a list of game id strings to the titled game meta info, so an instance carries a title and
 * every basic game meta field as well.
 */
package com.tickaroo.sync.gamemetainfo;

public class ConferenceGameMetaInfo extends com.tickaroo.sync.gamemetainfo.TitleGameMetaInfo implements com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo {

    private String[] game_ids;

    public String[] getGameIds(){
        // String[].class tells the array helper which array type to return; setGameIds passes the
        // same token.
        return convertTypeToInterfaceArray(game_ids, String[].class);
    }

    public void setGameIds(String[] game_ids){
        this.game_ids = convertInterfaceToTypeArray(game_ids, String[].class);
    }


  @Override
  public Class tikNativeInterface() { return IConferenceGameMetaInfo.class; }
  private String tikCPPType() { return "Tik::Model::GameMetaInfo::ConferenceGameMetaInfo"; }
}
