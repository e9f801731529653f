/*
 * Holds the fields shared by the event-info models here: a title, an integer event type and
 * reason, a home-team flag, two player references, a JSON attributes string and two string arrays
 * for web embeds. Each getter passes its field through the inherited convertTypeToInterface
 * helper, and each setter stores what convertInterfaceToType returns. The getters therefore expose
 * interface types while the fields hold concrete ones. TeamGameEventInfo and CommentEventInfo
 * extend this class, and tikNativeInterface reports which interface an instance stands for.
 */
package com.tickaroo.sync.eventinfo;

public class BasicEventInfo extends com.tickaroo.sync.WriteModel implements com.tickaroo.sync.eventinfo.IBasicEventInfo {

    private String[] web_embed_jsons;
    private String[] web_embed_urls;
    /**
     * The field is the concrete Player type, but the accessors take and return IPlayer, and the
     * conversion helpers stand between the two.
     */
    private com.tickaroo.sync.Player other_player;
    private String attributes_json;
    private String title;
    /**
     * Event type and reason are plain ints, so they read 0 until their setters run.
     */
    private int event_type;
    private int event_reason;
    private boolean is_home_team;
    private com.tickaroo.sync.Player player;

    public String[] getWebEmbedJsons(){
        // Passing String[].class tells the array helper which array type to produce; both
        // web-embed accessor pairs use the same pattern.
        return convertTypeToInterfaceArray(web_embed_jsons, String[].class);
    }

    public void setWebEmbedJsons(String[] web_embed_jsons){
        this.web_embed_jsons = convertInterfaceToTypeArray(web_embed_jsons, String[].class);
    }

    public String[] getWebEmbedUrls(){
        return convertTypeToInterfaceArray(web_embed_urls, String[].class);
    }

    public void setWebEmbedUrls(String[] web_embed_urls){
        this.web_embed_urls = convertInterfaceToTypeArray(web_embed_urls, String[].class);
    }

    public com.tickaroo.sync.IPlayer getOtherPlayer(){
        return convertTypeToInterface(other_player);
    }

    public void setOtherPlayer(com.tickaroo.sync.IPlayer other_player){
        this.other_player = convertInterfaceToType(other_player);
    }

    public String getAttributesJson(){
        return convertTypeToInterface(attributes_json);
    }

    public void setAttributesJson(String attributes_json){
        this.attributes_json = convertInterfaceToType(attributes_json);
    }

    public String getTitle(){
        return convertTypeToInterface(title);
    }

    public void setTitle(String title){
        this.title = convertInterfaceToType(title);
    }

    public int getEventType(){
        return convertTypeToInterface(event_type);
    }

    public void setEventType(int event_type){
        this.event_type = convertInterfaceToType(event_type);
    }

    public int getEventReason(){
        return convertTypeToInterface(event_reason);
    }

    public void setEventReason(int event_reason){
        this.event_reason = convertInterfaceToType(event_reason);
    }

    public boolean getIsHomeTeam(){
        return convertTypeToInterface(is_home_team);
    }

    public void setIsHomeTeam(boolean is_home_team){
        this.is_home_team = convertInterfaceToType(is_home_team);
    }

    public com.tickaroo.sync.IPlayer getPlayer(){
        return convertTypeToInterface(player);
    }

    public void setPlayer(com.tickaroo.sync.IPlayer player){
        this.player = convertInterfaceToType(player);
    }


  @Override
  public Class tikNativeInterface() { return IBasicEventInfo.class; }
  /**
   * Because this method is private, each subclass declares its own copy rather than overriding
   * this one; it returns the model's type name with :: separators.
   */
  private String tikCPPType() { return "Tik::Model::EventInfo::BasicEventInfo"; }
}
