package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * A simple http response, exposed for JS interop.
 */
@JsType
public interface HttpResponse<Base> {
    @JsProperty
    public int getStatus();

    /**
     * The entity is cast unchecked to whatever subtype the caller asks for.
     */
    @SuppressWarnings("unchecked")
    @JsProperty
    public <T extends Base> T getEntity();
}
