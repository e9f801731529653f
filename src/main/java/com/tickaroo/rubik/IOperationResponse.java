/*
 * Result of an operation: whether it succeeded and the created id.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOperationResponse {
    boolean succeeded();
    String getCreatedId();
}
