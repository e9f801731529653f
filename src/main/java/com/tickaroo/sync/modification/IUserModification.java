/*
 * Base JavaScript-exposed modification interface that adds a user_id property on top of
 * IBasicModification; every interface shown here extends it.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUserModification extends IBasicModification {
    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("user_id")
    String getUserId();

    @JsProperty("user_id")
    void setUserId(String userId);
}
