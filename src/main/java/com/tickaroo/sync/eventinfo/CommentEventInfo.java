/*
 * Extends the basic event info with a linked comment and two flags for whether its image and text
 * are shown, using the parent's conversion helpers; tikNativeInterface reports ICommentEventInfo.
 */
package com.tickaroo.sync.eventinfo;

public class CommentEventInfo extends com.tickaroo.sync.eventinfo.BasicEventInfo implements com.tickaroo.sync.eventinfo.ICommentEventInfo {

    private boolean display_image;
    /**
     * Held as the concrete Comment type, while getComment and setComment work with IComment.
     */
    private com.tickaroo.sync.Comment comment;
    private boolean display_text;

    public boolean getDisplayImage(){
        return convertTypeToInterface(display_image);
    }

    public void setDisplayImage(boolean display_image){
        this.display_image = convertInterfaceToType(display_image);
    }

    public com.tickaroo.sync.IComment getComment(){
        return convertTypeToInterface(comment);
    }

    public void setComment(com.tickaroo.sync.IComment comment){
        this.comment = convertInterfaceToType(comment);
    }

    public boolean getDisplayText(){
        return convertTypeToInterface(display_text);
    }

    public void setDisplayText(boolean display_text){
        this.display_text = convertInterfaceToType(display_text);
    }


  @Override
  public Class tikNativeInterface() { return ICommentEventInfo.class; }
  private String tikCPPType() { return "Tik::Model::EventInfo::CommentEventInfo"; }
}
