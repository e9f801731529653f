/*
 * Adds no properties to IUpdateMediaStatusModification, only a distinct exported type.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteMediaModification extends IUpdateMediaStatusModification
{
	
}
