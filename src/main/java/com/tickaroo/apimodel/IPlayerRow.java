/*
 * Row model for a player with title, subtitle, image, shirt number and country icon, each mapped
 * to a snake_case JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayerRow extends IAbstractRow, IModel {

    /**
     * The country icon is a plain String, while the image below is a structured IImage.
     */
    @JsProperty("country_icon")
    String getCountryIcon();

    @JsProperty("country_icon")
    void setCountryIcon(String countryIcon);

    @JsProperty("image")
    IImage getImage();

    @JsProperty("image")
    void setImage(IImage image);

    /**
     * The shirt number is a String, so it is neither range-checked nor converted by this
     * interface.
     */
    @JsProperty("shirt_number")
    String getShirtNumber();

    @JsProperty("shirt_number")
    void setShirtNumber(String shirtNumber);

    @JsProperty("subtitle")
    String getSubtitle();

    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
