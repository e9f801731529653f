/*
 * A profile reference carrying refid and reftype strings, the same key pair that IFollowPostData
 * uses for its target.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFollowersRef extends IAbstractProfileRef, IModel {

    @JsProperty("refid")
    String getRefid();

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    void setReftype(String reftype);

}
