/*
 * Names a login-process reference kind that adds nothing to IAbstractLoginProcessRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface INativeLoginProcessRef extends IAbstractLoginProcessRef, IModel{
}
