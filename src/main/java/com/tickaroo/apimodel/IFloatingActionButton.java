/*
 * Describes a floating action button by gravity, icon, title and an icon background color type.
 * The two fields that are not strings use Gravity and ColorType values. Unlike most types here, it
 * extends Serializable directly rather than an API base type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IFloatingActionButton extends Serializable , IModel {
    @JsProperty("gravity")
    Gravity getGravity();
    @JsProperty("icon")

    String getIcon();
    @JsProperty("icon_background_color_type")

    ColorType getIconBackgroundColorType();
    @JsProperty("title")

    String getTitle();
    @JsProperty("gravity")

    void setGravity(Gravity gravity);
    @JsProperty("icon")

    void setIcon(String icon);
    @JsProperty("icon_background_color_type")

    void setIconBackgroundColorType(ColorType iconBackgroundColorType);
    @JsProperty("title")

    void setTitle(String title);
}
