/*
 * Referable API object exposed to JavaScript that carries an image and a name under the JSON-style
 * keys image and name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOwner extends IApiObject, IReferable, IModel {

    @JsProperty("image")
    IImage getImage();

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
