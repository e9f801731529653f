/*
 * Describes an organization resource with String image, name and short_name, and a String array
 * sportstypes, each with a getter and setter bound to its JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Here image is a plain String, while IOrganizationRow uses an IImage object under the same
 * property name. sportstypes may be null or empty.
 */
@JsType
public interface IOrganization extends IAbstractResource, IModel{

    /**
     * Attribute - image
     */
    @JsProperty("image")
    String getImage();

    /**
     * Attribute - name
     */
    @JsProperty("name")
    String getName();

    /**
     * Attribute - short_name
     */
    @JsProperty("short_name")
    String getShortName();

    /**
     * Attribute - sportstypes
     */
    @JsProperty("sportstypes")
    String[] getSportstypes();

    /**
     * Attribute - image
     */
    @JsProperty("image")
    void setImage(String image);

    /**
     * Attribute - name
     */
    @JsProperty("name")
    void setName(String name);

    /**
     * Attribute - short_name
     */
    @JsProperty("short_name")
    void setShortName(String shortName);

    /**
     * Attribute - sportstypes
     */
    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);
}
