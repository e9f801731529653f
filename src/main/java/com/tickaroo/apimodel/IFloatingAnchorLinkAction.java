/*
 * A user action that holds an anchor, a title and an alignment, all plain strings. Here alignment
 * is a String, not an enum like Gravity in IFloatingActionButton.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFloatingAnchorLinkAction extends IUserAction, IModel {

    @JsProperty("alignment")
    String getAlignment();

    @JsProperty("anchor")
    String getAnchor();

    @JsProperty("title")
    String getTitle();

    @JsProperty("alignment")
    void setAlignment(String alignment);

    @JsProperty("anchor")
    void setAnchor(String anchor);

    @JsProperty("title")
    void setTitle(String title);

}
