/*
 * Declares the JavaScript-facing contract for basic game meta info. Each getter and setter pair is
 * bound through @JsProperty to one snake_case property name that matches its field in
 * BasicGameMetaInfo, and the Participant, Team and Title contracts extend this one.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicGameMetaInfo extends IWriteModel{

    @JsProperty("editorial_publishing")
    boolean getEditorialPublishing();

    @JsProperty("editorial_publishing")
    void setEditorialPublishing(boolean editorial_publishing);

    @JsProperty("allow_comments")
    boolean getAllowComments();

    @JsProperty("allow_comments")
    void setAllowComments(boolean allow_comments);

    @JsProperty("location")
    com.tickaroo.sync.ILocation getLocation();

    @JsProperty("location")
    void setLocation(com.tickaroo.sync.ILocation location);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int starts_at);



}
