/*
 * A link action that adds a comment count; the count is a String, so it is carried as text and not
 * as a number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentsAction Model
 */
@JsType
public interface ICommentsAction extends ILinkAction, IModel {

    @JsProperty("count")
    String getCount();

    @JsProperty("count")
    void setCount(String count);

}
