/*
 * Describes a row showing an organization with an IImage image, a String title and a String
 * subtitle, each bound to its JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Its image is an IImage object, not the String used by IOrganization, so moving data between the
 * two needs a conversion.
 */
@JsType
public interface IOrganizationRow extends IAbstractRow, IModel{

    /**
     * Attribute - image
     */
    @JsProperty("image")
    IImage getImage();

    /**
     * Attribute - subtitle
     */
    @JsProperty("subtitle")
    String getSubtitle();

    /**
     * Attribute - title
     */
    @JsProperty("title")
    String getTitle();

    /**
     * Attribute - image
     */
    @JsProperty("image")
    void setImage(IImage image);

    /**
     * Attribute - subtitle
     */
    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    /**
     * Attribute - title
     */
    @JsProperty("title")
    void setTitle(String title);
}
