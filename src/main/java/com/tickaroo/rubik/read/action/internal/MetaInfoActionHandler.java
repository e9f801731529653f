/*
 * Load handler for meta-info actions that fetches the action's URL once its interval has passed.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.rubik.IRubikEnvironment;

public class MetaInfoActionHandler<A extends IMetaInfoAction> extends AbstractLoadActionHandler<A> {

	public MetaInfoActionHandler(IRubikEnvironment environment, A action) {
		super(environment, action);
	}
	
	@Override
	protected double delayInSeconds() {
		// The interval is in milliseconds and is scaled to seconds, e.g. 30000 gives 30.0; zero
		// fires at start and a negative value waits for an explicit fire.
		return ((IMetaInfoAction)getAction()).getInterval() * 0.001;
	}
	
	@Override
	protected String getUrl() {
		return ((IMetaInfoAction)getAction()).getUrl();
	}
}
