/*
 * Action that names the content to report by two strings, refid and reftype, read and written
 * under those exact JavaScript keys.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReportContentAction extends IAbstractAction, IModel {

    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);
}
