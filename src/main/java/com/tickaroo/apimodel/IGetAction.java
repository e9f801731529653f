/*
 * An action carrying only a url string, held in the url JavaScript key through a matching getter
 * and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGetAction extends IAbstractAction, IModel {

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String url);

}
