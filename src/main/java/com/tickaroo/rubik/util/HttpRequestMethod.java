/*
 * The two request methods, exported to JavaScript through GWT's JsExport.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsExport;

@JsExport
public enum HttpRequestMethod {
    GET, POST
}
