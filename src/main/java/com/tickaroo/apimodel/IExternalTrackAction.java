/*
 * An action whose only own member is a provider string, exposed to JavaScript as the provider
 * property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IExternalTrackAction extends IAbstractAction, IModel {

    @JsProperty("provider")
    String getProvider();

    @JsProperty("provider")
    void setProvider(String provider);

}
