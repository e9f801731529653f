/*
 * Extends the basic event contract with a comment reference and flags for image and text display,
 * each exposed to JavaScript as a snake_case property that CommentEventInfo implements.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ICommentEventInfo extends IBasicEventInfo{

    @JsProperty("display_image")
    boolean getDisplayImage();

    @JsProperty("display_image")
    void setDisplayImage(boolean display_image);

    @JsProperty("comment")
    com.tickaroo.sync.IComment getComment();

    @JsProperty("comment")
    void setComment(com.tickaroo.sync.IComment comment);

    @JsProperty("display_text")
    boolean getDisplayText();

    @JsProperty("display_text")
    void setDisplayText(boolean display_text);



}
