/*
 * Serializable settings object exposed to JavaScript with an int limit, a more string and three
 * boolean flags, show_follow_button_row, show_followers and show_media.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IProfileRefProperties extends Serializable, IModel {

    /**
     * The limit is a plain int, and this interface enforces no bounds on it.
     */
    @JsProperty("limit")
    int getLimit();

    @JsProperty("limit")
    void setLimit(int limit);

    @JsProperty("more")
    String getMore();

    @JsProperty("more")
    void setMore(String more);

    /**
     * Boolean getters use the get prefix rather than is, so each name tracks its show_ key.
     */
    @JsProperty("show_follow_button_row")
    boolean getShowFollowButtonRow();

    @JsProperty("show_follow_button_row")
    void setShowFollowButtonRow(boolean showFollowButtonRow);

    @JsProperty("show_followers")
    boolean getShowFollowers();

    @JsProperty("show_followers")
    void setShowFollowers(boolean showFollowers);

    @JsProperty("show_media")
    boolean getShowMedia();

    @JsProperty("show_media")
    void setShowMedia(boolean showMedia);
}
