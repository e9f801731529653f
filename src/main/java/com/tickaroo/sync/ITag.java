/*
 * Maps a tag with an _id, a name, a slug and an image to JavaScript properties through paired
 * @JsProperty accessors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITag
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
     * slug has its own key, separate from name, so changing one does not touch the other.
     */
    @JsProperty("slug")
    String getSlug();

    @JsProperty("slug")
    void setSlug(String slug);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
