/*
 * A JavaScript-visible handle whose only operation is cancel.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITask {

    void cancel();
}
