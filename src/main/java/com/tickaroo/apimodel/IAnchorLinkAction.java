/*
 * Combines the user-action and bar-action contracts, so it inherits an icon and a title from
 * IBarAction and adds an anchor string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AnchorLinkAction Model
 */
@JsType
public interface IAnchorLinkAction extends IUserAction, IBarAction, IModel {

    @JsProperty("anchor")
    String getAnchor();

    @JsProperty("anchor")
    void setAnchor(String anchor);

}
