/**
 * Exports this package's JsType interfaces under the given JavaScript namespace.
 */
@JsNamespace("com.tickaroo.rubik.createform.client")
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsNamespace;
