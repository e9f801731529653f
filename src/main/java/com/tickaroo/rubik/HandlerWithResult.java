/*
 * Callback taking one value of type P and answering with a boolean.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface HandlerWithResult<P> {

    boolean handleWithResult(P p);
}
