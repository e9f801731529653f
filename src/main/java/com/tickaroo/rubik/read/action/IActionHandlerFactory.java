/*
 * Maps an action model to the handler that will carry it out.
 */
package com.tickaroo.rubik.read.action;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.rubik.IRubikEnvironment;

public interface IActionHandlerFactory {
	public IActionHandler createHandlerForAction(IRubikEnvironment env, IAbstractAction action);
}
