/*
 * Places an IAbstractNavigation inside a row, exposed as the JavaScript property navigation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IMicroLiveLayout uses the same property name and type.
 */
@JsType
public interface INavigationRow extends IAbstractRow, IModel{

    /**
     * Attribute - navigation
     */
    @JsProperty("navigation")
    IAbstractNavigation getNavigation();

    /**
     * Attribute - navigation
     */
    @JsProperty("navigation")
    void setNavigation(IAbstractNavigation navigation);
}
