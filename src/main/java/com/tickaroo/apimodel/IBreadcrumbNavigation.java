/*
 * A navigation variant that holds an array of INavigationItem entries under "items"; IApp can hold
 * it as its navigation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * BreadcrumbNavigation Model
 */
@JsType
public interface IBreadcrumbNavigation extends IAbstractNavigation, IModel {

    @JsProperty("items")
    INavigationItem[] getItems();

    @JsProperty("items")
    void setItems(INavigationItem[] items);

}
