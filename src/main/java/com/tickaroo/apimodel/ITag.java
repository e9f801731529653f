/*
 * Referable API object for a tag with an image, a name, a slug and an identifier, each getter and
 * setter pair bound to one JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITag extends IApiObject, IReferable, IModel {

    //region getters/setters
    @JsProperty("image")
    IImage getImage();

    @JsProperty("name")
    String getName();

    @JsProperty("slug")
    String getSlug();

    @JsProperty("_id")
    String get_id();

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("name")
    void setName(String name);

    @JsProperty("slug")
    void setSlug(String slug);

    @JsProperty("_id")
    void set_id(String _id);
	//endregion
}
