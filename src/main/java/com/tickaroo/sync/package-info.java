/**
 * Places the package's exported JavaScript types under the namespace com.tickaroo.sync.
 */
@JsNamespace("com.tickaroo.sync")
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsNamespace;
