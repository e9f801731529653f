/*
 * User action that describes a post as a url string plus a data payload typed by the abstract post
 * data contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPostAction extends IUserAction, IModel {

    /**
     * The payload is typed by the abstract contract, so any of its subtypes can be stored here.
     */
    @JsProperty("data")
    IAbstractPostData getData();

    @JsProperty("data")
    void setData(IAbstractPostData data);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);
}
