/*
 * Both a user action and a bar action, carrying a url and a primitive following flag.
 * IFollowSuggestionRow embeds one as its action.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFollowAction extends IUserAction, IBarAction, IModel {

    @JsProperty("following")
    boolean getFollowing();

    @JsProperty("url")
    String getUrl();

    @JsProperty("following")
    void setFollowing(boolean following);

    @JsProperty("url")
    void setUrl(String url);

}
