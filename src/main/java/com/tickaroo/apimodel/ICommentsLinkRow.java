/*
 * A row that links to comments and holds a title and a count; like ICommentsAction, it keeps the
 * count as a String.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentsLinkRow Model
 */
@JsType
public interface ICommentsLinkRow extends IAbstractRow, IModel {

    @JsProperty("count")
    String getCount();

    @JsProperty("count")
    void setCount(String count);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
