/*
 * Gives a type an inline IShareData object under share and a share_data_url string, and marks it
 * Serializable; ISlideshowRow and IShareAction pick it up.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IShareable extends Serializable, IModel{
    @JsProperty("share")
    IShareData getShare();
    
    @JsProperty("share_data_url")
    String getShareDataUrl();
    
    @JsProperty("share")
    void setShare(IShareData share);
    
    @JsProperty("share_data_url")
    void setShareDataUrl(String shareDataUrl);
}
