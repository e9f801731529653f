/*
 * A mixin that adds a boolean deep_link flag; because IConferenceRef implements it, a conference
 * reference also exposes "deep_link".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Deep linkable classes Model
 */
@JsType
public interface IDeepLinkable extends Serializable, IModel {

    @JsProperty("deep_link")
    boolean getDeepLink();

    @JsProperty("deep_link")
    void setDeepLink(boolean deepLink);

}
