/*
 * Callback taking one value of type P with no result, exposed to JavaScript.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface Handler<P> {
    void handle(P p);
}
