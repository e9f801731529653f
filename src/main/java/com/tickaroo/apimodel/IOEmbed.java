package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Several Java names differ from their properties: getContentType reads "type", getDescriptionText
 * reads "description", getDomainName reads "domain" and getImageUrl reads "image". The image also
 * exists as an object under "image_object", held apart from the string. "published_at" is an int,
 * so an absent value reads as 0. "_id" and "_original" keep underscore accessor names to match.
 * Edits must follow the annotation strings, not the method names.
 */
@JsType
public interface IOEmbed extends IApiObject, IModel{

    /**
     * Attribute - amp
     */
    @JsProperty("amp")
    String getAmp();

    /**
     * Attribute - author_name
     */
    @JsProperty("author_name")
    String getAuthorName();

    /**
     * Attribute - author_url
     */
    @JsProperty("author_url")
    String getAuthorUrl();

    /**
     * Attribute - color
     */
    @JsProperty("color")
    String getColor();

    /**
     * Attribute - type
     */
    @JsProperty("type")
    String getContentType();

    /**
     * Attribute - description
     */
    @JsProperty("description")
    String getDescriptionText();

    /**
     * Attribute - domain
     */
    @JsProperty("domain")
    String getDomainName();

    /**
     * Attribute - html
     */
    @JsProperty("html")
    String getHtml();

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    String getIcon();

    /**
     * Attribute - image_object
     */
    @JsProperty("image_object")
    IImage getImageObject();

    /**
     * Attribute - image
     */
    @JsProperty("image")
    String getImageUrl();

    /**
     * Attribute - provider_name
     */
    @JsProperty("provider_name")
    String getProviderName();

    /**
     * Attribute - published_at
     */
    @JsProperty("published_at")
    int getPublishedAt();

    /**
     * Attribute - title
     */
    @JsProperty("title")
    String getTitle();

    /**
     * Attribute - url
     */
    @JsProperty("url")
    String getUrl();

    /**
     * Attribute - version
     */
    @JsProperty("version")
    String getVersion();

    /**
     * Attribute - _id
     */
    @JsProperty("_id")
    String get_id();

    /**
     * Attribute - _original
     */
    @JsProperty("_original")
    String get_original();

    /**
     * Attribute - amp
     */
    @JsProperty("amp")
    void setAmp(String amp);

    /**
     * Attribute - author_name
     */
    @JsProperty("author_name")
    void setAuthorName(String authorName);

    /**
     * Attribute - author_url
     */
    @JsProperty("author_url")
    void setAuthorUrl(String authorUrl);

    /**
     * Attribute - color
     */
    @JsProperty("color")
    void setColor(String color);

    /**
     * Attribute - type
     */
    @JsProperty("type")
    void setContentType(String contentType);

    /**
     * Attribute - description
     */
    @JsProperty("description")
    void setDescriptionText(String descriptionText);

    /**
     * Attribute - domain
     */
    @JsProperty("domain")
    void setDomainName(String domainName);

    /**
     * Attribute - html
     */
    @JsProperty("html")
    void setHtml(String html);

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Attribute - image_object
     */
    @JsProperty("image_object")
    void setImageObject(IImage imageObject);

    /**
     * Attribute - image
     */
    @JsProperty("image")
    void setImageUrl(String imageUrl);

    /**
     * Attribute - provider_name
     */
    @JsProperty("provider_name")
    void setProviderName(String providerName);

    /**
     * Attribute - published_at
     */
    @JsProperty("published_at")
    void setPublishedAt(int publishedAt);

    /**
     * Attribute - title
     */
    @JsProperty("title")
    void setTitle(String title);

    /**
     * Attribute - url
     */
    @JsProperty("url")
    void setUrl(String url);

    /**
     * Attribute - version
     */
    @JsProperty("version")
    void setVersion(String version);

    /**
     * Attribute - _id
     */
    @JsProperty("_id")
    void set_id(String id);

    /**
     * Attribute - _original
     */
    @JsProperty("_original")
    void set_original(String original);
}
