package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

/**
 * A permission on a shared resource.
 */
@JsType
public interface ISharedPermission
        extends IPermission {

}
