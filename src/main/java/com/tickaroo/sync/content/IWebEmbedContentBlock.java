/*
 * Adds url and oembed_json string properties to the content-block interface, each bound to its
 * getter and setter by @JsProperty.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IWebEmbedContentBlock
        extends IAbstractContentBlock {

    @JsProperty("oembed_json")
    String getOembedJson();

    @JsProperty("oembed_json")
    void setOembedJson(String value);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String value);
}
