package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: This class is used to dynamicly load the previous items. */
@JsType
public interface ILoadPrevRow extends ILoadMoreRow, IModel {
}
