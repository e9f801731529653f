/*
 * A comment row that joins the row contract with IMenuable and IAppearable. It adds text, an icon,
 * an array of media items, an owner, a state, an is_own flag and an int "ts".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentRow Model
 */
@JsType
public interface ICommentRow extends IAbstractRow, IMenuable, IAppearable, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * The getter is named getIsOwn rather than isOwn; the JS name "is_own" is what links it to its
     * setter.
     */
    @JsProperty("is_own")
    boolean getIsOwn();

    @JsProperty("is_own")
    void setIsOwn(boolean isOwn);

    @JsProperty("media")
    IRowMediaItem[] getMedia();

    @JsProperty("media")
    void setMedia(IRowMediaItem[] media);

    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    /**
     * Unlike the plain string state in IAddressable, this state is a typed IAbstractState model.
     */
    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("state")
    void setState(IAbstractState state);

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String text);

    @JsProperty("ts")
    int getTs();

    @JsProperty("ts")
    void setTs(int ts);

}
