/*
 * A row with a title, a channel string and an action. The action is typed as IFollowAction
 * specifically rather than IAbstractAction, so only follow actions fit that slot.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFollowSuggestionRow extends IAbstractRow, IModel {

    @JsProperty("action")
    IFollowAction getAction();

    @JsProperty("channel")
    String getChannel();

    @JsProperty("title")
    String getTitle();

    @JsProperty("action")
    void setAction(IFollowAction action);

    @JsProperty("channel")
    void setChannel(String channel);

    @JsProperty("title")
    void setTitle(String title);

}
