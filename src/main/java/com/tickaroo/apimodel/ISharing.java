/*
 * A resource with three string properties, source_url, token and url. Each has a getter and a
 * setter bound to its own JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISharing extends IAbstractResource, IModel{
    @JsProperty("source_url")
    String getSourceUrl();
    
    @JsProperty("token")
    String getToken();
    
    @JsProperty("url")
    String getUrl();
    
    @JsProperty("source_url")
    void setSourceUrl(String sourceUrl);
    
    @JsProperty("token")
    void setToken(String token);
    
    @JsProperty("url")
    void setUrl(String url);
}
