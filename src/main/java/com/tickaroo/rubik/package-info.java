/**
 * Sets the JavaScript namespace for exported types in this package.
 */
@JsNamespace("com.tickaroo.rubik")
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsNamespace;
