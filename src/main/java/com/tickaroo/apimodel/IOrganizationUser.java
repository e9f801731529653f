/*
 * Adds a String permission property to IUser, readable and writable from JavaScript under the name
 * permission.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * No set of allowed permission values is declared here.
 */
@JsType
public interface IOrganizationUser extends IUser, IModel{

    /**
     * Attribute - permission
     */
    @JsProperty("permission")
    String getPermission();

    /**
     * Attribute - permission
     */
    @JsProperty("permission")
    void setPermission(String permission);
}
