package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: This class is used to dynamicly load the next items. */
@JsType
public interface ILoadNextRow extends ILoadMoreRow, IModel {
}
