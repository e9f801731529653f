/*
 * A reference holding a kind string and a url string, both stored as JavaScript properties named
 * exactly as the accessors' @JsProperty strings.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDynamicScreenRef extends IAbstractRef, IModel {

    @JsProperty("kind")
    String getKind();

    @JsProperty("url")
    String getUrl();

    @JsProperty("kind")
    void setKind(String kind);

    @JsProperty("url")
    void setUrl(String url);

}
