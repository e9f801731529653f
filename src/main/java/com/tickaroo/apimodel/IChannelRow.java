/*
 * A row that holds an IImage, a title and a subtitle. The title and subtitle are separate string
 * properties, "title" and "subtitle", while the image is a nested model rather than a string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ChannelRow Model
 */
@JsType
public interface IChannelRow extends IAbstractRow, IModel {

    @JsProperty("image")
    IImage getImage();

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("subtitle")
    String getSubtitle();

    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
