/*
 * Declares a JavaScript-exposed user modification whose single payload is a permission object,
 * read and written under the JS key permission.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPermission;

@JsType
public interface IUpsertPermissionModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("permission")
    IPermission getPermission();

    @JsProperty("permission")
    void setPermission(IPermission permission);

}
