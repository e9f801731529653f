/*
 * Maps a short owner record to JavaScript properties through paired @JsProperty accessors, and
 * IPermission embeds it under its owner key.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Small owner info (id, name, image, type)
 */
@JsType
public interface IOwner
        extends IWriteModel {

    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    /**
     * owner_type is a free string, and this interface enforces no set of allowed values.
     */
    @JsProperty("owner_type")
    String getOwnerType();

    @JsProperty("owner_type")
    void setOwnerType(String ownerType);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
