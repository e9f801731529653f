/*
 * An event row that embeds a single comment, an IRowComment, under the JS property "comment".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CommentEventRow Model
 */
@JsType
public interface ICommentEventRow extends IAbstractEventRow, IModel {

    @JsProperty("comment")
    IRowComment getComment();

    @JsProperty("comment")
    void setComment(IRowComment comment);

}
