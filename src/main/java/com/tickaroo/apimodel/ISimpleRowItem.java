/*
 * A basic row item with a title, subtitle and image; IRowPlayer, IRowTicker, IRowTournament and
 * IRowUser build on it, and IRubikActionableRowItem nests one.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISimpleRowItem extends IAbstractRowItem, IReferable, IModel{
    @JsProperty("image")
    IImage getImage();
    
    @JsProperty("subtitle")
    String getSubtitle();
    
    /**
     * IRowTicker redeclares this title pair with the same key, so both resolve to one property.
     */
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("image")
    void setImage(IImage image);
    
    @JsProperty("subtitle")
    void setSubtitle(String subtitle);
    
    @JsProperty("title")
    void setTitle(String title);
}
