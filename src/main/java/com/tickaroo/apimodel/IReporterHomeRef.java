/*
 * Reference with an is_secondary flag and a sportstypes String array, both exposed as JavaScript
 * properties through paired getters and setters.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterHomeRef extends IAbstractRef, IModel {

    @JsProperty("is_secondary")
    boolean getIsSecondary();

    @JsProperty("is_secondary")
    void setIsSecondary(boolean isSecondary);

    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);
}
