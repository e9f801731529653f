/*
 * A reference carrying one sportstype_id string, with its getter and setter bound to that key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISportstypeRef extends IAbstractRef, IModel{
    @JsProperty("sportstype_id")
    String getSportstypeId();

    @JsProperty("sportstype_id")
    void setSportstypeId(String sportstypeId);
}
