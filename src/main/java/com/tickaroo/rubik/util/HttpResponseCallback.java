/*
 * Callback exposed to JavaScript that receives the HttpResponse once a request completes.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface HttpResponseCallback<Base> {
    void onRequestComplete(HttpResponse<Base> response);
}
