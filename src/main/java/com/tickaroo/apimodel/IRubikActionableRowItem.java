/*
 * Holds a simple row item under the item property, adds the internal and _id strings that
 * IRubikAction also declares, and is actionable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikActionableRowItem extends IAbstractRowItem, IActionable, IModel{
    @JsProperty("internal")
    String getInternal();
    
    /**
     * Typed as ISimpleRowItem, so player, ticker and other simple row subtypes can all be stored
     * here.
     */
    @JsProperty("item")
    ISimpleRowItem getItem();
    
    @JsProperty("_id")
    String get_id();
    
    @JsProperty("internal")
    void setInternal(String internal);
    
    @JsProperty("item")
    void setItem(ISimpleRowItem item);
    
    @JsProperty("_id")
    void set_id(String _id);
}
