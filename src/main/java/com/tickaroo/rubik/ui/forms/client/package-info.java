/**
 * Places this package's JavaScript-exported types under the given JavaScript namespace.
 */
@JsNamespace("com.tickaroo.rubik.ui.forms.client")
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsNamespace;
