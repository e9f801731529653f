/*
 * Describes a news row that also carries a menu through IMenuable. Its content is title and text
 * strings, an icon, a published_at int, an array of text attributes from the text package, one
 * main media item plus an array of further media items, and an array of web embed items, each
 * bound to its snake_case JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;

/**
 * published_at is a Java int, so it holds values only up to 2,147,483,647 and is never null.
 * main_media_item is a single IRowMediaItem kept apart from the media_items array, and nothing in
 * this type says whether the array also contains it.
 */
@JsType
public interface INewsEventRow extends IAbstractRow, IMenuable, IModel{

    /**
     * Attribute - attrs
     */
    @JsProperty("attrs")
    IAbstractAttribute[] getAttrs();

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    String getIcon();

    /**
     * Attribute - main_media_item
     */
    @JsProperty("main_media_item")
    IRowMediaItem getMainMediaItem();

    /**
     * Attribute - media_items
     */
    @JsProperty("media_items")
    IRowMediaItem[] getMediaItems();

    /**
     * Attribute - published_at
     */
    @JsProperty("published_at")
    int getPublishedAt();

    /**
     * Attribute - text
     */
    @JsProperty("text")
    String getText();

    /**
     * Attribute - title
     */
    @JsProperty("title")
    String getTitle();

    /**
     * Attribute - web_embed_items
     */
    @JsProperty("web_embed_items")
    IRowWebEmbedItem[] getWebEmbedItems();

    /**
     * Attribute - attrs
     */
    @JsProperty("attrs")
    void setAttrs(IAbstractAttribute[] attrs);

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Attribute - main_media_item
     */
    @JsProperty("main_media_item")
    void setMainMediaItem(IRowMediaItem mainMediaItem);

    /**
     * Attribute - media_items
     */
    @JsProperty("media_items")
    void setMediaItems(IRowMediaItem[] mediaItems);

    /**
     * Attribute - published_at
     */
    @JsProperty("published_at")
    void setPublishedAt(int publishedAt);

    /**
     * Attribute - text
     */
    @JsProperty("text")
    void setText(String text);

    /**
     * Attribute - title
     */
    @JsProperty("title")
    void setTitle(String title);

    /**
     * Attribute - web_embed_items
     */
    @JsProperty("web_embed_items")
    void setWebEmbedItems(IRowWebEmbedItem[] webEmbedItems);
}
