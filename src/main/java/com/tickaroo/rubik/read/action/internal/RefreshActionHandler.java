/*
 * Load handler for refresh actions that fetches the action's URL, delayed by the action's interval
 * when that interval is set.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.rubik.IRubikEnvironment;

public class RefreshActionHandler<A extends IRefreshAction> extends AbstractLoadActionHandler<A> {

	public RefreshActionHandler(IRubikEnvironment environment, A action) {
		super(environment, action);
	}
	
	@Override
	protected double delayInSeconds() {
		double interval = ((IRefreshAction)getAction()).getInterval();
		// A positive interval in milliseconds becomes seconds, e.g. 5000 gives 5.0; zero or less
		// falls back to the base rule, -1 for user actions and 0 otherwise.
		if (interval > 0) {
			return interval * 0.001;
		} else {
			return super.delayInSeconds();
		}
	}
	
	@Override
	protected String getUrl() {
		return ((IRefreshAction)getAction()).getUrl();
	}
}
