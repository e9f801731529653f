/**
 * Sets the JavaScript namespace under which GWT exports this package's types.
 */
@JsNamespace("com.tickaroo.rubik.sports")
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsNamespace;
