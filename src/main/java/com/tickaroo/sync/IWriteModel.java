/*
 * Marks JavaScript-visible models that can be written; it adds no members to the native object
 * type.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IWriteModel extends INativeObject { }
