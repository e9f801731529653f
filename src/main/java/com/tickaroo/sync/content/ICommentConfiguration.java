/*
 * JavaScript view of comment settings, binding publish_mode, enabled and write_until to their
 * getter and setter pairs through @JsProperty. Because it extends IWriteModel, it also inherits
 * that interface's members.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ICommentConfiguration
        extends IWriteModel {

    @JsProperty("publish_mode")
    int getPublishMode();

    @JsProperty("publish_mode")
    void setPublishMode(int value);

    @JsProperty("enabled")
    boolean getEnabled();

    @JsProperty("enabled")
    void setEnabled(boolean value);

    @JsProperty("write_until")
    int getWriteUntil();

    @JsProperty("write_until")
    void setWriteUntil(int value);
}
