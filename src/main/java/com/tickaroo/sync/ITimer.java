/*
 * A handle offering cancel and a delay that takes milliseconds as a double.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITimer {

    void cancel();

    void delay(double timeInMillies);
}
