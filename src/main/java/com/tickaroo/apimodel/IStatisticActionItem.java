/*
 * One entry of IStatisticAction's items array: a title and a subtitle string, each with a getter
 * and setter on the same key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IStatisticActionItem extends IApiObject, IModel{
    @JsProperty("subtitle")
    String getSubtitle();
    
    @JsProperty("title")
    String getTitle();
    
    @JsProperty("subtitle")
    void setSubtitle(String subtitle);
    
    @JsProperty("title")
    void setTitle(String title);
}
