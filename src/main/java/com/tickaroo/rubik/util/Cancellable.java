/*
 * Interface exposed to JavaScript with a single boolean cancel method.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface Cancellable {
    public boolean cancel();
}
