/*
 * A span with no added members; its type alone marks an ordered list.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOrderedList extends IAbstractSpan, IModel {
}
