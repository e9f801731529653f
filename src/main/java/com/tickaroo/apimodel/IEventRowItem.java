/*
 * Adds an icon string and an abstract state to ISimpleRowItem. The state takes any IAbstractState
 * subtype, for example IEmptyState.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventRowItem extends ISimpleRowItem, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("state")
    void setState(IAbstractState state);

}
