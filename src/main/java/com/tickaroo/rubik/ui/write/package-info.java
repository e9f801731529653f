/**
 * Sets the JavaScript namespace for the exported types in this package.
 */
@JsNamespace("com.tickaroo.rubik.ui.write")
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsNamespace;
