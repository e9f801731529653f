/*
 * Navigation model whose only own property, "target_screen_config", holds an IScreenConfig.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractNavigation Model
 */
@JsType
public interface IAbstractNavigation extends IApiObject, IModel {

    @JsProperty("target_screen_config")
    IScreenConfig getTargetScreenConfig();

    @JsProperty("target_screen_config")
    void setTargetScreenConfig(IScreenConfig targetScreenConfig);

}
