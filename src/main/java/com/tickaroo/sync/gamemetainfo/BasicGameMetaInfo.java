/*
 * Holds the fields shared by the game meta info models here: a start time stored as an int, a
 * location, and flags for comments and editorial publishing. Getters pass the fields through the
 * inherited convertTypeToInterface helper, and setters store what convertInterfaceToType returns.
 * The Participant, Team and Title variants extend this class, and tikNativeInterface reports
 * IBasicGameMetaInfo.
 */
package com.tickaroo.sync.gamemetainfo;

public class BasicGameMetaInfo extends com.tickaroo.sync.WriteModel implements com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo {

    private boolean allow_comments;
    /**
     * Because this is an int field, it reads 0 until setStartsAt runs.
     */
    private int starts_at;
    private boolean editorial_publishing;
    private com.tickaroo.sync.Location location;

    public boolean getEditorialPublishing(){
        return convertTypeToInterface(editorial_publishing);
    }

    public void setEditorialPublishing(boolean editorial_publishing){
        this.editorial_publishing = convertInterfaceToType(editorial_publishing);
    }

    public boolean getAllowComments(){
        return convertTypeToInterface(allow_comments);
    }

    public void setAllowComments(boolean allow_comments){
        this.allow_comments = convertInterfaceToType(allow_comments);
    }

    public com.tickaroo.sync.ILocation getLocation(){
        return convertTypeToInterface(location);
    }

    public void setLocation(com.tickaroo.sync.ILocation location){
        this.location = convertInterfaceToType(location);
    }

    public int getStartsAt(){
        return convertTypeToInterface(starts_at);
    }

    public void setStartsAt(int starts_at){
        this.starts_at = convertInterfaceToType(starts_at);
    }


  @Override
  public Class tikNativeInterface() { return IBasicGameMetaInfo.class; }
  private String tikCPPType() { return "Tik::Model::GameMetaInfo::BasicGameMetaInfo"; }
}
