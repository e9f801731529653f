/**
 * Places this package's JavaScript exports under the com.tickaroo.rubik.util namespace.
 */
@JsNamespace("com.tickaroo.rubik.util")
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsNamespace;
