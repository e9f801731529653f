package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentsScreen Model
 */
@JsType
public interface ICommentsScreen extends IScreen, IModel {

}
