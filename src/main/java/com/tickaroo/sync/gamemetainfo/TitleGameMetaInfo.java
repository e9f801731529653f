/*
 * Adds a title string to the basic game meta info, with accessors that use the inherited
 * conversion helpers. ConferenceGameMetaInfo extends this class, and tikNativeInterface reports
 * ITitleGameMetaInfo.
 */
package com.tickaroo.sync.gamemetainfo;

public class TitleGameMetaInfo extends com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo implements com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo {

    private String title;

    public String getTitle(){
        return convertTypeToInterface(title);
    }

    public void setTitle(String title){
        this.title = convertInterfaceToType(title);
    }


  @Override
  public Class tikNativeInterface() { return ITitleGameMetaInfo.class; }
  private String tikCPPType() { return "Tik::Model::GameMetaInfo::TitleGameMetaInfo"; }
}
