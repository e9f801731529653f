/**
 * Exports the package's types to JavaScript under the same GWT namespace.
 */
@JsNamespace("com.tickaroo.rubik.sportstypes")
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsNamespace;
