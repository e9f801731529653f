/*
 * Models expose their primitive attributes as a string-keyed map.
 */
package com.tickaroo.sharedmodel;

import com.google.gwt.core.client.js.JsType;

import java.util.Map;

@JsType
public interface IModel extends IDeepCopyable {
    public Map<String, Object> primitiveAttributesMap();
}
