/**
 * Exports the package's JS types under the JavaScript namespace com.tickaroo.rubik.ui.forms.
 */
@JsNamespace("com.tickaroo.rubik.ui.forms")
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsNamespace;
