/*
 * Empty JavaScript-visible marker type that declares no properties or methods.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface INativeObject {
}
