package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentsEditRef Model
 */
@JsType
public interface ICommentsEditRef extends ICommentsRef, IModel {

}
