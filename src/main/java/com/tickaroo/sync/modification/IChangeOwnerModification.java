/*
 * Exposes one owner property of type IPermission to JavaScript through a matching getter and
 * setter.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPermission;

@JsType
public interface IChangeOwnerModification extends IUserModification
{
	@JsProperty("owner")
	IPermission getOwner();
	
	@JsProperty("owner")
	void setOwner(IPermission value);
}
