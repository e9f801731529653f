/*
 * Extends the default action handler lookup so that refresh actions get their own handler.
 */
package com.tickaroo.rubik.ui.amateur.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.internal.DefaultActionHandlerFactory;
import com.tickaroo.rubik.read.action.internal.RefreshActionHandler;

public class AmateurActionHandlerFactory extends DefaultActionHandlerFactory {

	@Override
	public IActionHandler createHandlerForAction(IRubikEnvironment envirionment, IAbstractAction abstractAction) {
		
		// The refresh test runs before the inherited lookup, so it takes precedence for refresh
		// actions; every other action gets whatever the superclass returns.
		if (envirionment.getModelOperations().isInstanceOf(abstractAction, IRefreshAction.class)) {
			return new RefreshActionHandler<IRefreshAction>(envirionment, (IRefreshAction) abstractAction);
		}
		
		return super.createHandlerForAction(envirionment, abstractAction);
	}

}
