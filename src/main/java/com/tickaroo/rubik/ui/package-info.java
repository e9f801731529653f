/**
 * Sets the JavaScript namespace for this package's exported JsType types.
 */
@JsNamespace("com.tickaroo.rubik.ui")
package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsNamespace;
