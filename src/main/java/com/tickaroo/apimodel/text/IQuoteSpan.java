/*
 * A span with no members of its own; only its type distinguishes it.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IQuoteSpan extends IAbstractSpan, IModel {
}
