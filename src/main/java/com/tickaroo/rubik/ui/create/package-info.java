/**
 * Exports this package's JavaScript types under the com.tickaroo.rubik.forms namespace.
 */
@JsNamespace("com.tickaroo.rubik.forms")
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsNamespace;
