/*
 * Post data holding a follow flag, a target given by the refid and reftype strings, and a
 * with_suggestions flag; both flags are primitive booleans. IFollowersRef names its target with
 * the same refid and reftype key pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFollowPostData extends IAbstractPostData, IModel {

    @JsProperty("follow")
    boolean getFollow();

    @JsProperty("refid")
    String getRefid();

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("with_suggestions")
    boolean getWithSuggestions();

    @JsProperty("follow")
    void setFollow(boolean follow);

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    void setReftype(String reftype);

    @JsProperty("with_suggestions")
    void setWithSuggestions(boolean withSuggestions);

}
