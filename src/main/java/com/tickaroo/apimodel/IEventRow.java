/*
 * Extends ISimpleEventRow with a title, a meta text, a reporter and three arrays: text attributes
 * from the text subpackage, media items and web embed items. Each getter and setter pair uses one
 * JavaScript key, so a setter replaces the whole property that the getter returns.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventRow extends ISimpleEventRow, IModel {

    @JsProperty("attrs")
    IAbstractAttribute[] getAttrs();

    @JsProperty("media")
    IRowMediaItem[] getMedia();

    @JsProperty("meta_text")
    String getMetaText();

    @JsProperty("reporter")
    IOwner getReporter();

    @JsProperty("title")
    String getTitle();

    @JsProperty("web_embeds")
    IRowWebEmbedItem[] getWebEmbeds();

    @JsProperty("attrs")
    void setAttrs(IAbstractAttribute[] attrs);

    @JsProperty("media")
    void setMedia(IRowMediaItem[] media);

    @JsProperty("meta_text")
    void setMetaText(String metaText);

    @JsProperty("reporter")
    void setReporter(IOwner reporter);

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("web_embeds")
    void setWebEmbeds(IRowWebEmbedItem[] webEmbeds);

}
