/*
 * Load handler whose dispatch sends a GET request to the URL a subclass supplies, passes a
 * successful response's entity to the presenter as the new screen, and reports whether the request
 * succeeded. stop cancels a request still in flight before the base cleanup.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sharedmodel.IModel;

public class AbstractLoadActionHandler<A extends IAbstractAction> extends AbstractActionHandler<A> {
	
	private Cancellable currentRequest;

	public AbstractLoadActionHandler(IRubikEnvironment environment, A action) {
		super(environment, action);
	}

	@Override
	protected void dispatch(boolean fromTimer, final Handler<Boolean> handler) {
		currentRequest = getEnvironment().makeApiRequest(HttpRequestMethod.GET, getUrl(), null, new HttpResponseCallback<IModel>() {
			@Override
			public void onRequestComplete(HttpResponse<IModel> response) {
				// Cleared on completion so a later stop does not cancel a request that has already
				// finished.
				currentRequest = null;
				// Success means a status from 1 to 399, e.g. 304 succeeds while 0 or 404 fail;
				// only then is the entity treated as a screen.
				if (response.getStatus() > 0 && response.getStatus() < 400) {
					IScreen screen = (IScreen) response.getEntity();
					// Read at completion time; after stop it is null and the screen is left
					// unchanged.
					IScreenActionPresenter<IScreen> screenActionPresenter = getScreenActionPresenter();
					if (screenActionPresenter != null) {
						screenActionPresenter.updateScreen(screen);
					}
				}
				if (handler != null) {
					handler.handle(response.getStatus() > 0 && response.getStatus() < 400);
				}
			}
		});
	}

	@Override
	public void stop() {
		if (currentRequest != null) {
			currentRequest.cancel();
		}
		super.stop();
	}
	
	/**
	 * Returns the URL that should be used for creating the request.
	 */
	protected String getUrl() {
		return null;
	}

}
