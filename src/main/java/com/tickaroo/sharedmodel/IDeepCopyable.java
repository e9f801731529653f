/*
 * Declares a generic deep copy that returns an IModel subtype.
 */
package com.tickaroo.sharedmodel;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeepCopyable {

    public <T extends IModel> T deepCopy();
}
