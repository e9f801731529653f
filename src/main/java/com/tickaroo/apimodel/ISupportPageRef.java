/*
 * URL reference type with no fields beyond those of its parent reference.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISupportPageRef extends IUrlRef, IModel {
}
