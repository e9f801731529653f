/*
 * An affiliation is both an API object and a referable, and it adds only a title, exposed to
 * JavaScript as "title".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Affiliation Model
 */
@JsType
public interface IAffiliation extends IApiObject, IReferable, IModel {

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
