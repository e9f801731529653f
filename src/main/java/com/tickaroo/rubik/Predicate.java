/*
 * Boolean test over one value of type O, exposed to JavaScript.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface Predicate<O> {
    boolean test(O o);
}
