/*
 * Extends IUrlRef with one String property, html_content, accessed through getHtmlContent and
 * setHtmlContent.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * All its other members come from IUrlRef.
 */
@JsType
public interface IOfflineUrlRef extends IUrlRef, IModel{

    /**
     * Attribute - html_content
     */
    @JsProperty("html_content")
    String getHtmlContent();

    /**
     * Attribute - html_content
     */
    @JsProperty("html_content")
    void setHtmlContent(String htmlContent);
}
