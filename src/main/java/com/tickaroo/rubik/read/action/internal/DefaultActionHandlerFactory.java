/*
 * Creates a MetaInfoActionHandler for meta-info actions and returns null for every other action
 * type, so callers must handle a missing handler.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.IActionHandlerFactory;

public class DefaultActionHandlerFactory implements IActionHandlerFactory {
	
	@Override
	public IActionHandler createHandlerForAction(IRubikEnvironment env, IAbstractAction action) {
		if (env.getModelOperations().isInstanceOf(action, IMetaInfoAction.class)) {
			return new MetaInfoActionHandler<IMetaInfoAction>(env, (IMetaInfoAction) action);
		} else {
			return null;
		}
	}
		
	
}
