/*
 * Navigation model that holds three navigation items, current, next and prev, each exposed as a
 * JavaScript property through a getter and setter pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPageNavigation extends IAbstractNavigation, IModel {

    /**
     * The getter and setter share the key current, so a value set from JavaScript is the one the
     * Java getter returns.
     */
    @JsProperty("current")
    INavigationItem getCurrent();

    @JsProperty("current")
    void setCurrent(INavigationItem current);

    @JsProperty("next")
    INavigationItem getNext();

    @JsProperty("next")
    void setNext(INavigationItem next);

    @JsProperty("prev")
    INavigationItem getPrev();

    @JsProperty("prev")
    void setPrev(INavigationItem prev);
}
