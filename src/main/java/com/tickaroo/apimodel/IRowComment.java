/*
 * Simple row item for a comment that holds text, an owner, an icon, event icon strings, media
 * items, an abstract state and an int ts.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowComment extends ISimpleRowItem, IModel {

    @JsProperty("event_icons")
    String[] getEventIcons();

    @JsProperty("event_icons")
    void setEventIcons(String[] eventIcons);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Media entries are IRowMediaItem, so each one brings its own syncable, menuable, playable and
     * referable properties.
     */
    @JsProperty("media")
    IRowMediaItem[] getMedia();

    @JsProperty("media")
    void setMedia(IRowMediaItem[] media);

    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("state")
    void setState(IAbstractState state);

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String text);

    /**
     * The ts value is an int under the key ts; this interface enforces no unit or range.
     */
    @JsProperty("ts")
    int getTs();

    @JsProperty("ts")
    void setTs(int ts);
}
