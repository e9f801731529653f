/*
 * Groups a screen's styling: an image and four color values held as strings, each under its own
 * snake_case JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScreenConfig extends IApiObject, IModel{
    @JsProperty("image")
    IImage getImage();
    
    /**
     * Colors are plain strings and no format is checked here; the same holds for main_color,
     * main_font_color and sub_color.
     */
    @JsProperty("link_color")
    String getLinkColor();
    
    @JsProperty("main_color")
    String getMainColor();
    
    @JsProperty("main_font_color")
    String getMainFontColor();
    
    @JsProperty("sub_color")
    String getSubColor();
    
    @JsProperty("image")
    void setImage(IImage image);
    
    @JsProperty("link_color")
    void setLinkColor(String linkColor);
    
    @JsProperty("main_color")
    void setMainColor(String mainColor);
    
    @JsProperty("main_font_color")
    void setMainFontColor(String mainFontColor);
    
    @JsProperty("sub_color")
    void setSubColor(String subColor);
}
