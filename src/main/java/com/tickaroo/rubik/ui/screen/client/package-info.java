/**
 * Exposes this package's JS types under the com.tickaroo.rubik.ui.client JavaScript namespace.
 */
@JsNamespace("com.tickaroo.rubik.ui.client")
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsNamespace;
