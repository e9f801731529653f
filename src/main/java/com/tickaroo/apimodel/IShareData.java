/*
 * Carries the share payload that IShareable holds: a title, text, page, image and video URLs, and
 * an embed id with its RefType. Each field has a getter and setter bound to one snake_case
 * JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShareData extends IApiObject, IModel{
    @JsProperty("embed_id")
    String getEmbedId();
    
    /**
     * Typed as the RefType enum, the only property here that is not a string, and paired with
     * embed_id.
     */
    @JsProperty("embed_type")
    RefType getEmbedType();
    
    @JsProperty("image_url")
    String getImageUrl();
    
    @JsProperty("text")
    String getText();
    
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("url")
    String getUrl();
    
    @JsProperty("video_url")
    String getVideoUrl();
    
    @JsProperty("embed_id")
    void setEmbedId(String embedId);
    
    @JsProperty("embed_type")
    void setEmbedType(RefType embedType);
    
    @JsProperty("image_url")
    void setImageUrl(String imageUrl);
    
    @JsProperty("text")
    void setText(String text);
    
    @JsProperty("title")
    void setTitle(String title);
    
    @JsProperty("url")
    void setUrl(String url);
    
    @JsProperty("video_url")
    void setVideoUrl(String videoUrl);
}
