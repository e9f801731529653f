package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * A list item is a {@link IAbstractSpan}, so it has a {@link IAbstractSpan#getStart()}
 * and {@link IAbstractSpan#getEnd()}.
 */
@JsType
public interface IListItem extends IAbstractSpan, IModel {
}
