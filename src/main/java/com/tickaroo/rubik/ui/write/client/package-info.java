/**
 * Places this package's JavaScript-exposed types under the namespace named in the annotation.
 */
@JsNamespace("com.tickaroo.rubik.ui.write.client")
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsNamespace;
