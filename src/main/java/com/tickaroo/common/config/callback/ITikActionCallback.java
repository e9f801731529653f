/*
 * Declares a single callback that receives an abstract action to handle.
 */
package com.tickaroo.common.config.callback;

import com.tickaroo.apimodel.IAbstractAction;

/**
 * Callback for abstract action
 */
public interface ITikActionCallback {
	public void handleAction(IAbstractAction action);	
}
