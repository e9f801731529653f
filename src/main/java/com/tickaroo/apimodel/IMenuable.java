/*
 * Gives a model a menu slot, exposed to JavaScript through @JsType, with getter and setter both
 * bound to the property menu.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Mixed into row types such as INewsEventRow to attach an IMenu.
 */
@JsType
public interface IMenuable extends Serializable, IModel{

    /**
     * Attribute - menu
     */
    @JsProperty("menu")
    IMenu getMenu();

    /**
     * Attribute - menu
     */
    @JsProperty("menu")
    void setMenu(IMenu menu);
}
