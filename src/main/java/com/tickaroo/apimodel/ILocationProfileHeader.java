/*
 * Default profile header reused for locations, declaring no members of its own.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationProfileHeader extends IDefaultProfileHeader, IModel {
}
