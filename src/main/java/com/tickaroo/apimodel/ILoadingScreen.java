package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: A screen which is just used to just show a loading indicator, while the screens are loaded and initiated. */
@JsType
public interface ILoadingScreen extends IScreen, IModel {
}
