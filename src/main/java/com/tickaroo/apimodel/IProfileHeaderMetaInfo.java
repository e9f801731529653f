/*
 * Referable API object with a title and subtitle; it is the element type of the meta info arrays
 * in owner meta rows and profile rows.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileHeaderMetaInfo extends IApiObject, IReferable, IModel {

    @JsProperty("subtitle")
    String getSubtitle();

    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
