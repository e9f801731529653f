/**
 * Exports the JS types of this package under the namespace com.tickaroo.rubik.ui.
 */
@JsNamespace("com.tickaroo.rubik.ui")
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsNamespace;
