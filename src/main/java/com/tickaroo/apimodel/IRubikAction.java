/*
 * Gives an action two string properties, internal and _id, and marks it Serializable. Each getter
 * and setter pair is mapped to one JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IRubikAction extends Serializable, IModel{
    @JsProperty("internal")
    String getInternal();
    
    @JsProperty("_id")
    String get_id();
    
    @JsProperty("internal")
    void setInternal(String internal);
    
    @JsProperty("_id")
    void set_id(String _id);
}
